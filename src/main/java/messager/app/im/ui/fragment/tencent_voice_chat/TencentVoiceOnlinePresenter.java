/*
 * Loads a contact's profile for the voice call screen. The constructor binds itself to the view
 * and takes the shared repository. getUserInfo asks the repository for the account's Friends
 * record and hands it to the view through an anonymous subscriber, which skips delivery once
 * unsubscribe has cleared the view.
 */
package messager.app.im.ui.fragment.tencent_voice_chat;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;

import messager.app.im.model.ImDataRepository;

public class TencentVoiceOnlinePresenter implements TencentVoiceOnlineContract.Presenter{
    private ImDataRepository mImDataRepository;
    private TencentVoiceOnlineContract.View mView;
    public TencentVoiceOnlinePresenter(TencentVoiceOnlineContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mImDataRepository = ImDataRepository.getInstance();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clearing the view here means a profile result arriving after unsubscribe is
        // dropped in dealData, since the request is not cancelled.
        mView = null;
    }

    @Override
    public void getUserInfo(String account) {
        mImDataRepository.getUserInfo(account, new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends friends) {
                if (mView != null) {
                    mView.showUserInfo(friends);
                }
            }
        });
    }

}
