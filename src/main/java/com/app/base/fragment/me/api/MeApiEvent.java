/*
 * Tags for the four results ApiMeRepository posts, used as EventData.tag and as MeBusData map
 * keys.
 */
package com.app.base.fragment.me.api;

public class MeApiEvent {

    public static final String EVENT_USERINFO = "userinfo"; // 获取用户信息
    public static final String EVENT_ORDERINFO = "orderinfo"; // 获取订单数量
    public static final String EVENT_LOGISTICS = "logistics"; // 获取物流信息
    public static final String EVENT_WALLETINFO = "walletinfo";  // 获取钱包信息

}
