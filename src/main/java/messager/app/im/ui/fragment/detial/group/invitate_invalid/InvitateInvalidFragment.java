/*
 * Read-only screen telling the user that a group invitation cannot be used. It shows the group's
 * logo, its name and the text held in the ImGroup's mErrorInfo, with a back button that closes the
 * activity. The ImGroup arrives as the intent parameter built by getGroupIntent, and
 * InvitateConfirmFragment fills mErrorInfo before it starts this screen.
 */
package messager.app.im.ui.fragment.detial.group.invitate_invalid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.app.base.base.BaseFragment;
import common.app.base.view.RoundImageView;
import common.app.base.view.TopBackBar;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;

public class InvitateInvalidFragment extends BaseFragment {
    /**
     * These views are looked up by id in initView rather than through a generated binding, so they
     * stay null until initView has run.
     */
    TopBackBar mGroupInvitateConfirmTopbar;
    RoundImageView mGroupInvitateConfirmIco;
    TextView mGroupInvitateConfirmName;
    TextView mGroupInvitateInvalidTips;

    private ImGroup mImGroup;

    public static Intent getGroupIntent(Context context, ImGroup group) {
        return InvitateInvalidFragment.getParIntent(context, group,
                InvitateInvalidFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isOnSavedInstanceState) {
        super.getBundleData(true);
        if (mParamData instanceof ImGroup) {
            ImGroup ImGroup = (ImGroup) mParamData;
            mImGroup = ImGroup;
        }
    }

    /**
     * The base class inflates this layout, so every id looked up in initView must exist in it.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invitate_invalid;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mGroupInvitateConfirmTopbar = (TopBackBar) view.findViewById(R.id.group_invitate_invalid_topbar);
        mGroupInvitateConfirmIco = (RoundImageView) view.findViewById(R.id.group_invitate_invalid_ico);
        mGroupInvitateConfirmName = (TextView) view.findViewById(R.id.group_invitate_invalid_name);
        mGroupInvitateInvalidTips = (TextView) view.findViewById(R.id.group_invitate_invalid_tips);
        mGroupInvitateConfirmTopbar
                .setLeftTv(v -> {
                    mActivity.finish();
                })
                .setMiddleTv(R.string.group_invitate_title, R.color.default_titlebar_title_color);

        ShowImageUtils.loadAvatar(mActivity, mImGroup.getGroupLogo(), mGroupInvitateConfirmIco);
        mGroupInvitateConfirmName.setText(mImGroup.getGroupName());
        // Shows whatever text the caller stored; the confirm screen sets it from a string resource
        // before it starts this one.
        mGroupInvitateInvalidTips.setText(mImGroup.mErrorInfo);
    }
}
