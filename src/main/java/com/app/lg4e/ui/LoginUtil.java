/*
 * Static input checks shared by login and registration. isPhone rejects null or empty input and
 * trims before matching.
 */
package com.app.lg4e.ui;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 登录、注册共用的输入检查
 */
public class LoginUtil {

    /**
     * 手机号：1 开头的 11 位数字，例如 13800000000
     */
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }
}
