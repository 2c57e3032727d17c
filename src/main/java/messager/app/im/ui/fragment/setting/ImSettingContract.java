/*
 * Pairs the message-settings view and presenter; neither adds methods beyond its base interface.
 */
package messager.app.im.ui.fragment.setting;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface ImSettingContract {

    interface View extends BaseFragmentView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
