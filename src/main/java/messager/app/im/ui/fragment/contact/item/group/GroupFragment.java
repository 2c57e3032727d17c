/*
 * Lists the user's groups with a footer showing the count, and routes a tapped group to one of
 * three actions. initView builds a GroupPresenter over the same mGroups list the adapter reads;
 * the presenter fills it and calls showData, which updates the footer and visibility. A tap
 * forwards a pending message when ForwardFragment holds forward data, and otherwise opens the
 * conversation. It hands off to a publish screen instead when share text was set through setShare.
 * setShare and setIsIcreate must be called before initView, because the click handler and the
 * presenter read those fields.
 */
package messager.app.im.ui.fragment.contact.item.group;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.ImGroup;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.DisplayUtils;
import common.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentGroupBinding;
import messager.app.im.pojo.ForwardData;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.contact.item.group.adapter.GroupAdapter;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

/**
 * 群列表
 */
public class GroupFragment extends BaseFragment<GroupContract.Presenter, FragmentGroupBinding> implements GroupContract.View {
    private View mButtomView;
    private List<ImGroup> mGroups = new ArrayList<>();
    private GroupAdapter mGroupAdapter;
    private ForwardData mForwardData;
    private String sharestr = "";
    private String shareurl;
    private String path = "";
    /**
     * Handed to GroupPresenter, where a non-empty value selects the repository query that takes it
     * as a parameter.
     */
    private String is_icreate = "";

    public void setShare(String sharestr,String path ,List<String> shareimglist, String shareurl) {
        this.sharestr = sharestr;
        this.path = path;
        this.shareimglist = shareimglist;
        this.shareurl = shareurl;
    }
    private List<String> shareimglist;

    public void setIsIcreate(String is_icreate){
        this.is_icreate = is_icreate;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Only pull-down is enabled, since the presenter loads the whole list in one request.
        mBinding.refreshView.onlyPullDown();
        // The presenter clears mGroups and sets itself as this view's presenter, so it must come
        // before the adapter is created.
        new GroupPresenter(this, mGroups ,is_icreate);
        mGroupAdapter = new GroupAdapter(mActivity, mGroups, mPresenter);
        // The footer is inflated once and reused. showData casts it to TextView, so the root of
        // the contact_buttom_count layout must be a TextView.
        mButtomView = LayoutInflater.from(mActivity).inflate(R.layout.contact_buttom_count, null);
        mBinding.groupList.addFooterView(mButtomView, null, true);
        mBinding.groupList.setFooterDividersEnabled(false);
        mBinding.groupList.setAdapter(mGroupAdapter);
        mPresenter.subscribe();

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh calls subscribe again, which registers the content observer once more
                // and reloads the full list.
                mPresenter.subscribe();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        mBinding.groupList.setOnItemClickListener((parent, itemView, position, id) -> {
            // A tap on the footer has position equal to getCount(), so it is skipped.
            if (position <= mGroupAdapter.getCount() - 1) {
                ImGroup group = (ImGroup) mGroupAdapter.getItem(position);

                // Empty share text, the default, means no share is in progress.
                if ("".equals(sharestr)){
                    if (ForwardFragment.mForardData != null){
                        // When this group's mute setting is on, a toast tells the user they are
                        // muted and nothing is forwarded.
                        if (SpUtil.getSpeakfSetting(group.groupId)){
                            ToastUtil.showToast("您已被禁言");
                            return;
                        }else{
                            // The shared forward data is filled in with the target group before
                            // the dialog reads it.
                            ForwardFragment.mForardData.setChatId(group.groupId);
                            ForwardFragment.mForardData.setName(group.groupName);
                            ForwardFragment.mForardData.setLogo(group.groupLogo);
                            ForwardFragment.mForardData.setGroup(true);
                            ForWardDialog forWardDialog = ForWardDialog.newInstance(ForwardFragment.mForardData);
                            forWardDialog.show(getChildFragmentManager(), forWardDialog.getClass().getSimpleName());
                        }

                    } else {
                        // The Chat here is built from groupId and groupName.
                        Chat chat = new Chat(1, group.groupId, group.groupName);
                        targetFragment4P(ConversionFragment.class.getName(), chat);
                    }
                }else{
                    try {
                        // The publish screen is loaded by class name, and any failure to find or
                        // start it is caught, leaving the tap with no effect.
                        Class<?> clazz = Class.forName("com.app.my.publishdynamic.Publish");
                        Intent intent = new Intent(getActivity(), clazz);
                        intent.putExtra("sharetext", sharestr);
                        intent.putExtra("shareurl", shareurl);
                        intent.putExtra("groupId", group.getGroupId());
                        // The cast requires that setShare was given an ArrayList.
                        intent.putStringArrayListExtra("imglist", (ArrayList<String>) shareimglist);
                        startActivity(intent);
                        // The hosting activity closes once the publish screen starts.
                        getActivity().finish();
                    }catch (Exception e){

                    }

                }

            }
        });
    }

    @Override
    public void showData() {
        TextView footView = (TextView) mButtomView;
        // For example, with 12 groups the footer shows the group_item_count string formatted with
        // "12", centered at a height of 50dp.
        footView.setHeight(DisplayUtils.dp2px(getContext(), 50));
        footView.setGravity(Gravity.CENTER);
        footView.setText(String.format(getString(R.string.group_item_count), String.valueOf(mGroups.size())));
        mGroupAdapter.notifyDataSetChanged();
        // With no groups the whole refresh layout, list included, is hidden.
        if (mGroups.size() < 1){
            mBinding.refreshView.setVisibility(View.GONE);
        }else{
            mBinding.refreshView.setVisibility(View.VISIBLE);
        }
        mBinding.refreshView.refreshFinish(0);
    }
}
