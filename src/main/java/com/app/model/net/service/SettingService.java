/*
 * Declares the settings-area Retrofit calls: bank cards, areas and addresses, social account
 * binding, real-name approval, email and mobile binding, password edit and check, the sign call,
 * robot name, profile update and version lookup. Every method posts its map as form fields and
 * returns an Observable of Result. The Result is typed only where the code names a payload class
 * and is raw elsewhere. The calls keep no state between them.
 */
package com.app.model.net.service;

import com.app.lg4e.pojo.AppVersion;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;

import common.app.base.model.http.bean.Result;
import common.app.pojo.Address;
import common.app.pojo.Area;
import common.app.pojo.BankCard;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingService {
    /**
     * Unlike the address and bank-config calls, this reply is parsed as one BankCard object, not
     * as a List<BankCard>.
     */
    @FormUrlEncoded
    @POST("user/bank/Lists")
    Observable<Result<BankCard>> getBankCardList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/bank/Delete")
    Observable<Result> delBankCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/bank/SetDefault")
    Observable<Result> setDefaultBankCard(@FieldMap Map<String, Object> map);

    /**
     * 地址管理
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("basic/area/GetChildArea")
    Observable<Result<List<Area>>> getAreaChild(@FieldMap Map<String, Object> map);

    /**
     * Address list, update, insert, delete and default calls form one group. Each change call
     * returns an untyped Result, and only this list call parses Address entries.
     */
    @FormUrlEncoded
    @POST("user/address/lists")
    Observable<Result<List<Address>>> getAdrList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/update")
    Observable<Result> updateAddr(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/insert")
    Observable<Result> addAddr(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/delete")
    Observable<Result> delAddr(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/setDefault")
    Observable<Result> setDeafultAddr(@FieldMap Map<String, Object> map);

    /**
     * 获取绑定信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/GetSocialBindList")
    Observable<Result<List<BindStatus>>> getBindStatus(@FieldMap Map<String, Object> map);

    /**
     * 解除第三方登录绑定
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/UnbindUser")
    Observable<Result> unBindThirdLogin(@FieldMap Map<String, Object> map);


    /**
     * 实名认证
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/UserApprove")
    Observable<Result> userApprove(@FieldMap Map<String, Object> map);

    /**
     * 获取实名认证的数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/approve/GetApproveInfo")
    Observable<Result<ApproveState>> getApproveState(@FieldMap Map<String, Object> map);

    /**
     * 获取银行列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/bank/GetBankConf")
    Observable<Result<List<Bank>>> getBankList(@FieldMap Map<String, Object> map);

    /**
     * Pairs with getBankList above, whose Bank entries come from the bank config call. The insert
     * itself returns an untyped Result.
     */
    @FormUrlEncoded
    @POST("user/bank/Insert")
    Observable<Result> addBankCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/login/EmailBind")
    Observable<Result> bindEmail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/login/MobileBind")
    Observable<Result> bindMobile(@FieldMap Map<String, Object> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/password/editPwd")
    Observable<Result<Guid>> updatePwd(@FieldMap Map<String, Object> map);

    /**
     * Parsed as Result<Boolean>, so the check reports its outcome as a boolean payload. This
     * differs from updatePwd, which parses a Guid.
     */
    @FormUrlEncoded
    @POST("user/password/CheckPwd")
    Observable<Result<Boolean>> checkPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/sign/Sign")
    Observable<Result> doSign(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/robot/Name")
    Observable<Result> setRobotName(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/user/SetUserInfo")
    Observable<Result> updateUserInfo(@FieldMap Map<String, Object> map);

    /**
     * Uses the basic/ prefix like getAreaChild rather than user/. Both kinds of path are resolved
     * against the same Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("basic/version/GetVersion")
    Observable<Result<AppVersion>> getVersion(@FieldMap Map<String, Object> map);
}
