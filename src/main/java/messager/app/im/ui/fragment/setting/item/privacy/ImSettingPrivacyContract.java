/*
 * Pairs an empty privacy-settings view with its presenter, adding nothing beyond the base view and
 * presenter contracts.
 */
package messager.app.im.ui.fragment.setting.item.privacy;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface ImSettingPrivacyContract {
    interface View extends BaseFragmentView<Presenter>{

    }

    interface Presenter extends BasePresenter {

    }
}
