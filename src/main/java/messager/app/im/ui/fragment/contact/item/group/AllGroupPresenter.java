/*
 * Loads groups page by page from ImDataRepository into a list shared with the view, and reloads
 * from page 1 whenever the imgroup content URI reports a change. subscribe registers the observer
 * and fetches. unsubscribe unregisters it, cancels pending requests and drops the view. Each fetch
 * result is merged into the list and followed by showData. The page counter is static, so every
 * instance and the fragment read and write the same value.
 */
package messager.app.im.ui.fragment.contact.item.group;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.BaseImGroup;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.Share2Con;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class AllGroupPresenter implements GroupContract.Presenter {
    private static final String TAG = "GroupPresenter";

    /**
     * The next page to request. It is reset to 1 by the constructor, the fragment's refresh and
     * the content observer, and grows by one after each non-empty page.
     */
    public static int page = 1;
    private ImDataRepository mRepository;
    private GroupContract.View mView;
    private CompositeDisposable mDisposable;

    private List<ImGroup> mData;

    /**
     * Any change under the imgroup URI reloads the list from the first page. The one-argument onChange is
     * empty.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            page = 1;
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


    public AllGroupPresenter(GroupContract.View view, List<ImGroup> data) {
        // Assigns the static counter through the instance.
        this.page = 1;
        mData = data;
        mView = view;
        mData.clear();
        mDisposable = new CompositeDisposable();
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
        registerContentObserver();
        getData();
    }

    @Override
    public void unsubscribe() {
        // Unregistering needs mView.getContext(), so it must happen before mView is set to null.
        unregisterContentObserver();
        mDisposable.clear();
        mView = null;
    }

    private void registerContentObserver() {
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/imgroup");
        // notifyForDescendants is true, so changes under sub-paths of imgroup also trigger a
        // reload.
        mView.getContext()
                .getApplicationContext()
                .getContentResolver()
                .registerContentObserver(uri, true, mContentObserver);
    }

    private void unregisterContentObserver() {
        mView.getContext()
                .getApplicationContext()
                .getContentResolver()
                .unregisterContentObserver(mContentObserver);
    }

    @Override
    public void getData() {
        NextSubscriber<BaseImGroup> subscriber
                = new NextSubscriber<BaseImGroup>() {
            @Override
            public void dealData(BaseImGroup data) {
            // A first-page result replaces the list and later pages append to it. For example, if
            // page 1 returns 20 groups, the list holds 20 and page becomes 2. If page 2 then
            // returns none, both stay put, so the next load-more asks for page 2 again.
            if (page == 1){
                mData.clear();
            }
            if (data.getData() != null){
                if (data.getData().size() > 0){
                    page = page +1;
                }
                mData.addAll(data.getData());
            }


                mView.showData();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // showData still runs on failure, so the view stops its indicators and keeps the
                // list unchanged.
                mView.showData();
            }
        };
        mRepository.getAllGroup(page, subscriber);
        // Adding the subscriber lets unsubscribe cancel a request that is still in flight.
        mDisposable.add(subscriber);
    }

    /**
     * The send methods forward to the repository with the leading argument fixed at 1.
     */
    @Override
    public void sendText(String toId, String content) {
        mRepository.sendText(1, toId, content);
    }

    @Override
    public void sendImage(String toId, String path) {
        mRepository.sendImage(1, toId, path, false);
    }

    @Override
    public void sendShare(String toId, Share2Con share) {
        mRepository.sendShare(1, toId, share);
    }
}
