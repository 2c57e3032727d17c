/*
 * Loads the followed contacts, sorts them and writes them into the list the fragment shares with
 * its adapter, then asks the view to redraw. Loading runs on subscribe and again whenever the
 * friends content URI reports a change; unsubscribe stops watching, drops pending loads and
 * detaches the view.
 */
package messager.app.im.ui.fragment.contact.item.focus;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;
import messager.app.im.utils.SortUtil;

public class FocusPresenter implements FocusContract.Presenter {
    
    private static final String TAG = "NewFriendsPresenter";
    private FocusContract.View mView;
    private CompositeDisposable mDisposable;
    private ImDataRepository mRepository;
    private List<Friends> mData;
    
    public FocusPresenter(FocusContract.View view, List<Friends> data) {
        mView = view;
        // This is the same list object the adapter reads, so it is cleared and refilled rather
        // than replaced.
        mData = data;
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }
    
    /**
     * new Handler() binds to the creating thread's Looper, so change callbacks run on that thread.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }
        
        @Override
        public void onChange(boolean selfChange) {
        
        }
        
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Any change under the watched URI triggers a full reload.
            getData();
        }
    };
    
    @Override
    public void subscribe() {
        registerContentObserver();
        getData();
    }
    
    @Override
    public void unsubscribe() {
        // Must run before mView is cleared, because it reaches the content resolver through the
        // view's context.
        unregisterContentObserver();
        mDisposable.clear();
        mView = null;
    }
    
    @Override
    public void getData() {
        NextSubscriber<List<Friends>> subscriber = new NextSubscriber<List<Friends>>() {
            @Override
            public void dealData(List<Friends> friendsList) {
                // The sorted result replaces the whole list before showData runs, so the redraw
                // sees only the new rows.
                SortUtil.sortFriends(friendsList).subscribe(newdata -> {
                    mData.clear();
                    mData.addAll(newdata);
                    mView.showData();
                });
            }
        };
        mRepository.getChatFllowers(subscriber);
        // Tracked so that unsubscribe can dispose a load that is still in flight.
        mDisposable.add(subscriber);
    }
    
    private void registerContentObserver() {
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/friends");
        // notifyForDescendants is true, so changes to any path below the friends URI also notify.
        mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(uri, true, mContentObserver);
    }
    
    private void unregisterContentObserver() {
        mView.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(mContentObserver);
    }
}
