/*
 * Connects the invitation screen to ImDataRepository. getInvitateInfo fetches the details and
 * hands them to the view. groupAudit sends the approval; if the reply carries a group id, it adds
 * the invited users to that group, closes the activity, shows a message and calls auditSuccess.
 * unsubscribe clears the view reference.
 */
package messager.app.im.ui.fragment.group.invitate;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.ImGroup;

import messager.app.R;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.GroupInvitateInfo;

import org.tigase.messenger.XsyIMClient;

public class GroupInvitePresenter implements GroupInviteContract.Presenter {
    private GroupInviteContract.View mView;
    private Activity mActivity;
    private ImDataRepository mImDataRepository;

    public GroupInvitePresenter(GroupInviteContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mActivity = mView.getActivity();
        mImDataRepository = ImDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        this.mView = null;
    }

    @Override
    public void getInvitateInfo(String id) {
        mImDataRepository.invitateInfo(id, new NextSubscriber<GroupInvitateInfo>(mView, mView.getActivity().getString(R.string.hold_on)) {
            @Override
            public void dealData(GroupInvitateInfo entity) {
                mView.showInvitateInfo(entity);
            }
        });
    }

    @Override
    public void groupAudit(String  userAcount, String inviteIds) {
        // The audit value passed here is always 1. dealData does nothing unless the reply has a
        // group id, so the screen stays open on an empty result.
        mImDataRepository.groupAudit(userAcount, 1, new NextSubscriber<ImGroup>(mView, mView.getActivity().getString(R.string.hold_on)) {
            @Override
            public void dealData(ImGroup entity) {
                if(entity != null && entity.getGroupId() != null) {
                    // An empty id string skips adding members but still finishes. For "u1,u2",
                    // split yields two ids, and both go to addUsersToGroup in one call.
                    if(!TextUtils.isEmpty(inviteIds)) {
                        String[] mIds = inviteIds.split(",");
                        Log.d("logXsyGroupManager", "addGroupMembers()" + entity.getGroupId() + ", ids=" + inviteIds);
                        if (mIds != null && mIds.length > 0) {
                            XsyIMClient.getInstance().groupManager().addUsersToGroup(entity.getGroupId(), mIds);
                        }
                    }

                    mActivity.finish();
                    mView.showMsg(R.string.audit_success);
                    mView.auditSuccess();
                }
            }
        });
    }

}
