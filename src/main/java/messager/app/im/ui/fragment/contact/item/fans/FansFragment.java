/*
 * Shows the user's fans as a scrollable list with a search row, a letter index bar and an
 * empty-state view. One ArrayList is created here and handed both to FansPresenter, which refills
 * it, and to NewFansAdapter, which renders it, so the three share that list by reference. Tapping
 * a row opens a conversation with that fan. Tapping the search row posts the tapped view's screen
 * offset on RxBus. Touching the index bar scrolls to the first fan whose firstPinyin matches the
 * letter.
 */
package messager.app.im.ui.fragment.contact.item.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.utils.DisplayUtils;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentNewFansBinding;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.fans.adapter.NewFansAdapter;
import messager.app.im.ui.fragment.contact.item.friends.adapter.SearchFriendsAdapter;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

public class FansFragment extends BaseFragment<FansContract.Presenter, FragmentNewFansBinding> implements FansContract.View {
  private ArrayList<Friends> mData;
  private NewFansAdapter mNewFansAdapter;
  private LinearLayoutManager mLayoutManager;
  private SearchFriendsAdapter mSearchFriendsAdapter;
  //搜索条在屏幕上的纵向位置
  private int mHeight;
  private Search mSearch;

  @Override protected void initView(View root) {
    super.initView(root);
    mData = new ArrayList<>();
    // The presenter's constructor calls setPresenter on this view, so it has to run before
    // mPresenter.subscribe(), which registers the content observer and starts the first load.
    new FansPresenter(this, mData);
    mPresenter.subscribe();
    //设置空view
    initEmptyView();
    mLayoutManager = new LinearLayoutManager(mActivity);
    mBinding.fansNewReList.setLayoutManager(mLayoutManager);
    mBinding.fansNewReList.addItemDecoration(
        new RecyclerViewDivider(LinearLayout.VERTICAL, 0xe8e8e8, mActivity, R.dimen.dimen_12dp, R.dimen.dp_20));
    //添加搜索view
    mBinding.fansNewReList.setAdapter(mNewFansAdapter);
    // The adapter takes the same mData instance the presenter fills, so notifyDataSetChanged in
    // showData is all that is needed to show new results.
    mNewFansAdapter = new NewFansAdapter(mData, mActivity);
    mBinding.fansNewReList.setAdapter(mNewFansAdapter);
    //点击item事件
    initNormalEvent();
    //初始化右边侧边栏，设置数据
    mBinding.fansNewRightContainer.setData();
    //设置监听
    mBinding.fansNewRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
      @Override public void showTip(int position, String letter, boolean isShow) {
        //position是所在数值的位置
        //弹出带字母的提示
        mBinding.fansNewRightContainer.showTip(letter, isShow, mBinding.fansNewTvCenterTip);
        // Linear scan for the first fan with the touched letter; if none matches, nothing scrolls.
        // The index passed on is the fan's position in mData.
        for (int index = 0; index < mData.size(); index++) {
          Friends friends = mData.get(index);
          if (friends.firstPinyin.equals(letter)) {
            //滚动到该字母的第一个位置
            mBinding.fansNewRightContainer.scrollTo(index, mBinding.fansNewReList, mLayoutManager);
            break;
          }
        }
      }
    });
  }

  //设置空列表显示
  private void initEmptyView() {
    boolean isEmpty = mData.isEmpty();
    mBinding.fansNewEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    mBinding.fansNewRightContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  @Override public void showData() {
    initEmptyView();
    // Overrides the index-bar visibility set just above: the bar appears only with more than 20
    // fans, so 21 shows it while 15 or 0 hides it.
    mBinding.fansNewRightContainer.setVisibility(mData.size() > 20 ? View.VISIBLE : View.GONE);
    mNewFansAdapter.notifyDataSetChanged();
  }

  //正常点击 item 事件
  private void initNormalEvent() {
    mNewFansAdapter.setOnItemClickListener((position, model, v) -> {
      // Row 0 is the search header, whose click arrives with a null model; any other row carries
      // its Friends model.
      if (position == 0) {
        //position为0 说明点击了搜索栏
        searchRouter(v);
      } else {
        Chat chat = new Chat(0, model.getAccount(), model.getNickName(), model.avatar);
        targetFragment4P(ConversionFragment.class.getName(), chat);
      }
    });
  }

  //搜索页面事件
  private void initSearchEvent() {
    mSearchFriendsAdapter.setOnItemClickListener((position, model, v) -> {
      //position为0 说明点击了搜索栏
      if (position == 0) searchRouter(v);
    });
  }

  private void searchRouter(View view) {
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    mBinding.fansNewReList.getLayoutParams();
    // Screen y of the tapped search view minus the status bar height gives its vertical offset
    // below the status bar.
    mHeight = locations[1] - DisplayUtils.getStatusBarHeight();
    mSearch = new Search(3, mHeight);
    RxBus.getInstance().post(mSearch);
  }
}
