package com.fentelio.app.wxapi.net;

import com.fentelio.app.wxapi.pojo.WeiXin;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiXinServices {


	/**
	 * Retrofit resolves the relative paths below against this base, so it must keep its trailing
	 * slash or the last segment "oauth2" is dropped.
	 */
	String BASEURL = "https://api.weixin.qq.com/sns/oauth2/";

	/*参数名		必选	类型	说明
	appid		是	string	应用唯一标识，在微信开放平台提交应用审核通过后获得
	secret		是	string	应用密钥AppSecret，在微信开放平台提交应用审核通过后获得
	code		是	string	填写第一步获取的code参数
	grant_type	是	string	填authorization_code*/
	@GET("access_token" )
	Observable<WeiXin> getAccessToken(@Query("appid") String appid,
									  @Query("secret") String secret,
									  @Query("code") String code,
									  @Query("grant_type") String grant_type);

	/*参数名		必选	类型	说明
	appid		是	string	应用唯一标识，在微信开放平台提交应用审核通过后获得
	grant_type	是	string	refresh_token
	refresh_token	是	string	填写通过access_token获取到的refresh_token参数*/

	@GET("refresh_token")
	Observable<WeiXin> getRefreshToken(@Query("appid") String appid,@Query("grant_type") String grant_type,@Query("refresh_token") String refresh_token);
}
