package com.app.lg4e.pojo;

/**
 * Version check result of SettingService.getVersion; no caller reads its fields.
 */
public class AppVersion {
}
