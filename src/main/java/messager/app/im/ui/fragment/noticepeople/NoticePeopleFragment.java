/*
 * Shows the members of one group so the user can pick one member or all of them, and returns the
 * choice to the calling activity as an activity result. The ImGroup passed in the bundle supplies
 * the group id. initView builds a NoticePeoplePresenter, which registers itself as mPresenter and
 * fills the mGroupMembers list. NoticePeopleAdapter reads that same list, so showMember only has
 * to toggle the empty view and notify the adapter. Typing in the search box switches between a
 * full reload and a keyword search, and both results land in that list.
 */
package messager.app.im.ui.fragment.noticepeople;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentNoticePeopleBinding;
import messager.app.im.ui.fragment.noticepeople.adapter.NoticePeopleAdapter;

public class NoticePeopleFragment extends BaseFragment<NoticePeopleContract.Presenter, FragmentNoticePeopleBinding> implements NoticePeopleContract.View {
    private static final String TAG = "AddFriendsFragment";
    private Account mAccount;
    /**
     * Result codes set on the host activity: SELECT_MEMBER carries one GroupMember under "member",
     * and SELECT_MEMBERS carries a comma-joined account string under "memberuid".
     */
    public static int SELECT_MEMBER = 0x4562;
    public static int SELECT_MEMBERS = 0x4563;
    private ImGroup mGroup;
    private String mGroupId;
    /**
     * One list instance shared with the presenter and the adapter; it is changed in place and
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<GroupMember> mGroupMembers = new ArrayList<>();
    private NoticePeopleAdapter mAdapter;


    @Override
    protected void getBundleData(boolean keepData) {
        // Passes true to the base whatever keepData is; only an ImGroup parameter sets mGroup and
        // mGroupId, otherwise mGroupId stays null.
        super.getBundleData(true);
        if (mParamData instanceof ImGroup) {
            mGroup = (ImGroup) mParamData;
            mGroupId = mGroup.groupId;
        }
    }

    public static Intent getIntent(Context context) {
        return BaseFragment.getEmptyIntent(context, NoticePeopleFragment.class.getName());
    }

    /**
     * Finishes the activity when the event is a Notice whose mType is 9; every other event is
     * ignored.
     */
    @Override
    public void succeed(Object event) {
        if (!(event instanceof Notice)) {
            return;
        }
        Notice notice = (Notice) event;
        if (9 == notice.mType) {
            mActivity.finish();
            return;
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.gdetialSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit: a blank or whitespace-only query reloads the whole group, and
            // any other text searches by its trimmed form.
            @Override
            public void afterTextChanged(Editable s) {
                String keywords = mBinding.gdetialSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    mPresenter.getMembers(mGroupId);
                }else{
                    mPresenter.searchGroup(keywords, mGroupId);
                }
            }
        });
        mAccount = AppApplication.getInstance().getAccount();
        // The presenter constructor calls setPresenter on this fragment, which is what makes
        // mPresenter non-null for the next line.
        new NoticePeoplePresenter(this, mGroupMembers);
        mPresenter.getMembers(mGroupId);

        new NoticePeoplePresenter(this, mGroupMembers);
        mBinding.contactAddTopBar.setLeftTv(R.string.el_notice_people, R.color.default_titlebar_left_color, v -> {
            mActivity.finish();
        });
        // The adapter must wrap mGroupMembers itself, because the presenter only refills that
        // list.
        mAdapter = new NoticePeopleAdapter(getContext(), mGroupMembers);
        mBinding.listview.setAdapter(mAdapter);
        mPresenter.subscribe();
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter renders. Picking the logged-in user's
                // own account (innerAccount) shows a toast and keeps the screen open; any other
                // member goes into the result intent and the activity closes.
                GroupMember member = mGroupMembers.get(position);
                LogUtil.i(TAG, member.account + "\t" + mAccount.innerAccount);
                if (member.account != null && member.account.equals(mAccount.innerAccount)) {
                    ToastUtil.showToast(getString(R.string.el_notice_people_no));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("member", member);
                mActivity.setResult(SELECT_MEMBER, intent);
                mActivity.finish();
            }
        });
        // Joins every member account except the current user's, each followed by a comma; for
        // accounts a, b and the user's own u this gives "a,b,".
        mBinding.tvAllMemeber.setOnClickListener(v -> {
            int size = mGroupMembers.size();
            StringBuilder memberuid = new StringBuilder();
            for (int i = 0; i < size; i++) {
                GroupMember item = mGroupMembers.get(i);
                if (item.account != null && item.account.equals(mAccount.innerAccount)) {
                    continue;
                }
                memberuid.append(item.account);
                memberuid.append(",");
            }
            Intent intent = new Intent();
            intent.putExtra("memberuid", memberuid.toString());
            mActivity.setResult(SELECT_MEMBERS, intent);
            mActivity.finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any successful result reloads the full member list, whatever
        // the requestCode.
        if (resultCode == -1) {
            mPresenter.getMembers(mGroupId);
        }
    }


    @Override
    public void showMember() {
        if (mGroupMembers.size() > 0) {
            if (mBinding.nodata != null) {
                mBinding.nodata.setVisibility(View.GONE);
            }
        } else {
            if (mBinding.nodata != null) {
                mBinding.nodata.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
