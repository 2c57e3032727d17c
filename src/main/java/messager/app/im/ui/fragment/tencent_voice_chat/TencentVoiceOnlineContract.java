/*
 * Contract for the voice call screen: the presenter fetches a user profile by account, and the
 * view receives it through showUserInfo.
 */
package messager.app.im.ui.fragment.tencent_voice_chat;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.Friends;

public interface TencentVoiceOnlineContract {
    interface View extends BaseFragmentView<Presenter>{
        void showUserInfo(Friends friends);
    }

    interface Presenter extends BasePresenter {
        void getUserInfo(String account);
    }
}
