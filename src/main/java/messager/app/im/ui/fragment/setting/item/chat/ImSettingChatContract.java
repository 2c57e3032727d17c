/*
 * Links the chat settings screen with its presenter: the presenter saves two switch options and
 * clears messages, and the view's callbacks revert a switch.
 */
package messager.app.im.ui.fragment.setting.item.chat;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImSetting;

public interface ImSettingChatContract {
    interface View extends BaseFragmentView<Presenter> {
        void setReceiver2Voice();

        void setEnter4SendMsg();
    }

    interface Presenter extends BasePresenter {

        void receiver2Voice(ImSetting setting);

        void enter4SendMsg(ImSetting setting);

        void clearMsg();
    }
}
