/*
 * Loads the friend list and pending friend requests from ImDataRepository into lists owned by the
 * view, then tells the view to redraw. subscribe registers a content observer on two friend URIs
 * and loads once. Each change notification on those URIs reloads both lists. unsubscribe removes
 * the registration, disposes the repository subscriptions and drops the view, after which late
 * results no longer reach it.
 */
package messager.app.im.ui.fragment.contact.item.friends;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.Friends;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;
import messager.app.im.utils.SortUtil;

public class FriendsPresenter implements FriendsContract.Presenter {
    private FriendsContract.View mView;
    /**
     * The same list instance the view holds; it is replaced in place so adapters holding it see
     * the change.
     */
    private List<Friends> mData;
    private CompositeDisposable mDisposable;
    private ImDataRepository mRepository;
    private List<AddNewFriends> mAddNewFriends;

    /**
     * Same setup as the three-argument constructor, without a request list.
     */
    public FriendsPresenter(FriendsContract.View view, List<Friends> data) {
        this.mView = view;
        this.mData = data;
        // Registers with the view during construction, so the view can call subscribe right after
        // creating this presenter.
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
        mRepository = ImDataRepository.getInstance();
    }

    public FriendsPresenter(FriendsContract.View view, List<Friends> data, List<AddNewFriends> mAddNewFriends) {
        this.mView = view;
        this.mData = data;
        this.mAddNewFriends = mAddNewFriends;
        mView.setPresenter(this);
        mDisposable = new CompositeDisposable();
        mRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
        registerContentObserver();
        getData();
    }

    @Override
    public void unsubscribe() {
        // Unregistering reads mView's context, so it has to run before mView is cleared below.
        unregisterContentObserver();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mView = null;
    }


    @Override
    public void getData() {
        NextSubscriber<List<Friends>> friendsObserver = new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> data) {
                // Friends are sorted through SortUtil before they replace mData's contents, so the
                // list is swapped only once sorted.
                SortUtil.sortFriends(data).subscribe(data1 -> {
                    mData.clear();
                    mData.addAll(data1);
                    // The view may already have been dropped by unsubscribe when a result arrives.
                    if (mView != null) {
                        mView.showData();
                    }

                });
            }
        };
        mRepository.getChatFriends(friendsObserver);
        // Tracked so that unsubscribe can dispose it; each getData call adds a new pair of
        // observers.
        mDisposable.add(friendsObserver);

        NextSubscriber<List<AddNewFriends>> requestObserver = new NextSubscriber<List<AddNewFriends>>() {
            @Override
            public void dealData(List<AddNewFriends> addNewFriends) {
                mAddNewFriends.clear();
                mAddNewFriends.addAll(addNewFriends);
                if (mView != null) {
                    mView.showData();
                }
            }
        };
        mRepository.getNewRequestFriends(requestObserver);
        mDisposable.add(requestObserver);
    }


    /**
     * The Handler binds to the looper of the thread that builds the presenter, and change
     * callbacks are delivered there.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            getData();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {

        }
    };

    private void registerContentObserver() {
        Uri mUri = Uri.parse("content://com.zskj.app.notify.provider/friends");
        Uri mUri2 = Uri.parse("content://com.zskj.app.notify.provider/friends_focus");
        // Both paths are registered with descendants included on the application context's
        // resolver, so a change under either one triggers a reload.
        mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(mUri, true, mContentObserver);
        mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(mUri2, true, mContentObserver);

    }

    private void unregisterContentObserver() {
        // A single unregister call removes this observer from both URIs.
        mView.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(mContentObserver);
    }


}
