/*
 * Pairs the new-account bind view with its presenter and adds a callback that receives the result
 * of an SMS code check.
 */
package com.app.lg4e.ui.fragment.bind;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 登陆绑定合约
 */

public interface NewBindContact {

    interface View extends BaseFragmentView<Presenter> {


        /**
         * mobile_require=1显示注册协议以及推荐人
         * 获取注册配置或者手机号的配置信息，
         */
        void showRegisterConfig(RegisterInfo registerInfo);

        /**
         * Receives the list that NewBindPresenter gets back for the address passed to
         * getIntroducer.
         */
        void showIntroducer(List<String> introducerInfo);

        /**
         * 注册协议
         */
        void loadRules(String text);

        /**
         * 获取验证码成功
         */
        void getVerifySuccess();

        /**
         * 获取验证码失败
         */
        void getVerifyFail(String message);

        /**
         * 重置倒计时
         */
        void resetTimer();

        /**
         * 验证后跳转至指定页面
         */
        void jump();

        /**
         * 注册成功后自己登陆成功后跳转tab界面
         */
        void toMainTab();

        /**
         * 手机号验证结果
         *
         * @param bean
         */
        void getPhoneRegist(BindBean bean);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取注册配置或者手机号的配置信息，
         */
        void getRegisterConfig();

        void getIntroducer(String province, String city, String county, String town);

        /**
         * 验证手机号
         */
        void getPhoneRegist(Map<String, String> map);


        /**
         * The type value is passed through to the repository unchanged.
         */
        void getVerify(String mobile, int type);

        /**
         * After a successful registration, NewBindPresenter logs in with the returned username and
         * this password, then calls toMainTab.
         */
        void register(Map map, String username, String password);

        /**
         * 绑定新用户
         *
         * @param paramMap
         */
        void threeBind(Map<String, String> paramMap);

        /**
         * When the callback is not null, it gets the server's answer, or false on error.
         */
        void valideSms(String mobile, String sms, SmsValidateCallBack callBack);
    }

    /**
     * 验证短信验证
     */
    interface SmsValidateCallBack {
        void checkResult(boolean result);
    }
}
