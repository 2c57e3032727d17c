/*
 * Shows a paged list of groups with pull-to-refresh and load-more, and opens a group's detail or
 * browse page on tap. initView builds an AllGroupPresenter over the same mGroups list that the
 * GroupAdapter reads. The presenter fills that list and calls showData, which toggles the empty
 * view and notifies the adapter. The paging state lives in the presenter's static page counter,
 * which a refresh resets to 1.
 */
package messager.app.im.ui.fragment.contact.item.group;

import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.ImGroup;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import messager.app.databinding.FragmentAllgroupBinding;
import messager.app.im.pojo.ForwardData;
import messager.app.im.ui.fragment.contact.item.group.adapter.GroupAdapter;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.detial.group.GDetialFragment;
import messager.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;

/**
 * 群列表
 */
public class AllGroupFragment extends BaseFragment<GroupContract.Presenter, FragmentAllgroupBinding> implements GroupContract.View {
    private List<ImGroup> mGroups = new ArrayList<>();
    private GroupAdapter mGroupAdapter;
    private ForwardData mForwardData;
    private String sharestr = "";
    private String shareurl;
    private String path = "";
    public void setShare(String sharestr,String path ,List<String> shareimglist, String shareurl) {
        this.sharestr = sharestr;
        this.path = path;
        this.shareimglist = shareimglist;
        this.shareurl = shareurl;
    }
    private List<String> shareimglist;

    @Override
    protected void initView(View view) {
        super.initView(view);


        // The presenter constructor clears mGroups and hands itself to this view through
        // setPresenter, so it has to run before the adapter is built with mPresenter.
        new AllGroupPresenter(this, mGroups);
        mGroupAdapter = new GroupAdapter(mActivity, mGroups, mPresenter);

        mBinding.contentView.setFooterDividersEnabled(false);
        mBinding.contentView.setAdapter(mGroupAdapter);
        // subscribe registers the content observer and loads the first page.
        mPresenter.subscribe();
        // Takes whatever forward data ForwardFragment holds statically at this moment.
        mForwardData = ForwardFragment.mForardData;

        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting page makes the presenter clear the list when the first page arrives.
                AllGroupPresenter.page = 1;
                mPresenter.getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more asks for the page the presenter's counter points to, which only
                // advances after a non-empty page.
                mPresenter.getData();
            }
        });

        mBinding.contentView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Positions past the adapter's last item are ignored.
            if (position <= mGroupAdapter.getCount() - 1) {
                ImGroup group = (ImGroup) mGroupAdapter.getItem(position);

                // mInGroup 1 opens the group detail with a Chat built from the numeric id. Any
                // other value opens the browse page with the id as a string.
                if (group.mInGroup == 1) {
                    Chat   chat = new Chat(1, group.id + "", group.groupName);
                    targetFragment4P(GDetialFragment.class.getName(), chat);
                } else {
                    targetFragment4S(GroupBrowserFragment.class.getName(), group.id + "");
                }

            }
        });
    }

    @Override
    public void showData() {
        if (mGroups == null || mGroups.size() < 1) {
            mBinding.groupEmpty.setVisibility(View.VISIBLE);
            mBinding.refreshView.setVisibility(View.GONE);
        } else {
            mBinding.groupEmpty.setVisibility(View.GONE);
            mBinding.refreshView.setVisibility(View.VISIBLE);
        }
        // Both the refresh and load-more states are finished on every result, errors included,
        // since the presenter also calls showData from onError.
        mBinding.refreshView.refreshFinish(0);
        mBinding.refreshView.loadmoreFinish(0);
        mGroupAdapter.notifyDataSetChanged();
    }
}
