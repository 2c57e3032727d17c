/*
 * Loads the user's chat friends and friend-search results into two lists that the caller owns and
 * the view reads, then tells the view to redraw. It also joins the chosen friends' accounts into a
 * comma-separated id string, either to open the group-name step or to send a group invite request.
 * Each lookup is cleared and refilled in place, so the view keeps reading the same list objects.
 * Every repository subscriber goes into one CompositeDisposable, which unsubscribe clears;
 * subscribe starts by loading the chat friends.
 */
package messager.app.im.ui.fragment.group.select_meb;

import android.util.Log;

import common.app.RxBus;
import common.app.im.base.NextSubscriber;
import common.app.im.event.Notice;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.utils.SortUtil;

import org.tigase.messenger.XsyIMClient;

public class CreateGroupPresenter implements CreateGroupContact.Presenter {

  /**
   * Passed in by the caller and shared with the view; getData clears it and refills it with the
   * sorted chat friends.
   */
  private List<Friends> mFriendsList;
  /**
   * Shared with the view in the same way; each search replaces its whole contents.
   */
  private List<Friends> mSearchFriendsList;
  private ImDataRepository mRepository;
  private CreateGroupContact.View mView;
  private static final String TAG = "CreateGroupPresenter";
  private CompositeDisposable mDisposable;

  public CreateGroupPresenter(CreateGroupContact.View view, List<Friends> chatFriends,
      List<Friends> searchFriendsList) {
    mView = view;
    // The presenter registers itself with the view inside its own constructor.
    view.setPresenter(this);
    mFriendsList = chatFriends;
    mSearchFriendsList = searchFriendsList;
    mRepository = ImDataRepository.getInstance();
    mDisposable = new CompositeDisposable();
  }

  @Override
  public void subscribe() {
    getData();
  }

  @Override
  public void unsubscribe() {
    mDisposable.clear();
    mView = null;
  }

  /**
   * 获取数据
   */
  @Override
  public void getData() {
    NextSubscriber<List<Friends>> friendsSubscriber =
        new NextSubscriber<List<Friends>>() {
          @Override
          public void dealData(List<Friends> friendsList) {
            // A null result leaves the current list unchanged, but the view is still told to
            // redraw.
            if (friendsList != null) {
              SortUtil.sortFriends(friendsList)
                  .subscribe(chatFriends -> {
                    mFriendsList.clear();
                    mFriendsList.addAll(chatFriends);
                    mView.showData();
                  });
            } else {
              mView.showData();
            }
          }
        };
    mRepository.getChatFriends(friendsSubscriber);
    mDisposable.add(friendsSubscriber);
  }

  @Override
  public void createGroup(List<Friends> list) {

    if (list == null || list.isEmpty()) {
      return;
    }

    // The capacity is only a first guess of three characters per account; the builder grows when
    // accounts are longer.
    StringBuilder builder = new StringBuilder(list.size() * 3);
    for (Friends friends : list) {
      builder.append(friends.account).append(",");
    }
    // Drops the trailing comma, e.g. accounts a and b give "a,b". An empty list has returned
    // above, so the builder is never empty here.
    String ids = builder.substring(0, builder.length() - 1);
    // The view's status is reset before it moves on to the group-name step with the joined ids.
    mView.resetStatus();
    mView.toGroupNameFragment(ids);
  }

  /**
   * 搜索好友
   *
   * @param keyword key
   */
  @Override
  public void searchFriends(String keyword) {
    NextSubscriber<List<Friends>> subscriber =
        new NextSubscriber<List<Friends>>() {
          @Override
          public void dealData(List<Friends> o) {
            mSearchFriendsList.clear();
            mSearchFriendsList.addAll(o);
            mView.showSearchData();
          }
        };
    mRepository.searchFriends(keyword, subscriber);
    mDisposable.add(subscriber);
  }

  @Override
  public void getGroupData(String id) {
    // This subscriber is added to mDisposable, so unsubscribe disposes it before mView is nulled.
    NextSubscriber<List<String>> subscriber = new NextSubscriber<List<String>>() {
      @Override
      public void dealData(List<String> strings) {
        mView.showInvite(strings);
      }
    };
    mRepository.getGroupIds(id, subscriber);
    mDisposable.add(subscriber);
  }

  @Override
  public void invite2Group(final String groupId, List<Friends> friendsList, final int canInvite) {

    if (friendsList.isEmpty()) {
      return;
    }

    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < friendsList.size(); i++) {
      builder.append(friendsList.get(i).account).append(",");
    }

    // Same trailing-comma trim as createGroup; an empty friendsList has returned above before
    // any request is sent.
    final String ids = builder.substring(0, builder.length() - 1);

    String description = mView.getContext().getString(R.string.invite);
    // TreeMap keeps the two request keys sorted, so "id" always comes before "id_str".
    Map<String, String> map = new TreeMap<>();
    map.put("id", groupId);
    map.put("id_str", ids);

    NextSubscriber<ImGroup> subscriber =
        new NextSubscriber<ImGroup>(mView, description) {
          @Override
          public void dealData(ImGroup imGroup) {
            // If canInvite is nonzero, the ids also go to the XsyIMClient group manager after the
            // repository call succeeds; for example "a,b" is split into ["a","b"]. If it is zero,
            // only the repository request is made.
            if (canInvite != 0) {
              String[] newMems = ids.split(",");
              Log.d("logXsyGroupManager",
                  "addGroupMembers()" + groupId + ", ids=" + ids);
              if (newMems != null && newMems.length > 0) {
                XsyIMClient.getInstance().groupManager()
                    .addUsersToGroup(groupId, newMems);
              }
            }
            // A Notice is posted on RxBus before the view opens the group.
            RxBus
                .getInstance()
                .post(new Notice(9));
            mView.toGroupCon(imGroup);
          }

          @Override
          protected void dealError(Throwable e) {
            // The base error handling runs first, then the view's status is reset.
            super.dealError(e);
            mView.resetStatus();
          }
        };

    mRepository.addGroupMembers(map, 2, subscriber);
    mDisposable.add(subscriber);
  }

  private void success(List<String> strings) {
    LogUtil.i(TAG, "" + strings.size());
    mView.showInvite(strings);
  }

  /**
   * Logs the stack trace, shows the invitation-failure message and reloads the chat friends
   * through getData.
   */
  private void failure(Throwable e) {
    LogUtil.i(TAG, Log.getStackTraceString(e));
    mView.showMsg(R.string.invitation_failure);
    getData();
  }
}
