/*
 * Lazily created singleton that gives UI code a single entry point for the general account,
 * payment and verification API and for file transfer. Each public method passes its arguments to
 * one of two backends built once in the constructor, either mCommonApiAble or mDownUploadAble. It
 * then hands the Observable it gets back, together with the caller's Consumer, to the inherited
 * toSubscribe. The repository keeps no per-call state, so calls can be made in any order. The
 * constructor reads the application context from AppApplication, so that instance must exist
 * before getInstance is first called.
 */
package common.app.model;

import android.content.Context;

import common.app.AppApplication;
import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.model.impl.CommonApiAble;
import common.app.model.impl.CommonApiImpl;
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CommonDataRepository extends DataRepositoryBase {

    private final String TAG = "DataRepository";

    /**
     * Shared instance; it stays null until the first getInstance call creates it.
     */
    private static CommonDataRepository mDataRepository;
    private Context mContext;
    DownUploadAble mDownUploadAble;
    CommonApiAble mCommonApiAble;


    /**
     * Private so that getInstance is the only way in. Both backends are built here once, so every
     * caller shares the same CommonApiImpl and the Retrofit service it creates in its own
     * constructor.
     */
    private CommonDataRepository() {
        mContext = AppApplication.getInstance().getApplicationContext();
        mDownUploadAble = new DownUploadImpl();
        mCommonApiAble = new CommonApiImpl();

    }

    /**
     * Double-checked creation. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building an instance.
     */
    public static CommonDataRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (CommonDataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new CommonDataRepository();
                }
            }
        }


        return mDataRepository;
    }

    /**************************************************************************
     *
     *          http api
     *
     **************************************************************************/


    /**
     * 获取基本信息
     * @param userId
     */
    public void getUserInfo(String userId, String username, Consumer consumer) {


        // userId is accepted here, but CommonApiImpl.getUserInfo puts only username into the
        // request.
        toSubscribe(mCommonApiAble.getUserInfo(userId, username), consumer);
    }

    /**
     * 注销
     */
    public void logout(Consumer<Result> consumer) {

        // No request is made for this. CommonApiImpl clears the current-account flags locally and
        // emits a single Result with status 1, or status 0 if clearing threw.
        toSubscribe(mCommonApiAble.logout(), consumer);
    }


    /**
     *  获得市区列表
     * @param code
     * @param level
     */
    public  void getAreaChild(String code, String level, Consumer consumer) {


        toSubscribe(mCommonApiAble.getAreaChild(code, level), consumer);
    }


    /**
     * 检查聊天是否注册
     */
    public void checkImReg(Consumer<Result<Object>> consumer) {

        toSubscribe(mCommonApiAble.checkImReg(), consumer);
    }

    /**
     *获取支付页面信息
     */
    public void getPrePayConf(String tname, String ids, Consumer<Result<OrderPayRule>> consumer) {
        toSubscribe(mCommonApiAble.getPrePayConf(tname, ids), consumer);
    }

    /**
     * 支付下单
     * @param params
     */
    public void payOrder(Map params, Consumer<Result<PayParams>> consumer) {
        // The map goes to getRequest as-is, so the caller chooses every key sent for the order.
        toSubscribe(mCommonApiAble.payOrder(params), consumer);
    }

    /**
     * 检测订单是否成功
     * @param payNo
     */
    public void getPayStatus(String payNo, Consumer<Result> consumer) {
        toSubscribe(mCommonApiAble.getPayStatus(payNo), consumer);
    }

    /**
     * 充值规则
     */
    public void getRecharRule(Consumer<Result<RechargeWay.RecharRule>> consumer) {
        // The implementation always sends type=app, so the caller has nothing to choose.
        toSubscribe(mCommonApiAble.getRecharRule(), consumer);
    }

    /**
     * 充值
     * @param way
     */
    public void createPayNo(RechargeWay way, Consumer<Result<PayParams>> consumer) {
        // The whole RechargeWay object is given to getRequest, which builds the request from it.
        toSubscribe(mCommonApiAble.createPayNo(way), consumer);
    }

    /**
     * 地址
     */

    public void getAdrList(Consumer consumer) {
        toSubscribe(mCommonApiAble.getAdrList(), consumer);
    }


    /**
     * 获取数量
     * @param status
     */
    public void getStatusCount(String status, Consumer<Result<List<Number>>> consumer) {
        toSubscribe(mCommonApiAble.getStatusCount(status), consumer);
    }


    /**
     * 检查日志上传配置
     */
    public void checkLogUpload(Consumer<Result<LogUploadConfig>> consumer) {
        toSubscribe(mCommonApiAble.checkLogUpload(), consumer);
    }


    /**************************************************************************
     *
     *          Down/Upload api
     *
     **************************************************************************/


    /**
     * download file
     * @param url
     * @param savePath
     */
    public void downloadFile(String url, String savePath, Consumer<Result<String>> consumer) {
        // The result type Result<String> is passed through to the consumer unchanged from the
        // download backend.
        toSubscribe(mDownUploadAble.downloadFile(url, savePath), consumer);
    }

    /**
     * im upload single file
     * @param module
     * @param path
     */
    public void uploadImFile(String module, String path, Consumer<Result<String>> consumer) {
        toSubscribe(mDownUploadAble.uploadImFile(module, path), consumer);
    }

    /**
     * Batch form of uploadImFile. The consumer receives one Result holding a list of strings for
     * the given paths.
     */
    public void uploadImFiles(String module, List<String> paths, Consumer<Result<List<String >>> consumer) {
        toSubscribe(mDownUploadAble.uploadImFiles(module, paths), consumer);
    }

    /**************************************************************************
     *
     *          商店，个人信息
     *
     **************************************************************************/

    /**
     * 更改个人信息
     */
    public void updateUserInfo(Account account, Consumer consumer) {
        // On a successful response with data, the implementation also copies the non-empty avatar,
        // nickname, gender and birthday onto the logged-in account and saves it to the database on
        // an io thread.
        toSubscribe(mCommonApiAble.updateUserInfo(account), consumer);
    }

    /**
     * 获取验证码
     */
    public void getSmsVerify(String mobile, Consumer consumer) {
        // In this overload the mobile argument is never sent. The implementation calls a separate
        // GetSmsCode endpoint with empty key and value arrays.
        toSubscribe(mCommonApiAble.getSmsVerify(mobile), consumer);
    }

    /**
     * mobileCode may be empty. In that case the implementation falls back to the logged-in
     * account's country code, and it strips every '+' in both cases.
     */
    public void getSmsVerify(String mobile, String mobileCode, String type, Consumer<Result<Object>> consumer) {
        toSubscribe(mCommonApiAble.getSmsVerify(mobile, mobileCode, type), consumer);
    }

    public void verifySmsCode(String mobile, String verify, String mobileCode, String type, Consumer<Result<Object>> consumer) {
        toSubscribe(mCommonApiAble.verifySmsCode(mobile, verify, mobileCode, type), consumer);
    }

    /**
     * 获取邮箱验证码
     * @param email
     * @param type 验证码类型
     * @param consumer
     */
    public void getEmailVerify(String email, String type, Consumer<Result<Object>> consumer) {
        // type is passed through unchanged as the request's "type" value.
        toSubscribe(mCommonApiAble.getEmailVerify(email, type), consumer);
    }

    public void verifyEmailCode(String email, String verify, String type, Consumer<Result<Object>> consumer) {
        toSubscribe(mCommonApiAble.verifyEmailCode(email, verify, type), consumer);
    }
}
