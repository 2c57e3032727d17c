/*
 * Shows followed contacts in a list with a search header, a right-edge letter index and an
 * empty-state view. One list instance is shared by the presenter, which clears and refills it, and
 * by the adapter; the presenter then calls showData to update visibility and redraw. Tapping the
 * header posts a search event over RxBus, tapping a contact opens its conversation, and dragging
 * over the index scrolls to the first contact with the touched letter.
 */
package messager.app.im.ui.fragment.contact.item.focus;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.utils.DisplayUtils;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentNewFocusBinding;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.focus.adapter.NewFocusAdapter;
import messager.app.im.ui.fragment.contact.item.friends.adapter.SearchFriendsAdapter;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

public class FocusFragment extends BaseFragment<FocusContract.Presenter, FragmentNewFocusBinding> implements FocusContract.View {
    
    /**
     * Shared with the presenter and the adapter; its contents are replaced in place, and the field
     * is never reassigned after initView.
     */
    private ArrayList<Friends> mData;
    private NewFocusAdapter mFocusAdapter;
    private SearchFriendsAdapter mSearchFriendsAdapter;
    private LinearLayoutManager mLayoutManager;
    private Search mSearch;
    private int mHeight;
    
    @Override
    protected void initView(View view) {
        super.initView(view);
        
        mData = new ArrayList<>();
        // The presenter keeps this same list, so it must exist first; the subscribe call on the
        // next line relies on this constructor having passed itself to setPresenter.
        new FocusPresenter(this, mData);
        mPresenter.subscribe();
        
        // The list is still empty here, so the empty view shows until the presenter's first reload
        // calls showData.
        initEmptyView();
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.focusNewReList.setLayoutManager(mLayoutManager);
        mBinding.focusNewReList.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 0xe8e8e8, mActivity, R.dimen.dimen_12dp,
            R.dimen.dp_20));
        mFocusAdapter = new NewFocusAdapter(mData, mActivity);
        mBinding.focusNewReList.setAdapter(mFocusAdapter);
        initNormalEvent();
        
        mBinding.focusNewRightContainer.setData();
        mBinding.focusNewRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int pos, String tip, boolean isShow) {
                mBinding.focusNewRightContainer.showTip(tip, isShow, mBinding.focusNewTvCenterTip);
                // A linear scan for the first contact whose letter matches the touched tip; it
                // scrolls there and stops, and does nothing if no contact has that letter.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).firstPinyin.equals(tip)) {
                        mBinding.focusNewRightContainer.scrollTo(i, mBinding.focusNewReList, mLayoutManager);
                        break;
                    }
                }
            }
        });
    }
    
    private void initNormalEvent() {
        mFocusAdapter.setOnItemClickListener((position, data, view) -> {
            // Position 0 is the search header; every other row maps to a contact.
            if (position == 0) {
                searchRouter(view);
            } else {
                
                Chat chat = new Chat(0, data.getAccount(), data.getNickName(), data.avatar);
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });
    }
    
    private void initSearchEvent() {
        mSearchFriendsAdapter.setOnItemClickListener((position, data, view) -> {
            if (position == 0) {
                searchRouter(view);
            }
        });
    }
    
    private void searchRouter(View view) {
        //跳转到搜索
        int[] location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        view.getLocationOnScreen(location);
        mBinding.focusNewReList.getLayoutParams();
        // Screen Y minus the status bar height gives the header's offset below the status bar,
        // e.g. 300 - 72 = 228.
        mHeight = location[1] - DisplayUtils.getStatusBarHeight();
        mSearch = new Search(2, mHeight);
        RxBus.getInstance().post(mSearch);
    }
    
    private void initEmptyView() {
        boolean isEmpty = mData.isEmpty();
        mBinding.focusNewEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.focusNewRightContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public void showData() {
        initEmptyView();
        // Overrides the index visibility that initEmptyView just set: the index shows only above
        // 20 contacts, so 15 contacts hide it and 25 show it.
        mBinding.focusNewRightContainer.setVisibility(mData.size() > 20 ? View.VISIBLE : View.GONE);
        mFocusAdapter.notifyDataSetChanged();
    }
}
