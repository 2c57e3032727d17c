/*
 * Loads the fans list from ImDataRepository, sorts it with SortUtil and writes the result into the
 * list it shares with the view, then asks the view to redraw. A ContentObserver on a friends
 * content URI reruns the load whenever a change with a URI is reported. subscribe registers that
 * observer before the first load. unsubscribe unregisters it, clears pending loads from the
 * CompositeDisposable and detaches the view.
 */
package messager.app.im.ui.fragment.contact.item.fans;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.im.model.ImDataRepository;
import messager.app.im.utils.SortUtil;

public class FansPresenter implements FansContract.Presenter {
  private static final String TAG = "NewFriendsPresenter";
  private FansContract.View mView;
  private List<Friends> mData;
  private ImDataRepository mRepository;
  private CompositeDisposable mDisposable;
  /**
   * The no-argument Handler binds to the looper of the thread constructing the presenter, so
   * change callbacks are delivered on that thread.
   */
  private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
    @Override
    public void onChange(boolean selfChange) {
    }

    @Override public void onChange(boolean selfChange, Uri uri) {
      //刷新粉丝列表
      getData();
    }

    @Override public boolean deliverSelfNotifications() {
      return super.deliverSelfNotifications();
    }
  };

  public FansPresenter(FansContract.View view, List<Friends> data) {
    mView = view;
    mData = data;
    mView.setPresenter(this);
    mRepository = ImDataRepository.getInstance();
    mDisposable = new CompositeDisposable();
  }

  @Override public void subscribe() {
    registerContentObserver();
    getData();
  }

  @Override public void unsubscribe() {
    // Unregistering reaches the content resolver through mView's context, so it has to happen
    // before mView is cleared below.
    unregisterContentObserver();
    mDisposable.clear();
    mView = null;
  }

  @Override public void getData() {
    //异步
    NextSubscriber<List<Friends>> nextSubscriber = new NextSubscriber<List<Friends>>() {
      @Override
      public void dealData(List<Friends> data) {
        // 排序
        SortUtil.sortFriends(data)
            .subscribe(list -> {
              //更新数据
              mData.clear();
              mData.addAll(list);
              mView.showData();
            });
      }
    };
    mRepository.getChatFans(nextSubscriber);
    // Tracking the subscriber lets unsubscribe cancel a load that is still in flight.
    mDisposable.add(nextSubscriber);
  }

  //注册监听
  private void registerContentObserver() {
    Uri uri = Uri.parse("content://com.zskj.app.notify.provider/friends");
    // notifyForDescendants is true, so changes reported for URIs beneath the friends path also
    // trigger a reload.
    mView.getContext().getApplicationContext().getContentResolver().registerContentObserver(uri, true, mContentObserver);
  }

  //注销监听
  private void unregisterContentObserver() {
    mView.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(mContentObserver);
  }
}
