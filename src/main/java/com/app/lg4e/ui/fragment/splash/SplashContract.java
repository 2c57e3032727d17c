/*
 * Declares the splash screen's presenter and view pair: the presenter offers two startup hooks and
 * the view two navigation targets.
 */
package com.app.lg4e.ui.fragment.splash;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface SplashContract {
    interface Presenter extends BasePresenter {
        void initAppConfig();

        void pushLogFile();
    }

    interface View extends BaseFragmentView<Presenter> {
        void toLogInFragment();

        void toMainTab();
    }
}
