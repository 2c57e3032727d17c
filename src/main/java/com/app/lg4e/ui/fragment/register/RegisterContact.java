/*
 * Declares the contract for the registration screen: the Presenter methods the screen calls to
 * load configuration, region-based introducer lists, registration checks, SMS codes, rules and the
 * final register request, and the View methods each request reports back to. SmsValidateCallBack
 * carries the pass or fail outcome of valideSms to its caller.
 */
package com.app.lg4e.ui.fragment.register;

import com.app.lg4e.pojo.RegisterInfo;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import java.util.List;
import java.util.Map;

public interface RegisterContact {
    interface Presenter extends BasePresenter{
        /**
         * 获取配置
         */
        void getRegisterConfig();

        void getIntroducer(String province, String city, String county, String town);

        void checkRegister(Map map);
        //验证手机方法
        void valideSms(String mobile,String verifyNo, SmsValidateCallBack callBack);
        // 获取手机验证码
        void getVerify(String mobile);

        void getRegisterRules();
        void register(Map request, String mobile, String password);
    }
    /**
     * Single boolean result of an SMS code check; RegisterPresenter reports false here when the
     * check request fails.
     */
    interface SmsValidateCallBack{
        void checkResult(boolean success);
    }
    interface View extends BaseFragmentView<Presenter> {
        void showRegisterConfig(RegisterInfo require);
        void showIntroducer(List<String> cities);

        void jump();

        /**
         * 获取运行码失败
         * @param msg
         */
        void getVerifyFail(String msg);

        /**
         * 获取运行码成功
         */
        void getVerifySuccess();

        //重置计时器
        void resetTimer();

        void loadRules(String rules);
        void toMainTab();
        void error();
    }
}
