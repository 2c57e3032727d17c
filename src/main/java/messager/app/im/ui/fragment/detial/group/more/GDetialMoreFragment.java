/*
 * Lists a group's members in a grid, with a search box and action tiles for inviting or removing
 * members. The fragment, its adapter and GDetialMorePresenter share one member list: the presenter
 * refills it and calls showMember, which only tells the adapter to redraw. Taps are routed by
 * position and by whether the current account owns or manages the group. An OK result from a
 * screen started here reloads the list.
 */
package messager.app.im.ui.fragment.detial.group.more;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.event.Notice;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentGdetialMoreBinding;
import messager.app.im.pojo.GroupType;
import messager.app.im.ui.fragment.detial.group.adapter.GroupMemberAdapter;
import messager.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.group.select_meb.CreateGroupFragment;

public class GDetialMoreFragment extends BaseFragment<GDetialMoreContract.Presenter,
        FragmentGdetialMoreBinding>
        implements GDetialMoreContract.View {
    private static final String TAG = "GDetialMoreFragment";
    /**
     * Read by the click handling for its owner, managers and invite settings; initView closes the
     * screen when it is missing.
     */
    private ImGroup mGroup;
    private String mGroupId;

    private GroupMemberAdapter mMemberAdapter;
    /**
     * The adapter and the presenter hold this same instance, and the presenter fills it in place,
     * so it must not be swapped for a new list.
     */
    private List<GroupMember> mGroupMembers = new ArrayList<>();
    private boolean isOwner = false;
    private Account mAccount;

    @Override
    protected void getBundleData(boolean isOnSavedInstanceState) {
        super.getBundleData(true);
        if (mParamData instanceof ImGroup) {
            ImGroup group = (ImGroup) mParamData;
            mGroup = group;
            mGroupId = group.groupId;
        }
    }

    @Override
    public void succeed(Object msg) {
        // Only a Notice with mType 9 closes the screen; all other messages are ignored here.
        if (msg instanceof Notice && 9 == ((Notice) msg).mType) {
            mActivity.finish();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if(mGroup == null) {
            if (mActivity != null) {
                mActivity.finish();
            }
            return;
        }
        mBinding.gdetialMember.setLeftTv(v -> {
            mActivity.finish();
        }).setMiddleTv(R.string.gdetial_more_titel, R.color.default_titlebar_title_color);
        mAccount = AppApplication.getInstance().getAccount();
        mMemberAdapter = new GroupMemberAdapter(mActivity, mGroupMembers, mGroup.groupOwner, mGroup.managers);
        mBinding.gdetialMoreX.setAdapter(mMemberAdapter);
        // The presenter sets mPresenter and empties the shared list, so it has to exist before
        // getMembers is called.
        new GDetialMorePresenter(this,mGroupMembers);
        mPresenter.getMembers(mGroupId);
        mBinding.gdetialSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or all-whitespace query reloads the full list; anything else searches
                // by the trimmed text. Each edit starts a new request, and the presenter drops the
                // one before it.
                String text = mBinding.gdetialSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mPresenter.getMembers(mGroupId);
                } else {
                    mPresenter.searchGroup(text, mGroupId);
                }
            }
        });
        mBinding.gdetialMoreX.setOnItemClickListener((parent, view1, position, id) -> {
            // count includes the action tiles. For example, with count 6 an owner or manager sees
            // members at positions 0 to 3, invite at 4 and remove at 5.
            int count = mMemberAdapter.getCount();
            // isOwner() also pushes the owner flag to the adapter, so it runs on every tap, before
            // the manager check.
            if (isOwner() || mGroup.managers.contains(mAccount.innerAccount)) {
                LogUtil.i("GDetialMoreFragment", "count:"+count+"\tposition:"+position);
                // For the owner or a manager the last item removes members, the one before it invites
                if (position == (count - 1)) {
                    // Started for a result so that onActivityResult reloads the list after members
                    // are removed.
                    targetFragment4SForResult(DelMemberFragment.class.getName(), mGroupId);
                } else if (position == count - 2) {
                    GroupType type = new GroupType("GROUP_INVITE", mGroupId, 1);
                    targetFragment4P(CreateGroupFragment.class.getName(), type);
                    mActivity.overridePendingTransition(R.anim.up_down_enter, R.anim.up_down_exit);
                } else {
                    GroupMember mem = (GroupMember) mMemberAdapter.getItem(position);
                    if (mem.account != null && mem.account.equals(mAccount.innerAccount)) {
                        //MySettingActivity
                        ActivityRouter.startActivity(mActivity, "com.app.my.setting.MySettingActivity");
                    } else {
                        Chat chat = new Chat(0
                                , mem.getAccount()
                                ,mem.getNickName()
                        );
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            } else {
                // Other members have only one action tile, the last one.
                if (position == (count - 1)) {
                    // Invites are refused with a message unless allowInvites is 1. After that,
                    // state is 1 unless inviteNeedConfirm is 1. For example, inviteNeedConfirm 1
                    // gives state 0, and inviteNeedConfirm 0 gives state 1.
                    int state = 0;
                    if (mGroup != null) {
                        if (mGroup.allowInvites() != 1) {
                            showMsg(getString(R.string.only_qunzhu_invitation));
                            return;
                        }
                    }
                    if (mGroup == null || mGroup.inviteNeedConfirm() != 1) {
                        state = 1;
                    }
                    GroupType type = new GroupType("GROUP_INVITE", mGroupId, state);
                    targetFragment4P(CreateGroupFragment.class.getName(), type);
                } else {
                    GroupMember mem = (GroupMember) mMemberAdapter.getItem(position);
                    LogUtil.i("GDetialMoreFragment", mem.account+"\t"+mAccount.innerAccount);
                    if (mem.account != null && mem.account.equals(mAccount.innerAccount)) {
                        ActivityRouter.startActivity(mActivity, "com.app.my.setting.MySettingActivity");
                    } else {
                        Chat chat = new Chat(0
                                , mem.getAccount()
                                ,mem.getNickName()
                        );
                        targetFragment4P(DetailFragment.class.getName(), chat);
                    }
                }
            }
        });
    }

    /**
     * Recomputes ownership from the current account on every call and passes it to the adapter;
     * when mGroup is null it returns the last cached value.
     */
    private boolean isOwner() {
        if (mGroup != null) {
            isOwner = AppApplication.getInstance().getAccount()
                    .innerAccount.equals(mGroup.groupOwner);
            mMemberAdapter.setOwner(isOwner);
        }
        return isOwner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen started for a result from here that
        // returns OK triggers a full reload.
        if(resultCode == Activity.RESULT_OK){
            mPresenter.getMembers(mGroupId);
        }
    }

    @Override
    public void showMember() {
        mMemberAdapter.notifyDataSetChanged();
    }
}
