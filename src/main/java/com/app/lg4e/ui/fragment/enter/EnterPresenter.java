/*
 * Presenter with no work to do; subscribe and unsubscribe are both empty.
 */
package com.app.lg4e.ui.fragment.enter;

import common.app.base.base.BasePresenter;

public class EnterPresenter implements BasePresenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
