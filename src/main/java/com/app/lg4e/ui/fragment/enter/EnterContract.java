/*
 * Declares the empty presenter and view pair used by the entry screen.
 */
package com.app.lg4e.ui.fragment.enter;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface EnterContract {
    interface Presenter extends BasePresenter {}
    interface View extends BaseFragmentView<Presenter> {}
}
