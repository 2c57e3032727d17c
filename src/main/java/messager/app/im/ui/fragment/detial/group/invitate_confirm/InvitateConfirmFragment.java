/*
 * Shows a group passed in by intent (logo, name, member count) and lets the user join it. Tapping
 * join asks the presenter to enter the group. The presenter then calls addSuccess with the
 * returned ImGroup, which opens either the invalid-invite screen or the group conversation, and
 * closes this screen in both cases.
 */
package messager.app.im.ui.fragment.detial.group.invitate_confirm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.databinding.FragmentInvitateConfirmBinding;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;

public class InvitateConfirmFragment
        extends BaseFragment<InvitateConfirmContract.Presenter, FragmentInvitateConfirmBinding>
        implements InvitateConfirmContract.View {

    /**
     * Set from the intent parameter in getBundleData and read directly by initView, so this screen
     * expects to be opened with an ImGroup.
     */
    private ImGroup mImGroup;

    public static Intent getGroupIntent(Context context, ImGroup group) {
        return InvitateConfirmFragment.getParIntent(context, group,
                InvitateConfirmFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isOnSavedInstanceState) {
        super.getBundleData(true);
        if (mParamData instanceof ImGroup) {
            ImGroup ImGroup = (ImGroup) mParamData;
            mImGroup = ImGroup;
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.groupInvitateConfirmTopbar
                .setLeftTv(v -> {
                    mActivity.finish();
                })
                .setMiddleTv(R.string.invitateconfirm, R.color.default_titlebar_title_color);

        ShowImageUtils.loadAvatar(mActivity, mImGroup.getGroupLogo(), mBinding.groupInvitateConfirmIco);
        mBinding.groupInvitateConfirmName.setText(mImGroup.getGroupName());
        mBinding.groupInvitateConfirmMemberCount.setText(String.valueOf(mImGroup.mMemberCount));
        // Constructing the presenter sets mPresenter through setPresenter, so this must run before
        // the join button can be tapped.
        new InvitateConfirmPresenter(this);
        mBinding.groupInvitateConfirmJoin.setOnClickListener(v -> {
            mPresenter.enterGroup(mImGroup.getGroupId());
        });
    }

    @Override
    public void addSuccess(ImGroup imGroup) {
        // A returned mInviteId of "-1" leads to the invalid-invite screen, with the
        // owner-invitation message stored in mErrorInfo, instead of the chat.
        if ("-1".equals(imGroup.mInviteId)) {
            imGroup.mErrorInfo = getString(R.string.need_qunzhu_invitation);
            startActivity(InvitateInvalidFragment.getGroupIntent(mActivity, imGroup));
        } else {
            imGroup.mIsQr = true;
            Chat chat;
            chat = new Chat(imGroup.getGroupId(),
                    imGroup.getGroupName(),
                    TextUtils.isEmpty(imGroup.invitePeople) ? "" : imGroup.invitePeople,
                    3, imGroup.mInviteId, imGroup.groupOwner);
            targetFragment4P(ConversionFragment.class.getName(), chat);
        }
        // Reached on both branches, so the confirm screen is closed whatever the join result was.
        mActivity.finish();
    }
}
