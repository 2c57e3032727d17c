/*
 * Contract for the general API backend that CommonDataRepository delegates to. Every method
 * returns an RxJava Observable wrapping a Result, and the repository subscribes to it through
 * toSubscribe. CommonApiImpl is the shown implementation.
 */
package common.app.model.impl;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.db.City;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommonApiAble {

    Observable<Result<UserInfo>> getUserInfo(String userId, String username);

    Observable<Result<List<City>>> getAreaChild(String code, String level);

    /**
     * Typed as a raw Result; in CommonApiImpl it is built locally, with no network call.
     */
    Observable<Result> logout();

    Observable<Result<Object>> checkImReg();

    Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids);

    Observable<Result> getPayStatus(String payNo);

    Observable<Result<PayParams>> payOrder(Map params);

    Observable<Result<LogUploadConfig>> checkLogUpload();

    Observable<Result<RechargeWay.RecharRule>> getRecharRule();

    Observable<Result<PayParams>> createPayNo(RechargeWay way);

    Observable<Result<List<Address>>> getAdrList();

    Observable<Result<List<Number>>> getStatusCount(String status);


    Observable<Result> updateUserInfo(Account account);

    /**
     * Differs from the three-argument overload: the implementation sends neither the mobile nor a
     * country code.
     */
    Observable<Result> getSmsVerify(String mobile);

    Observable<Result> getSmsVerify(String mobile, String mobileCode, String type);

    Observable<Result> verifySmsCode(String mobile, String verify, String mobileCode, String type);


    Observable<Result> getEmailVerify(String email, String type);

    Observable<Result> verifyEmailCode(String email, String verify, String type);

}
