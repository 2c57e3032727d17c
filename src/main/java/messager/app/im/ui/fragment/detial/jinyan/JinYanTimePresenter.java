/*
 * Sends a jinyan setting for one group member through ImDataRepository. When the call reports
 * true, it also calls sendSpeakText with the group, target, the current account's innerAccount and
 * the nickname, then tells the view it worked. The NextSubscriber is both passed to memberSpeakSet
 * and added to the CompositeDisposable, which unsubscribe disposes.
 */
package messager.app.im.ui.fragment.detial.jinyan;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

import io.reactivex.disposables.CompositeDisposable;

import messager.app.im.model.ImDataRepository;

public class JinYanTimePresenter implements JinYanTimeContract.Presenter {

    private JinYanTimeContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;

    public JinYanTimePresenter(JinYanTimeContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
        mRepository = ImDataRepository.getInstance();
    }


    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            // dispose, unlike clear, leaves the composite unusable; anything added afterwards is
            // disposed at once.
            mDisposable.dispose();
        }
        mView = null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void setJinYan(String groupId, String targetId, String nickName, long time) {
        NextSubscriber<Boolean> observer = new NextSubscriber<Boolean>(mView, "") {
            @Override
            public void dealData(Boolean data) {

                // A false result leaves the view unchanged and the screen open.
                if (data) {
                    Account account = AppApplication.getInstance().getAccount();
                    // sendSpeakText is skipped when there is no account or it has no innerAccount,
                    // but success is still reported to the view.
                    if(account!=null) {
                        if (!TextUtils.isEmpty(account.innerAccount)) {
                            mRepository.sendSpeakText(1, groupId, targetId, account.innerAccount, nickName, true, false);
                        }
                    }
                    mView.setJinYanSuccess();
                }
            }
        };
        // The duration goes to the repository as a string of seconds, together with the flag "1".
        mRepository.memberSpeakSet(groupId, targetId, "" + time, "1", observer);
        mDisposable.add(observer);
    }
}
