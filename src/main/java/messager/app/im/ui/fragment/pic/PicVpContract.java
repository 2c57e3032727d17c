/*
 * Pairs a picture pager view, refreshed by showData, with a presenter asked for the pictures of
 * one chat.
 */
package messager.app.im.ui.fragment.pic;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface PicVpContract {
    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }

    interface Presenter extends BasePresenter {
        void getPic(String chatId);
    }
}
