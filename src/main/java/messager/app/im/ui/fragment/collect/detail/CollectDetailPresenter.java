/*
 * Fetches the data for the collect detail screen from the ImDataRepository singleton and hands
 * each result back to the view. Subscribers for the contact and delete calls go into
 * mCompositeDisposable, so unsubscribe cancels them and then clears mView. Every callback checks
 * mView for null before it touches the view.
 */
package messager.app.im.ui.fragment.collect.detail;

import android.util.Log;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImCollectList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.chat.XsyMessage;

public class CollectDetailPresenter implements CollectDetailContract.Presenter {
    private final String TAG = "CollectDetailPresenter";
    private CollectDetailContract.View mView;
    private ImDataRepository mRepository;
    private CompositeDisposable mCompositeDisposable;

    public CollectDetailPresenter(CollectDetailContract.View view) {
        mView = view;
        // Registers this presenter with the view, so the view can call it as soon as construction
        // ends.
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getMessages(String msgIds) {
        // This subscriber is not added to mCompositeDisposable, so unsubscribe does not cancel it.
        // The null check below is what keeps a late result off a closed view.
        mRepository.getMesseges(msgIds, new NextSubscriber<List<XsyMessage>>() {
            @Override
            public void dealData(List<XsyMessage> data) {

                Log.d(TAG, data.size() + "");
                for (int i = 0; i < data.size(); i++) {
                    Log.d(TAG, i + "--" + data.get(i).toString());
                }

                if (mView == null) return;
                mView.showMessages(data);
            }
        });
    }

    @Override
    public void getContact(String bareJid) {
        NextSubscriber<Friends> subscriber = new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends data) {
                if (mView == null) return;
                mView.setFirendsInfo(data);
            }

            @Override
            protected void dealError(Throwable error) {
            }
        };
        mRepository.getUserInfo(bareJid, subscriber);
        mCompositeDisposable.add(subscriber);
    }

    @Override
    public void deleteCollect(ImCollectList myCollect) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                // Both a true and a false result reach deleteSuccess, because the Boolean value is
                // not checked.
                if (mView == null) return;
                mView.deleteSuccess();
            }
        };
        mRepository.deleteCollect(myCollect, subscriber);
        mCompositeDisposable.add(subscriber);
    }

    @Override
    public void subscribe() {

    }
}
