/*
 * Lets the user name a group for the members passed in as the fragment's parameter, and asks the
 * presenter to create it. When creation yields a group, the fragment takes one of two paths. If a
 * forward is pending, it fills in the shared ForwardFragment.mForardData and shows ForWardDialog.
 * Otherwise it opens the new group's conversation and closes the activity.
 */
package messager.app.im.ui.fragment.group;

import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.ImGroup;

import messager.app.R;
import messager.app.databinding.FragmentGroupNameBinding;
import messager.app.im.pojo.ForwardData;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

public class GroupNameFragment
        extends BaseFragment<GroupNameContract.Presenter, FragmentGroupNameBinding>
        implements GroupNameContract.View {

    private static final String TAG = "GroupNameFragment";
    private ForwardData mForwardData;
    private String memberIds;
    @Override
    protected void getBundleData(boolean hasBundleData) {
        super.getBundleData(true);
        // memberIds is taken only when the parameter is a String; otherwise it stays null and is
        // sent as null.
        if (mParamData instanceof String){
            memberIds =(String) mParamData;
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The presenter hands itself to this view through setPresenter, so the new instance is not
        // stored here.
        new GroupNamePresenter(this);
        mBinding.groupNameTopBar.setLeftTv(R.string.set_group_name, R.color.default_text_color, view -> mActivity.finish());
        mForwardData = ForwardFragment.mForardData;
        mBinding.groupNameBtCreate.setOnClickListener(v1 -> {
            String gn = mBinding.groupNameEdName.getText().toString().trim();

            // Creates the group with the picked members sent as auth and an empty avatar.
            mPresenter.createGroup(gn,memberIds,"","");
        });
    }

    @Override
    public void toGroupConversion(ImGroup group) {
        // A non-null static forward record means this screen was reached while forwarding, so the
        // new group becomes the forward target instead of opening a chat.
        if (ForwardFragment.mForardData!=null){
            ForwardFragment.mForardData.setChatId(group.groupId);
            ForwardFragment.mForardData.setName(group.groupName);
            ForwardFragment.mForardData.setLogo(group.groupLogo);
            ForwardFragment.mForardData.setGroup(true);
            ForWardDialog.newInstance(ForwardFragment.mForardData).show(getChildFragmentManager(), TAG);
        }else{
            Chat chat = new Chat(group.groupId, group.groupName, group.invitePeople, 0);
            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }
    }

    @Override
    public void succeed(Object m) {
        if (m instanceof Notice){
            if (8==((Notice)m).mType){
                mActivity.finish();
            }
        }
    }
 
}
