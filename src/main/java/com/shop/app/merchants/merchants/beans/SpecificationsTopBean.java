package com.shop.app.merchants.merchants.beans;

/**
 * A spec value; select marks a chosen one (the same id, name, select as a sell type option).
 */
public class SpecificationsTopBean extends ReleasesPeiZhiTypeBean {
}
