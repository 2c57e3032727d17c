/*
 * Loads the user's joined groups from ImDataRepository in one request into a list shared with the
 * view, and reloads whenever the imgroup content URI reports a change. subscribe registers the
 * observer and fetches. unsubscribe unregisters it, cancels pending requests and drops the view.
 * The isIcreat value given to the constructor picks which repository query runs. Either result
 * replaces the list before showData is called.
 */
package messager.app.im.ui.fragment.contact.item.group;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.Share2Con;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class GroupPresenter implements GroupContract.Presenter {
    private static final String TAG = "GroupPresenter";

    private ImDataRepository mRepository;
    private GroupContract.View mView;
    private CompositeDisposable mDisposable;

    private List<ImGroup> mData;

    /**
     * Fixed at construction; a null or empty value selects the parameterless getJionedGroup.
     */
    private String isIcreat = "";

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


    public GroupPresenter(GroupContract.View view, List<ImGroup> data,String is_icreate) {
        mData = data;
        mView = view;
        // The list is emptied right away, so the view shows nothing until the first result
        // arrives.
        mData.clear();
        this.isIcreat = is_icreate;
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
        // Must run before mView is cleared, since it reaches the content resolver through the
        // view's context.
        unregisterContentObserver();
        mDisposable.clear();
        mView = null;
    }

    private void registerContentObserver() {
        Uri uri = Uri.parse("content://com.zskj.app.notify.provider/imgroup");
        // notifyForDescendants is true, so changes under any sub-path of imgroup reload too.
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
        LogUtil.d("logN","开始加载我的社群数据" + isIcreat);
        NextSubscriber<List<ImGroup>> subscriber;
        // A non-empty isIcreat is passed to the repository, and the raw result is logged as JSON.
        if(isIcreat != null && !TextUtils.isEmpty(isIcreat)){
            subscriber = new NextSubscriber<List<ImGroup>>() {
                @Override
                public void dealData(List<ImGroup> data) {
                    // Each result replaces the list entirely, since there is no paging here.
                    mData.clear();
                    LogUtil.d("logN",new Gson().toJson(data));
                    mData.addAll(data);
                    mView.showData();
                }

                @Override
                public void onError(Throwable t) {
                    // On error the existing list is kept and showData stops the refresh indicator.
                    super.onError(t);
                    mView.showData();
                }
            };
            mRepository.getJionedGroup(isIcreat,subscriber);
        }else{
            subscriber = new NextSubscriber<List<ImGroup>>() {
                @Override
                public void dealData(List<ImGroup> data) {
                    mData.clear();
                    mData.addAll(data);
                    mView.showData();
                }

                @Override
                public void onError(Throwable t) {
                    // This branch does not call super.onError; it only redraws.
                    mView.showData();
                }
            };
            mRepository.getJionedGroup(subscriber);
        }
        // Tracking the subscriber lets unsubscribe cancel an unfinished request.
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
