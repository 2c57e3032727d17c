/*
 * Contract in which the presenter loads blocked users through getData and the view redraws them in
 * showData.
 */
package messager.app.im.ui.fragment.setting.item.blacklist;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface BlackListFragmentContract {

    interface View extends BaseFragmentView<Presenter> {
        void showData();
    }

    interface Presenter extends BasePresenter {
        void getData();
    }
}
