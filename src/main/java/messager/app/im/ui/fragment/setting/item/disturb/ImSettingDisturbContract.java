/*
 * Defines the view and presenter pair for the do-not-disturb screen; the view adds nothing to its
 * base, and the presenter has one call that saves an ImSetting.
 */
package messager.app.im.ui.fragment.setting.item.disturb;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImSetting;

public interface ImSettingDisturbContract {
    interface View extends BaseFragmentView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        void setDisturb(ImSetting imSetting);
    }
}
