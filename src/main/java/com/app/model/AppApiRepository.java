/*
 * Provides one shared client object whose methods each pair a fixed endpoint path with the
 * caller's parameters and an ApiNetResponse callback, then hand all three to the inherited
 * toRequestApi. The callback's type argument states what result each endpoint is expected to
 * yield, from Boolean acknowledgements to beans and lists. Callers reach the object through
 * getInstance, which creates it lazily. Methods up to receiveAuthenticationData pass the caller's
 * Map on unchanged, while every method from approveUserInfo onward first runs its argument through
 * convertToMap, so those endpoints receive a key-sorted map whose values are all strings.
 */
package com.app.model;

import com.app.my.beans.RapidPayBean;
import com.app.my.beans.WalletCoinInfoBean;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BankBean;
import com.app.pojo.BindStatus;
import com.app.pojo.ResetPwdResultBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.pojo.BankCard;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no per-request state; apart from the singleton reference, its fields are endpoint path
 * constants and a tag string, so one instance can serve every caller.
 */
public class AppApiRepository extends HttpDataRepositoryBase {
    private final String TAG = "ApiDataRepository";

    /**
     * Set once, by the first getInstance call that finds it null, and read by every later call.
     */
    private static AppApiRepository mDataRepository;

    /**
     * Endpoint paths are relative strings handed as the first argument to toRequestApi; they are
     * package-private and not final, so code in this package could reassign them on the shared
     * instance.
     */
    String BIND_STATUS = "user/login/GetSocialBindList";
    String UNBIND_THIRD_LOGIN = "user/login/UnbindUser";
    String DEL_BANK_CARD = "user/bank/Delete";
    String DEFAULT_BANK = "user/bank/SetDefault";
    String BANK_INFO = "user/bank/Lists";
    String ADD_BANK = "user/bank/Insert";

    String ADD_NEW_BANK = "user/hfuserinfo/Insert";
    String BANK_LIST_INFO = "user/bank/GetBankConf";
    String NEW_BANK_LIST_INFO = "pay/adapay/BankCodes";
    String GET_NEW_PROVINCE = "pay/adapay/Area";


    /**
     * Unlike the neighbouring paths this one is public, so code outside the package can read it
     * from the instance.
     */
    public String BIND_MOBILE = "user/login/MobileBind";
    String BIND_EMAIL = "user/login/EmailBind";
    String LG_BIND_SOCIAL = "user/login/BindUserBySocial";
    String LG_GET_BIND = "user/login/GetBindOrSocialInfo";

    String PERSONAL_INFO = "user/user/SetUserInfo";
    /**
     * RESET_LOGIN_PWD and RESET_PAY_PWD hold the same path, so resetLoginPwd and resetPayPwd
     * differ only in the data map each caller supplies.
     */
    String RESET_LOGIN_PWD = "user/password/editPwd";
    String RESET_PAY_PWD = "user/password/editPwd";
    /**
     * Same path as GET_USER_INFO; checkIsSetPayPwd receives a UserInfo and the caller reads the
     * answer from it.
     */
    String CHECK_IS_SET_PAY_PWD = "user/user/getUserInfo";

    String RECEIVE_AUTHENTICATION_DATA = "user/approve/GetApproveInfo";
    String APPROVE_USER_INFO = "user/user/UserApprove";
    String GET_USER_INFO = "user/user/getUserInfo";
    String GET_WALLET_INFO = "user/money/Wallet";

    String GET_WALLET_HISTORY = "user/money/Lists";

    String GET_WALLET_COIN_INFO = "user/electvoucher/UserGetRechargeInfo";

    String GET_WITHDRAW = "user/electvoucher/UserWithDraw";

    String GET_JIECANG ="yifeng/redscore/Insert";

    String LOGOUT = "user/login/Logout";

    String ADD_FEEDBACK = "user/feedback/Add";

    String QUICK_RAPIDPAY = "user/quickorder/GetQuickOrderList";

    String GET_DYNAMIC = "user/fandom/Lists";
    String GETOTHERINFO = "user/user/GetOtherInfo";

    String FENSIQUANTOPBG = "user/fandom/EditFandomInfo";

    String FENSIQUANFABIAOSHIPIN = "user/fandom/Insert";

    String DELETEMYDONGTAI = "user/fandom/Delete";
    String FENSIQUANDELETEPINGLUN = "user/fandom/DeleteReply";
    String FENSIQUANQUXIAODIANZAN = "user/fandom/DeleteThumbsUp";
    String FENSIQUANDIANZAN = "user/fandom/ThumbsUp";
    String FENSIQUANHUIFUPINGLUN = "user/fandom/Reply";





    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AppApiRepository() {
    }

    public static AppApiRepository getInstance() {
        // The first check skips the lock once the instance exists, so later calls don't contend on
        // the class monitor.
        if (mDataRepository == null) {
            synchronized (AppApiRepository.class) {
                // Checked again inside the lock because a thread that waited at synchronized may
                // find another thread has already created the instance.
                if (mDataRepository == null) {
                    mDataRepository = new AppApiRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * The map goes to toRequestApi unchanged, keeping its original value types, unlike the methods
     * that call convertToMap.
     */
    public void getBindStatus(Map data, ApiNetResponse<List<BindStatus>> responseCallback) {
        toRequestApi(BIND_STATUS, data, responseCallback);
    }

    /**
     * 解绑接口
     * @param data
     * @param responseCallback
     */
    public void gOUnBindThirdLogin(Map data, ApiNetResponse<Boolean> responseCallback){
        toRequestApi(UNBIND_THIRD_LOGIN,data,responseCallback);
    }

    /**
     * 删除银行卡
     * @param data
     * @param responseCallback
     */
    public void delBankCard(Map data, ApiNetResponse<Boolean> responseCallback) {
        // The path is written inline here rather than taken from one of the path fields above.
        toRequestApi("user/hfuserinfo/Delete", data, responseCallback);
    }

    /**
     * 设置默认银行卡
     * @param data
     * @param responseCallback
     */
    public void setDefaultBankCard(Map data, ApiNetResponse<Boolean> responseCallback) {

        toRequestApi(DEFAULT_BANK, data, responseCallback);
    }

    /**
     * 获取银行卡列表
     * @param data
     * @param responseCallback
     */
    public void getBankCardList(Map data, ApiNetResponse<BankCard> responseCallback){
        // The callback is typed with a single BankCard, not a list, so the whole card collection
        // arrives inside one BankCard object.
        toRequestApi(BANK_INFO,data,responseCallback);
    }

    /**
     * 添加银行卡
     * @param data
     * @param responseCallback
     */
    public void addBankCard(Map data, ApiNetResponse<Boolean> responseCallback) {

        toRequestApi(ADD_BANK, data, responseCallback);
    }

    public void addNewBankCard(Map data, ApiNetResponse<Boolean> responseCallback) {
        toRequestApi(ADD_NEW_BANK, data, responseCallback);
    }


    /**
     * 银行列表
     * @param data
     * @param responseCallback
     */
    public void  getBankList(Map data, ApiNetResponse<List<Bank>> responseCallback){
        // Yields a List of Bank, while getNewBankList below yields a List of BankBean from a
        // different endpoint.
        toRequestApi(BANK_LIST_INFO,data,responseCallback);
    }

    //上面addNewBankCard 和 getNewBankList ,getProvinceList 是用于dapay通道的新的银行列表
    public void getNewBankList(Map data,ApiNetResponse<List<BankBean>> responseCallback){
        toRequestApi(NEW_BANK_LIST_INFO,data,responseCallback);
    }
    public void getProvinceList(Map data,ApiNetResponse<List<BankBean>> responseCallback){
        // Province data is delivered with the same BankBean element type as the new bank list.
        toRequestApi(GET_NEW_PROVINCE,data,responseCallback);
    }

    /**
     * 获取验证码
      * @param data
     * @param responseCallback
     */
    public void getVerifyCode(Map data,ApiNetResponse<Boolean> responseCallback){
        toRequestApi("user/verify/GetMobileVerify",data,responseCallback);
    }

    /**
     * 获取邮箱验证码
     * @param data
     * @param responseCallback
     */
    public void getEmailCode(Map data,ApiNetResponse<Boolean> responseCallback){
        toRequestApi("user/verify/GetEmailVerify",data,responseCallback);
    }


    /**
     * 验证码检验
     * @param data
     * @param responseCallback
     */
    public void verifyCode(Map data, ApiNetResponse<Boolean> responseCallback){
        toRequestApi("user/verify/CheckMobileVerify",data,responseCallback);
    }

    /**
     * 邮箱验证码检验
     * @param data
     * @param responseCallback
     */
    public void emailCode(Map data, ApiNetResponse<Boolean> responseCallback){
        toRequestApi("user/verify/CheckEmailVerify",data,responseCallback);
    }

    /**
     * 短信验证码是否有效
     * @param data
     * @param responseCallback
     */
    public void verifyCodeValid(Map data, ApiNetResponse<Boolean> responseCallback){
        toRequestApi("user/verify/CheckSmsVerifyValid",data,responseCallback);
    }

    /**
     * 检验手机号是否绑定
     * @param data
     * @param responseCallback
     */
    public void checkMobile(Map data, ApiNetResponse<Boolean> responseCallback){

        toRequestApi("user/user/CheckMobileExist",data,responseCallback);
    }


    /**
     * 绑定手机
     * @param data
     * @param responseCallback
     */
    public void bindMobile(Map data, ApiNetResponse<Boolean> responseCallback) {

        toRequestApi(BIND_MOBILE, data, responseCallback);
    }

    /**
     * 绑定邮箱
     * @param data
     * @param responseCallback
     */
    public void bindEmail(Map data, ApiNetResponse<Object> responseCallback) {
        // Typed with Object, so the caller gets the response without a specific bean type, unlike
        // bindMobile's Boolean.
        toRequestApi(BIND_EMAIL, data, responseCallback);
    }
    /**
     * 绑定
     * @param data
     * @param responseCallback
     */
    public void bindUser(Map data, ApiNetResponse<Boolean> responseCallback) {

        toRequestApi(LG_BIND_SOCIAL, data, responseCallback);
    }
    /**
     * 获取绑定用户/第三方信息
     * @param data
     * @param responseCallback
     */
    public void getThirdPartyInfo(Map data, ApiNetResponse<Account> responseCallback) {

        toRequestApi(LG_GET_BIND, data, responseCallback);
    }

    /**
     * 更新用户信息
     * @param data
     * @param responseCallback
     */
    public void updateUerInfo(Map data, ApiNetResponse<Boolean> responseCallback) {

        toRequestApi(PERSONAL_INFO, data, responseCallback);
    }

    /**
     * 重置登入密码
     * @param data
     * @param responseCallback
     */
    public void resetLoginPwd(Map data, ApiNetResponse<ResetPwdResultBean> responseCallback){
        toRequestApi(RESET_LOGIN_PWD,data,responseCallback);
    }

    /**
     * 重置支付密码
     * @param data
     * @param responseCallback
     */
    public void resetPayPwd(Map data, ApiNetResponse<ResetPwdResultBean> responseCallback){
        toRequestApi(RESET_PAY_PWD,data,responseCallback);
    }

    public void checkIsSetPayPwd(Map data, ApiNetResponse<UserInfo> responseCallback) {
        // The same endpoint as getUserInfo, but the map is passed through as given instead of
        // being converted.
        toRequestApi(CHECK_IS_SET_PAY_PWD, data, responseCallback);
    }

    /**
     * 获取认证数据
     * @param data
     * @param responseCallback
     */
    public void receiveAuthenticationData(Map data,ApiNetResponse<ApproveState> responseCallback){

        toRequestApi(RECEIVE_AUTHENTICATION_DATA,data,responseCallback);
    }

    /**
     * The ApproveInfo bean is serialized by Gson, so its fields become the map keys, sorted by
     * name, with nested objects or arrays turned into JSON text.
     */
    public void approveUserInfo(ApproveInfo info, ApiNetResponse<Object> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(APPROVE_USER_INFO, data, responseCallback);
    }

    public void getUserInfo(Map info, ApiNetResponse<UserInfo> responseCallback){
        // Although info is already a Map, it is rebuilt so every value becomes a string and keys
        // are sorted; with {"page":1} the request carries {page="1"}.
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_USER_INFO,data,responseCallback);
    }

    public void getWalletInfo(Map info, ApiNetResponse<WalletInfo> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_WALLET_INFO, data, responseCallback);
    }

    public void getHistory(Map info, ApiNetResponse<WalletHistory> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_WALLET_HISTORY, data, responseCallback);
    }

    public void getRechargeInfo(Map info, ApiNetResponse<WalletCoinInfoBean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_WALLET_COIN_INFO, data, responseCallback);
    }

    /**
     * The callback is typed Object, so no bean shape is imposed on this response.
     */
    public void getWithdraw(Map info, ApiNetResponse<Object> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_WITHDRAW, data, responseCallback);
    }

    /**
     * Built the same way as getWithdraw: converted map, Object-typed callback.
     */
    public void getJiecang(Map info, ApiNetResponse<Object> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_JIECANG, data, responseCallback);
    }

    //Logout
    public void logout(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(LOGOUT, data, responseCallback);
    }

    /**
     * 添价反馈
     * @param info
     * @param responseCallback
     */
    public void addFeedBack(Map info, ApiNetResponse<Object> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(ADD_FEEDBACK, data, responseCallback);
    }

    /**
     * 快捷下单记录
     * @param info
     * @param responseCallback
     */
    public void getQuickPayRecord(Map info, ApiNetResponse<RapidPayBean> responseCallback) {
        // The caller receives one RapidPayBean for the whole record query.
        Map<String, Object> data = convertToMap(info);
        toRequestApi(QUICK_RAPIDPAY, data, responseCallback);
    }

    /**
     * 获取粉丝圈列表
     * @param info
     * @param responseCallback
     */
    public void getDynamicList(Map info, ApiNetResponse<List<FriendCircleBean>> responseCallback){
        // Delivers a List of FriendCircleBean directly, not a wrapper object.
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GET_DYNAMIC,data,responseCallback);
    }

    /**
     * 获取他人用户信息
     * @param info
     * @param responseCallback
     */
    public  void getOtherInfo(Map info, ApiNetResponse<UserInfo> responseCallback){
        Map<String, Object> data = convertToMap(info);
        toRequestApi(GETOTHERINFO,data,responseCallback);
    }


    /**
     * 粉丝圈头图
     * @param info
     * @param responseCallback
     */
    public void getFenSiBg(Map info, ApiNetResponse<Object> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANTOPBG, data, responseCallback);
    }
    /**
     * 发布
     */
    public void publishCircle(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANFABIAOSHIPIN, data, responseCallback);
    }

    /**
     * 删除我的动态 deletemydongtai.
     */
    public void deleteMyCircle(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(DELETEMYDONGTAI, data, responseCallback);
    }

    /**
     * 删除动态评论
     */
    public void deleteCircleReply(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANDELETEPINGLUN, data, responseCallback);
    }

    /**
     * 取消点赞
     * fansiquanquxiaodianzan
     * @param info
     * @param responseCallback
     */
    public void circleCloseZan(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANQUXIAODIANZAN, data, responseCallback);
    }
    /**
     * 点赞circle
     * @param info
     * @param responseCallback
     */
    public void circleZan(Map info, ApiNetResponse<Boolean> responseCallback) {
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANDIANZAN, data, responseCallback);
    }

    /** 回复评论 circle
     * fansiquanhuifupinglun
     * @param info
     * @param responseCallback
     */
    public void replyCircle(Map info, ApiNetResponse<FriendCircleChatBean> responseCallback) {
        // Unlike the other circle actions, which report Boolean, a reply yields a
        // FriendCircleChatBean.
        Map<String, Object> data = convertToMap(info);
        toRequestApi(FENSIQUANHUIFUPINGLUN, data, responseCallback);
    }


    /**
     * Flattens any object Gson can serialize as a JSON object into a TreeMap of strings. A Gson
     * null or a non-object input such as a String makes getAsJsonObject throw instead of
     * returning. For example, a map {"b":1,"a":{"x":2}} becomes {a="{\"x\":2}", b="1"}, with keys
     * in natural String order.
     */
    public Map<String, Object> convertToMap(Object object) {
        // A new Gson with default settings is built on every call, so no configuration is shared
        // between conversions.
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(object).getAsJsonObject();
        // TreeMap orders entries by key, so the returned map iterates alphabetically whatever
        // order the input had.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if(jsonObject != null){
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // Primitives are turned into their string form through getAsString, so 1 becomes
                // "1" and true becomes "true"; objects and arrays are written back out as compact
                // JSON text.
                String value = !(entry.getValue().isJsonObject() || entry.getValue().isJsonArray()) ? entry.getValue().getAsString() : gson.toJson(entry.getValue());
                treeMap.put(entry.getKey(), value);
            }
        }

        // Returned as Map<String, Object> even though every value put in is a String.
        return treeMap;
    }

}
