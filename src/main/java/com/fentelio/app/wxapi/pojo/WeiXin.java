/*
 * Holds the token reply from both WeiXinServices calls; success fields and the errcode/errmsg pair
 * share this one class.
 */
package com.fentelio.app.wxapi.pojo;

public class WeiXin {
    public String access_token ;//string	接口调用凭证
    public int expires_in;//	access_token接口调用凭证超时时间，单位（秒）
    public String refresh_token;//	用户刷新access_token
    public String openid;//	授权用户唯一标识
    public String scope	;//用户授权的作用域，使用逗号（,）分隔
    public String unionid;
    public int errcode;
    public String errmsg;

}
