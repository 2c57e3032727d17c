/*
 * Shows one group invitation carried by a chat message and lets the user approve it. The invite id
 * is read from the message in getBundleData. initView builds the presenter and asks it for the
 * details, which come back through showInvitateInfo and fill the header and the invitee grid.
 * Pressing confirm sends the id together with the adapter's comma-joined invitee ids. On success,
 * auditSuccess rewrites the stored message and signals observers.
 */
package messager.app.im.ui.fragment.group.invitate;

import android.net.Uri;
import android.util.Log;

import common.app.base.base.BaseFragment;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.databinding.FragmentGroupInviteBinding;
import messager.app.im.pojo.GroupInvitateInfo;
import messager.app.im.ui.fragment.group.invitate.adapter.GroupInvitateAdapter;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyMessage;

public class GroupInviteFragment extends BaseFragment<GroupInviteContract.Presenter, FragmentGroupInviteBinding> implements GroupInviteContract.View {

    private GroupInvitateAdapter mInvitateAdapter;
    private String mId;

    private XsyMessage mEMMessage;

    @Override
    protected void getBundleData(boolean force) {
        super.getBundleData(true);
        if (mParamData instanceof XsyMessage) {
            mEMMessage = (XsyMessage) mParamData;
            // Falls back to an empty id when the message lacks the attribute; mId stays null if
            // the parameter is not a message.
            mId = mEMMessage.getStringAttribute("GROUP_INVITE_ID", "");
        }
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        // The constructor hands itself to setPresenter, and mPresenter is read on the next line,
        // so this call must come first.
        new GroupInvitePresenter(this);
        mPresenter.getInvitateInfo(mId);
        mInvitateAdapter = new GroupInvitateAdapter(mActivity);
        mBinding.groupInvitateGv.setAdapter(mInvitateAdapter);
        mBinding.groupInvitateTitle.setLeftTv(v -> mActivity.finish()).setMiddleTv(R.string.group_invite_title, R.color.default_titlebar_title_color);
        mBinding.groupInvitateConfirm.setOnClickListener(v -> {
            mPresenter.groupAudit(mId, mInvitateAdapter.getInviteIds());
        });
    }

    @Override
    public void showInvitateInfo(GroupInvitateInfo groupInvitateInfo) {
        ShowImageUtils.loadAvatar(mActivity, groupInvitateInfo.mUserAvatar, mBinding.groupInvitateIco);
        mBinding.groupInvitateName.setText(groupInvitateInfo.mUserNick);
        mBinding.groupInvitateContent.setVisibility(android.view.View.GONE);
        mInvitateAdapter.setGroupMembers(groupInvitateInfo.mInvitateItemInfos);

    }

    @Override
    public void auditSuccess() {
        Log.d("log", "auditSuccess()" + mEMMessage.toString());
        //更新一下数据
        mEMMessage.setAttribute("MSG_TYPE", "GROUP_INVITE_CONFIRM");
        XsyIMClient.getInstance().chatManager().updateMessage(mEMMessage);
        notifyChange(Uri.parse("content://com.zskj.app.notify.provider/msg/id/" + mEMMessage.getTo()));
    }

    private void notifyChange(Uri uri) {
        mActivity.getContentResolver().notifyChange(uri, null);
    }

}
