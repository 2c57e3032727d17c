/*
 * Screen for handing group ownership to another member: it reads the group id, creates the
 * presenter, which hands itself to this view through setPresenter, and loads all members into a
 * list the presenter refills and the adapter shows. Typing in the search box asks the presenter to
 * replace that list with matches. Picking a member opens a confirmation dialog, and confirming
 * requests the transfer; on success the fragment posts a notice, closes the activity, shows a
 * toast and sends a group message naming the new owner.
 */
package messager.app.im.ui.fragment.group.changeowner;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.model.entity.GroupMember;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentChangeGroupOwnerBinding;
import messager.app.im.model.ImDataRepository;
import messager.app.im.ui.dialog.group_owner.GroupOwnerFragment;
import messager.app.im.ui.fragment.group.changeowner.adapter.ChangeGroupOwnerAdapter;

/**
 * 群主转让
 */

public class ChangeGroupOwnerFragment extends BaseFragment<ChangeGroupOwnerContract.Presenter, FragmentChangeGroupOwnerBinding>
        implements ChangeGroupOwnerContract.View {

    /**
     * Shared with the presenter and the adapter; the presenter clears and refills it in place,
     * then this fragment calls notifyDataSetChanged.
     */
    private List<GroupMember> mFriendsList = new ArrayList<>();
    private String mGroupId;

    private ChangeGroupOwnerAdapter mAdapter;

    /**
     * 待删除集合
     */
    private List<GroupMember> mDelList = new ArrayList<>();

    private GroupOwnerFragment mGroupOwnerFragment;

    @Override
    protected void getBundleData(boolean isFragment) {
        // Super is called with true whatever arrives; only a String left in mParamData becomes the
        // group id, otherwise mGroupId stays null.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            mGroupId = (String) mParamData;

        }
    }


    @Override
    protected void initView(View v) {
        super.initView(v);


        setLeftDrawable(mBinding.delLeftTv, R.drawable.top_left_drawable_selector);
        mBinding.delLeftTv.setOnClickListener((view) -> {
            mActivity.setResult(Activity.RESULT_CANCELED, null);
            mActivity.finish();
        });
        mBinding.delMiddleTv.setText("群主转让");
        // Must run before any mPresenter call below, since the presenter's constructor is what
        // hands itself to this view.
        new ChangeGroupOwnerPresenter(this, mFriendsList);

        mAdapter = new ChangeGroupOwnerAdapter(mActivity, mFriendsList);
        // Each tap builds a fresh confirmation dialog for that member; the transfer is requested
        // only from its OK callback.
        mAdapter.setOnClick((ck, groupMember) -> {
            mGroupOwnerFragment = GroupOwnerFragment
                    .getInstance(groupMember.nickName);
            mGroupOwnerFragment.show(getChildFragmentManager(), mGroupOwnerFragment.getTag());
            mGroupOwnerFragment.setIOk(() -> {
                // The name falls back from nickname to user name to an empty string; it only feeds
                // the success message, while the account picks the new owner.
                String nickname = TextUtils.isEmpty(groupMember.nickName) ?
                        (TextUtils.isEmpty(groupMember.userName) ? "" : groupMember.userName) : groupMember.nickName;
                mPresenter.changeGroupOwner(mGroupId, groupMember.account, nickname);
            });
        });
        mBinding.gdetialDelList.setAdapter(mAdapter);


        // Initial load of all members; results arrive through showMembers.
        mPresenter.getAllMember(mGroupId);

        mBinding.gdetialDelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, sends the trimmed text to the
                // presenter, whose result replaces the shown list.
                String trim = mBinding.gdetialDelSearch.getText().toString().trim();
                if (trim == null) {
                    trim = "";
                }
                mPresenter.searchFriends(trim, mGroupId);
            }
        });
    }

    @Override
    public void showMembers() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSuccess() {
        mActivity.finish();
    }

    @Override
    public void showSearchData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeSuccess(String nickname) {
        // Reached only when the repository result is true; the Notice goes out on the app-wide
        // RxBus before the activity closes.
        RxBus.getInstance().post(new Notice(13));
        mActivity.finish();

        Toast.makeText(mActivity,"群主转让成功",Toast.LENGTH_SHORT).show();
        // The group message is the new owner's name followed by text saying they became the group
        // owner.
        String content = nickname + "成为新的群主";
        ImDataRepository.getInstance().sendGroupNameChange(1,mGroupId,content);
    }
}
