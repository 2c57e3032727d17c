/*
 * Holds string event names as constants for account binding, verification codes, third-party
 * login, user info and bank cards. As interface fields they are implicitly public, static and
 * final. Code that tags or matches events can compare against these values instead of repeating
 * the literals.
 */
package com.app.base.extend.api;

public interface ApiEvent {

	/** 绑定邮箱申请 */
	String EVENT_BIND_EMAIL = "bindEmail";
	/** 绑定手机申请 */
	String EVENT_BIND_MOBILE = "bindMobile";
	/** 获取验证码短信获取 */
	String EVENT_SMS_VERITY = "getRegistSmsVerify";
	/** 获取绑定状态 */
	String EVENT_BIND_STATUS = "getBindStatus";
	/** 获取解除第三方绑定验证码 */
	String EVENT_UNBIND_VERITY = "getUnBindVerify";
	/** 检测验证码有效性 */
	String EVENT_CHECK_UNBIND_VERITY = "checkUnBindVerify";
	/** 解除第三方绑定 */
	String EVENT_UNBIND_THIRD_LOGIN = "gOUnBindThirdLogin";
	/** 用户绑定账号/账号绑定 */
	String EVENT_LG_BIND_SOCIAL = "bindUser";
	/** 手机号检测 */
	String EVENT_LG_CKECK_MOBILE = "checkMobile";
	/** 验证码短信获取 */
	String EVENT_LG_VERTIFY_CODE = "getVerifyCode";
	/** 验证码短信验证 */
	String EVENT_LG_VERTIFY_SMS = "verifyCode";
	/** 获取第三方登录信息 */
	String EVENT_LG_GET_BIND = "getThirdPartyInfo";

	String EVENT_GET_USER_INFO = "getUserInfo";

	// 添加银行卡
	String EVENT_ADD_BANK = "addBankCard";
	// 获取银行卡列表
	String EVENT_BANK_INFO = "getBankCardList";
	// 解绑银行卡
	String EVENT_DEL_BANK_CARD = "delBankCard";
	// 设置默认银行
	String EVENT_DEFAULT_BANK = "setDefaultBankCard";
	// 获取银行列表
	String EVENT_BANK_LIST_INFO = "getBankList";

}
