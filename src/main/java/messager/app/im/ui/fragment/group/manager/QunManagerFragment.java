/*
 * Shows a group's managers in a six-column grid and sends the add and delete tiles to
 * SetManagerFragment with a ManageType naming the mode and group. The group id arrives as the
 * fragment parameter. initData creates the presenter and adapter. onResume asks the presenter for
 * the managers, and the answer comes back through showGroupInfo.
 */
package messager.app.im.ui.fragment.group.manager;

import androidx.recyclerview.widget.GridLayoutManager;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.Friends;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentManagerBinding;
import messager.app.im.pojo.ManageType;
import messager.app.im.ui.fragment.group.manager.select.SetManagerFragment;

/**
 * 群组管理
 */
public class QunManagerFragment extends BaseFragment<QunManagerContract.Presenter, FragmentManagerBinding> implements QunManagerContract.View {

    /**
     * The adapter holds this same list instance, so showGroupInfo refills it in place. Assigning a
     * new list would leave the adapter showing stale data.
     */
    private ArrayList<Friends> mFriendsSelected = new ArrayList<>();
    private ManageSaveAdapter mIconListRvAdapter;
    private String groupId;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the grid picks up any change made while another screen was
        // in front.
        mPresenter.getGroupManager(groupId);
    }

    @Override
    protected void initView(android.view.View mRootView) {
        // Reads groupId before any request uses it. Only a String parameter is taken; otherwise
        // groupId stays null.
        getBundleData(true);
        mBinding.topManager.setLeftTv(R.string.group_manager, R.color.default_titlebar_title_color, v -> getActivity().finish());
    }

    @Override
    protected void initData() {
        new QunManagerPresenter(this);
        mIconListRvAdapter = new ManageSaveAdapter(mActivity, mFriendsSelected);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 6);
        mBinding.selectMemberManager.setLayoutManager(gridLayoutManager);
        mBinding.selectMemberManager.setAdapter(mIconListRvAdapter);
        mIconListRvAdapter.setOnItemClickListener(new ManageSaveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position, Friends friends) {

            }

            @Override
            public void onItemClickDel(android.view.View view, int position, boolean isDel) {
                // Both tiles open the same screen; only the mode string in ManageType differs.
                ManageType manageType = new ManageType("SELECT_DELETE", groupId);
                targetFragment4P(SetManagerFragment.class.getName(), manageType);
            }

            @Override
            public void onItemClickAdd(android.view.View view, int position) {
                ManageType manageType = new ManageType("SELECT_ADD", groupId);
                targetFragment4P(SetManagerFragment.class.getName(), manageType);
            }

            @Override
            public void onItemClickDetial(android.view.View view, int position, Friends friends) {

            }
        });
    }

    @Override
    protected void getBundleData(boolean force) {
        super.getBundleData(true);
        if (mParamData instanceof String) {
            groupId = (String) mParamData;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showGroupInfo(List<Friends> friendsSelected) {
        // Clears, then copies, so a null reply empties the grid down to the single add tile.
        if (mFriendsSelected.size() > 0)
            mFriendsSelected.clear();
        if (friendsSelected != null) {
            mFriendsSelected.addAll(friendsSelected);
        }
        mIconListRvAdapter.notifyDataSetChanged();
    }
}
