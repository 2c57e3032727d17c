/*
 * Does the data work for the remove-members screen through ImDataRepository, using NextSubscriber
 * callbacks that all go into one CompositeDisposable, which unsubscribe clears. Loading and
 * searching both replace the contents of the list the view passed in, then tell the view to
 * refresh. Deletion joins the selected accounts into a comma-separated string and sends it to the
 * repository. When that succeeds, it also removes the users through XsyIMClient's group manager
 * and then calls success(true).
 */
package messager.app.im.ui.fragment.detial.group.del;

import android.util.Log;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.XsyIMClient;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class DelMemberPresenter implements DelMemberContract.Presenter {

    private static final String TAG = "DelMemberPresenter";
    private DelMemberContract.View mView;
    /**
     * The same list object the fragment's adapter displays; its contents are replaced in place and
     * the reference is never reassigned.
     */
    private List<GroupMember> mGroupMembers;

    private ImDataRepository mRepository; //数据操作类
    private CompositeDisposable mDisposable; //统一管理订阅

    public DelMemberPresenter(DelMemberContract.View view,
                              List<GroupMember> friendsList) {
        mView = view;
        mView.setPresenter(this);
        mGroupMembers = friendsList;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes the subscribers added by the calls below, then drops the view reference.
        mDisposable.clear();
        mView = null;
    }


    /**
     * 获取所有群成员
     */
    @Override
    public void getAllMember(String gid) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> friendses) {
                // The list is cleared and refilled, not reassigned, so the adapter holding the
                // same list sees the new members.
                mGroupMembers.clear();
                mGroupMembers.addAll(friendses);
                mView.showMembers();
            }
        };
        mRepository.getAllGroupMembers(gid, subscriber);
        // Added so unsubscribe can cancel a load that is still in flight.
        mDisposable.add(subscriber);
    }

    /**
     * 删除群成员
     */
    @Override
    public void deleteMembers(final String gid, List<GroupMember> delList) {
        //如果没有可删除的成员,则不执行删除
        if (delList == null || delList.size() == 0) return;

        // Example: accounts "a" and "b" build "a,b,", and the substring drops the trailing comma
        // to give "a,b"; the empty check above keeps the length at least 1.
        StringBuilder accountBuffer = new StringBuilder();
        for (int i = 0; i < delList.size(); i++) {
            accountBuffer.append(delList.get(i).account).append(",");
        }
        final String ids = accountBuffer.substring(0, accountBuffer.length() - 1);
        String message = mView.getContext().getString(R.string.del_loading_tips);

        LogUtil.i("Packet","delGroupMembers 正在删除");

        NextSubscriber<ImGroup> subscriber = new NextSubscriber<ImGroup>(mView,message) {
            @Override
            public void dealData(ImGroup group) {
                // Splits the joined ids back into an account array for the group manager call.
                String[] users = ids.split(",");
                try {
                    android.util.Log.d("logXsyGroupManager", "delGroupMembers()"+gid+",ids="+ids);
                    // A JaxmppException is only logged, and success(true) still follows.
                    XsyIMClient.getInstance().groupManager().removeUserFromGroup(gid, users);
                } catch (JaxmppException e) {
                    android.util.Log.e("logXsyGroupManager", ""+e);
                }

                success(true);
            }
        };
        mRepository.delGroupMembers(gid, ids, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 搜索群成员
     */
    @Override
    public void searchFriends(String key, String gid) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> friendses) {
                // Search results replace the shown members in the same shared list.
                mGroupMembers.clear();
                mGroupMembers.addAll(friendses);
                mView.showSearchData();
            }
        };
        mRepository.searchGroupmember(key, gid, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * True makes the view close with RESULT_OK; false shows the del_err message and leaves the
     * screen open.
     */
    public void success(boolean flag) {
        if (flag) {
            mView.deleteSuccess();
        } else {
            mView.showMsg(R.string.del_err);
        }
    }

    /**
     * Only logs the stack trace; nothing is reported to the view.
     */
    public void failure(Throwable e) {
        LogUtil.i(TAG, Log.getStackTraceString(e));
    }


}
