/*
 * Pairs the message notification screen's view and presenter. Each presenter call saves one
 * ImSetting toggle, and the matching view call is the one the presenter uses to switch that toggle
 * back when a save fails.
 */
package messager.app.im.ui.fragment.setting.item.notice;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImSetting;

/**
 * 消息通知
 */

public interface ImSettingNoticeContract {
    interface View extends BaseFragmentView<Presenter> {
        void setrNotice();

        void setsNotice();

        void setvoiceAvailable();

        void setvibrateAvailable();
    }

    interface Presenter extends BasePresenter {
        void rNotice(ImSetting imSetting);

        void sNotice(ImSetting imSetting);

        void voiceAvailable(ImSetting imSetting);

        void vibrateAvailable(ImSetting imSetting);
    }
}
