/*
 * Carries out the owner-transfer screen's requests against ImDataRepository. Each request builds a
 * NextSubscriber whose dealData handles the result, passes it to the repository and adds it to one
 * CompositeDisposable, so unsubscribe cancels anything still pending. Member loading and search
 * overwrite the list shared with the fragment in place and then ask the view to refresh, while
 * ownership transfer and manager addition call back only on a true result.
 */
package messager.app.im.ui.fragment.group.changeowner;

import android.util.Log;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

/**
 * 群主转让
 */

public class ChangeGroupOwnerPresenter implements ChangeGroupOwnerContract.Presenter {

    private static final String TAG = "DelMemberPresenter";
    /**
     * Set to null by unsubscribe; callbacks use it unchecked, relying on clear having disposed
     * their subscribers first.
     */
    private ChangeGroupOwnerContract.View mView;

    /**
     * The same list object the fragment's adapter shows; it is only cleared and refilled, never
     * replaced.
     */
    private List<GroupMember> mGroupMembers;
    private ImDataRepository mRepository;
    private CompositeDisposable mDisposable;
    public ChangeGroupOwnerPresenter(ChangeGroupOwnerContract.View view, List<GroupMember> filterfFriendsList) {
        mView = view;
        view.setPresenter(this);
        this.mGroupMembers = filterfFriendsList;
        mRepository = ImDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }



    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Clearing disposes every subscriber added so far but leaves the container usable for
        // later requests.
        mDisposable.clear();
        mView =  null;
    }


    @Override
    public void changeGroupOwner(final String groupId, final String account, final String nickname){
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean aBoolean) {
                // A false result does nothing, so the screen stays open.
                if (aBoolean) {
                    mView.changeSuccess(nickname);
                }
            }
        };
        mRepository.updateMaster4Group(groupId,account,subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getAllMember(String groupId) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                // Replacing contents rather than the reference keeps the adapter pointed at the
                // new members.
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showMembers();
            }
        };
        mRepository.getAllGroupMembers(groupId,subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * 添加管理员
     * @param groupId 群组id
     * @param mGroupMembers 需要添加的管理员
     */
    @Override
    public void addManagers(String groupId, List<GroupMember> mGroupMembers) {
        // Null or empty input sends no request.
        if (mGroupMembers != null && mGroupMembers.size() != 0) {
            //字符拼合
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mGroupMembers.size(); i++) {
                GroupMember friends = mGroupMembers.get(i);
                sb.append(friends.account);
                sb.append(",");
            }
            // Each account is followed by a comma and the last comma is cut: accounts a and b
            // build a,b, and become a,b.
            String userIds = sb.substring(0, sb.length() - 1);
            String tip = mView.getContext().getString(R.string.group_manager_add_ing);
            Map<String, String> params = new HashMap<>();
            params.put("group_id", groupId);
            params.put("user_id", userIds);
            // Unlike the other requests, this subscriber also gets the view and the tip text.
            NextSubscriber<Boolean> subscriber = new
                    NextSubscriber<Boolean>(mView, tip) {
                        @Override
                        public void dealData(Boolean aBoolean) {
                            if(aBoolean){
                                mView.addSuccess();
                            }
                        }
                    };
            mRepository.addGroupManager(params, subscriber);
            mDisposable.add(subscriber);
        }
    }

    @Override
    public void searchFriends(String key,String groupId) {
        NextSubscriber<List<GroupMember>> subscriber = new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> groupMembers) {
                // Search results replace the whole list, so an empty key shows whatever the
                // repository returns for it.
                mGroupMembers.clear();
                mGroupMembers.addAll(groupMembers);
                mView.showSearchData();
            }
        };
        mRepository.searchGroupmember(key,groupId,subscriber);
        mDisposable.add(subscriber);
    }


    /**
     * True closes the screen as a successful manager addition does; false shows the del_err
     * message.
     */
    public void success(boolean isSuccess) {
        if (isSuccess) {
            mView.addSuccess();
        } else {
            mView.showMsg(R.string.del_err);
        }
    }

    /**
     * Failures are only logged with their full stack trace under TAG.
     */
    public void failure(Throwable e) {
        LogUtil.i(TAG, Log.getStackTraceString(e));
    }
}
