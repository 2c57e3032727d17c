/*
 * Loads the manager list for a group from ImDataRepository and passes it to the view. Each
 * request's subscriber is kept in a CompositeDisposable, so unsubscribe can dispose pending
 * requests before dropping the view.
 */
package messager.app.im.ui.fragment.group.manager;

import android.app.Activity;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class QunManagerPresenter implements QunManagerContract.Presenter {
    QunManagerContract.View mView;
    private CompositeDisposable mDisposable;
    Activity mActivity;
    ImDataRepository imDataRepository;


    public QunManagerPresenter(QunManagerContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mActivity = mView.getActivity();
        imDataRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
        this.mView = null;//解绑view，避免内存泄露
    }

    @Override
    public void getGroupManager(String groupId) {
        NextSubscriber<List<Friends>> subscriber = new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> friendsSelected) {
                mView.showGroupInfo(friendsSelected);
            }
        };

         imDataRepository.getGroupManager(groupId, subscriber);
            // Adding the subscriber here lets clear in unsubscribe dispose it if the reply has not
            // arrived yet.
            mDisposable.add(subscriber);
    }

}
