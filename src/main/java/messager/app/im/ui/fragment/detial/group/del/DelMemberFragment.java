/*
 * Screen for removing members from a group whose id arrives as the fragment's parameter. initView
 * builds the presenter and the adapter on the same mFriendsList, so the presenter refills that
 * list and the view only calls notifyDataSetChanged. Row taps toggle the checkbox and mirror the
 * change in mDelList, whose size appears in the delete button's label. Pressing delete hands
 * mDelList to the presenter, and each change in the search text runs a new query. Success finishes
 * the activity with RESULT_OK, while the back control finishes it with RESULT_CANCELED.
 */
package messager.app.im.ui.fragment.detial.group.del;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.GroupMember;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentDelMemberBinding;
import messager.app.im.ui.fragment.detial.group.adapter.DelMemberAdapter;

/**
 * 描述：群删人 Fragment
 */
public class DelMemberFragment
        extends BaseFragment<DelMemberContract.Presenter, FragmentDelMemberBinding>
        implements DelMemberContract.View {
    private static final String TAG = "DelMemberFragment";
    private String               mGroupId;
    private List<GroupMember>     mFriendsList = new ArrayList<>();
    private List<GroupMember>     mDelList     = new ArrayList<>();
    private DelMemberAdapter     mAdapter;
    private String               mDelStr;

    @Override
    protected void getBundleData(boolean isRestore) {
        super.getBundleData(true);
        // mGroupId stays null when the parameter is not a String.
        if (mParamData instanceof String) {
            mGroupId = (String) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        setLeftDrawable(mBinding.delLeftTv, R.drawable.top_left_drawable_selector);
        mBinding.delLeftTv.setOnClickListener(v -> {
            mActivity.setResult(Activity.RESULT_CANCELED, null);
            mActivity.finish();
        });

        mBinding.delMiddleTv.setText(R.string.del_member);
        mDelStr = getString(R.string.delete);
        mBinding.delTv.setText(mDelStr);
        mBinding.delTv.setOnClickListener(v -> {
            // With nothing selected the tap does nothing.
            if (mDelList != null && mDelList.size() > 0) {
                mPresenter.deleteMembers(mGroupId, mDelList);
            }
        });

        // The presenter constructor calls setPresenter on this fragment, so mPresenter is set here
        // and must be before any mPresenter call below.
        new DelMemberPresenter(this, mFriendsList);

        // Shares mFriendsList with the presenter, so data loaded into that list shows after
        // notifyDataSetChanged.
        mAdapter = new DelMemberAdapter(mActivity, mFriendsList);
        mAdapter.setOnClick((ck, groupMember) -> {
            // The toggle follows the checkbox's current state; setChecked also fires the adapter's
            // checkbox listener, which keeps its own checked set in step with mDelList.
            if (ck.isChecked()) {
                ck.setChecked(!ck.isChecked());
                mDelList.remove(groupMember);
            } else {
                ck.setChecked(!ck.isChecked());
                mDelList.add(groupMember);
            }
            // Example: two members selected makes the label mDelStr followed by "(2)"; with none
            // it falls back to plain mDelStr.
            int size = mDelList.size();
            if (size > 0) {
                mBinding.delTv.setText(mDelStr + "(" + size + ")");
            } else {
                mBinding.delTv.setText(mDelStr);
            }
        });
        mBinding.gdetialDelList.setAdapter(mAdapter);
        // Runs after the adapter is attached, so showMembers has an adapter to notify when the
        // data arrives.
        mPresenter.getAllMember(mGroupId);


        mBinding.gdetialDelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key is trimmed, and an empty key is still sent to the presenter.
                String key = mBinding.gdetialDelSearch.getText().toString().trim();
                if (key == null) key = "";
                mPresenter.searchFriends(key, mGroupId);
            }
        });
    }

    @Override
    public void showMembers() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        mActivity.setResult(Activity.RESULT_OK, null);
        mActivity.finish();
    }

    @Override
    public void showSearchData() {
        mAdapter.notifyDataSetChanged();
    }


}
