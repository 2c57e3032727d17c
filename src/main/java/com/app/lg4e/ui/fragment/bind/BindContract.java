/*
 * Pairs an account-binding view, told when binding or login succeeds, with a presenter that
 * requests codes, binds, logs in and checks phones.
 */
package com.app.lg4e.ui.fragment.bind;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import java.util.Map;

/**
 * 绑定账号
 */

public interface BindContract {
    interface View extends BaseFragmentView<Presenter> {
        void bindSuccess();

        void lgSuccess();
    }

    interface Presenter extends BasePresenter {
        void getSms(String phone);

        void bindUser(Map map);

        void login(String phone, String pwd);

        void verifyPhone(String phone);
    }
}
