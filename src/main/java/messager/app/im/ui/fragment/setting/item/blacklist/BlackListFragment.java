/*
 * Lists blocked users in a RecyclerView with a right-side letter index that jumps to the first
 * user filed under a touched letter. initView gives BlackListPresenter the same list the adapter
 * reads, so the presenter fills mData and then calls showData to refresh the empty state and the
 * adapter. Tapping the first row opens the blacklist search screen. Any other row opens that
 * user's detail screen with a Chat built from the user.
 */
package messager.app.im.ui.fragment.setting.item.blacklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.BlackUser;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentBlackListBinding;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.setting.item.blacklist.adapter.BlackListAdapter;
import messager.app.im.ui.fragment.setting.item.blacklistsearch.BlackListSearchFragment;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

/**
 * 黑名单
 */
public class BlackListFragment extends BaseFragment<BlackListFragmentContract.Presenter, FragmentBlackListBinding>
        implements BlackListFragmentContract.View {

    /**
     * Builds the intent through the base-class helper, passing this fragment's class name.
     */
    public static Intent getEmptyIntent(Context context) {
        return getEmptyIntent(context, BlackListFragment.class.getName());
    }


    private LinearLayoutManager mLayoutManager;
    /**
     * Labels for the right-side index view, filled in by iniRecyData.
     */
    private ArrayList<String> mAlphIndex;
    private BlackListAdapter mBlackListAdapter;
    /**
     * Shared with the presenter and the adapter: the presenter clears and refills it in place, so
     * it must stay the same list object for the adapter to see updates.
     */
    private ArrayList<BlackUser> mData;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mAlphIndex = new ArrayList<>();

        mBinding.imBlackListTopbar.setLeftTv(v -> mActivity.finish())
                .setMiddleTv(R.string.balck_list,
                        R.color.default_titlebar_title_color);
        mData = new ArrayList<>();
        // The presenter's constructor registers itself through setPresenter, so it must be created
        // before mPresenter.subscribe() below.
        new BlackListPresenter(this, mData);
        // 订阅
        mPresenter.subscribe();

        mBlackListAdapter = new BlackListAdapter(mData, mActivity);
        // This runs before any data arrives, so with the list still empty the empty view shows and
        // the index container is hidden until showData runs.
        initEmptyView();

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.imBlackListList.setLayoutManager(mLayoutManager);
        mBinding.imBlackListList.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, Color.LTGRAY, mActivity));
        mBinding.imBlackListList.setAdapter(mBlackListAdapter);
        iniRecyData();
    }

    private void iniRecyData() {
        mBlackListAdapter.setOnItemClickListener((position, bean, view) -> {
            // Position 0 opens the search screen instead of a user's detail.
            if (position == 0) {
                targetFragment(BlackListSearchFragment.class.getName());
            } else {
                Chat chat = new Chat(0
                        , bean.getAccount(), bean.getNickName(), bean.avatar);
                targetFragment4P(DetailFragment.class.getName(), chat);
            }
        });
        // 添加字母索引
        mAlphIndex.clear();
        // The index holds the "up" and "star" labels, then A through Z (char 65 is 'A'), then "#",
        // which is 29 entries in all.
        mAlphIndex.add(getString(R.string.contact_up));
        mAlphIndex.add(getString(R.string.contact_star));
        for (int i = 0; i < 26; i++) {
            mAlphIndex.add(String.valueOf((char) (65 + i)));
        }
        mAlphIndex.add("#");
        mBinding.imBlackListContainer.setData(mAlphIndex);
        mBinding.imBlackListContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int textPosition, String indexStr, boolean showTip) {
                if (showTip) {
                    mBinding.imBlackListCenterTip.setVisibility(View.VISIBLE);
                    mBinding.imBlackListCenterTip.setText(indexStr);
                } else {
                    mBinding.imBlackListCenterTip.setVisibility(View.INVISIBLE);
                }

                // Scans mData for the first user whose firstPinYin equals the touched label. "#"
                // matches the users the presenter filed as non-letters, and a label with no user
                // leaves the list where it is.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).firstPinYin.equals(indexStr)) {// 根据索引字母找到指定对应的联系人位置
                        mBinding.imBlackListList.stopScroll();// 先停止RecyclerView本身的惯性滚动

                        //使RecyclerView跳转到指定位置
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                        // With first visible 5 and last visible 12: target 3 uses
                        // scrollToPosition; target 8 reads child 3 and scrolls by its top so it
                        // lines up at the top; target 20 uses scrollToPosition, which scrolls only
                        // until it becomes visible.
                        if (i <= firstVisibleItemPosition) {// 如果要滚动到index的position在当前屏幕内前一页
                            // 直接跳转到指定位置
                            mBinding.imBlackListList.scrollToPosition(i);
                        } else if (i <= lastVisibleItemPosition) {// 对于当前屏幕可见，滚动对应偏移量
                            View child = mBinding.imBlackListList.getChildAt(i - firstVisibleItemPosition);
                            int top = child.getTop();
                            mBinding.imBlackListList.scrollBy(0, top);
                        } else {// 如果要滚动到index的position在当前屏幕内后一页,先跳转到当前屏幕即可
                            mBinding.imBlackListList.scrollToPosition(i);
                        }
                        break;
                    }
                }
            }
        });
    }

    private void initEmptyView() {
        boolean isEmpty = mData.isEmpty();
        // The empty view and the list container are always shown one at a time, depending on
        // whether mData has entries.
        mBinding.imBlackListEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.imBlackListContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showData() {
        initEmptyView();
        // Refreshes the empty state first, then tells the adapter that the shared list has
        // changed.
        mBlackListAdapter.notifyDataSetChanged();
    }
}
