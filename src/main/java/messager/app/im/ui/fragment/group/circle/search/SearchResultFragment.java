/*
 * Lists a group circle's articles that match a search keyword, loaded page by page through the
 * GroupCircleContract presenter. The ImGroup received as parameter supplies the group id and
 * keyword for every request. The presenter reports back through showArticles,
 * setOrCancelTopSuccess, delArticleSuccess and reSetPullState, which update the shared mDatas list
 * that the adapter displays. A per-item bubble menu offers pin or unpin, edit and delete, with
 * visibility set from the current account. Returning from the edit screen with a result of OK
 * triggers a refresh.
 */
package messager.app.im.ui.fragment.group.circle.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.article.BaseWebViewNoTitleActivity;
import common.app.article.postarticle.PostArticleActivity;
import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.SpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentSearchAritcleResultBinding;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.ui.fragment.group.circle.GroupCircleContract;
import messager.app.im.ui.fragment.group.circle.GroupCirclePresenter;
import messager.app.im.ui.fragment.group.circle.adapter.GroupCircleAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.ui.view.bubble.BubblePopupHelper;

public class SearchResultFragment extends BaseFragment<GroupCircleContract.Presenter, FragmentSearchAritcleResultBinding> implements GroupCircleContract.View {
    
    /**
     * This same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<GroupArticleBean> mDatas = new ArrayList<>();
    GroupCircleAdapter mAdapter;
    
    /**
     * One-based page counter: a refresh resets it to 1, and load-more increments it before the
     * request, so the first load-more asks for page 2.
     */
    private int mNowPage = 1;
    private View emptyView;// 设置没数据默认时加入一个布局
    ImGroup mGroup;
    private final int REQUEST_CODE_ARTICLE = 1000;
    
    @Override
    protected void getBundleData(boolean isUpdateUI) {
        super.getBundleData(true);
        
        if (mParamData instanceof ImGroup) {
            mGroup = (ImGroup) mParamData;
        }
    }
    
    @Override
    protected void initView(View view) {
        super.initView(view);
        String keyword = mGroup.searchKeyWord;
        String s1 = getString(R.string.g_circle_search_keyword);
        // The two indices bound the keyword inside the combined text. For example, a 5-character
        // prefix with keyword "cat" gives the range 5 to 8.
        mBinding.titleBar.setLeftTv(s1 + keyword, s1.length(), s1.length() + keyword.length(), R.color.default_titlebar_left_color, v -> mActivity.finish());
        // The presenter is created before any mPresenter call below; this fragment keeps no
        // reference to the instance.
        new GroupCirclePresenter(this);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.group_circle_foot_empty, null);
        // The footer is added before setAdapter, which older platform versions require for footers
        // to be allowed at all.
        mBinding.listView.addFooterView(emptyView);
        mAdapter = new GroupCircleAdapter(mActivity, mDatas, mGroup);
        mBinding.listView.setAdapter(mAdapter);
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mNowPage = 1;
                mPresenter.getArticles(mNowPage, mGroup.groupId, mGroup.searchKeyWord);
            }
    
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mNowPage++;
                mPresenter.getArticles(mNowPage, mGroup.groupId, mGroup.searchKeyWord);
            }
        });
        mBinding.listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            // The item comes from the list's own adapter, which wraps footers, so tapping the
            // empty footer yields null and is ignored.
            GroupArticleBean bean = (GroupArticleBean) adapterView.getAdapter().getItem(i);
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), BaseWebViewNoTitleActivity.class);
            intent.putExtra("url", "https://articles.example/home/article/info/appid/" + SpUtil.getAppid() + "/id/" + bean.getArticle_id() + "/inapp/" + bean.getU_time());
            intent.putExtra("id", bean.getArticle_id());
            intent.putExtra("groupId", mGroup.groupId);
            startActivity(intent);
            // The view count is bumped locally after opening the article, for example 7 becomes 8,
            // stored back as a BigDecimal.
            int look_num = bean.getIntLook_num();
            look_num++;
            bean.setLook_num(new BigDecimal(look_num));
        });
        // The position passed here indexes mDatas and is later reused for pin and delete
        // callbacks.
        mAdapter.setNewsItemClickListener((view1, position) -> {
            showOperatePop(view1, position);
        });
    
        mPresenter.getArticles(mNowPage, mGroup.groupId, mGroup.searchKeyWord);
    }
    
    /**
     * True only when both the group and the account exist and the account's innerAccount equals
     * the group owner.
     */
    private boolean isOwner() {
        Account userInfo = AppApplication.getInstance().getAccount();
        if (mGroup != null && userInfo != null && userInfo.innerAccount.equals(mGroup.groupOwner)) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setGroupBgSuccess(String bgUrl) {
    
    }
    
    @Override
    public void showArticles(List<GroupArticleBean> datas, int from) {
        // A from value of 1 replaces the list; any other value appends, and an empty append only
        // shows the no-more message.
        if (from == 1) {
            mDatas.clear();
        } else {
            if (datas == null || datas.size() == 0) {
                showMsg(R.string.has_no_more);
            }
        }
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        // The footer is removed first in both branches so that re-adding it never stacks a second
        // copy. For example, an empty first page leaves mDatas empty, and exactly one footer is
        // shown.
        if (mDatas.size() > 0) {
            mBinding.listView.removeFooterView(emptyView);
        } else {
            mBinding.listView.removeFooterView(emptyView);
            mBinding.listView.addFooterView(emptyView);
        }
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void setOrCancelTopSuccess(int position) {
        // Toggles the pin flag: 1 becomes 0, and any other value becomes 1.
        int status = mDatas.get(position).getIs_top() == 1 ? 0 : 1;
        mDatas.get(position).setIs_top(status);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void delArticleSuccess(int position) {
        // Removes by the index captured when the menu was opened, so it assumes the list has not
        // shifted since then.
        mDatas.remove(position);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showImGroup(ImGroup imGroup) {
    
    }
    
    @Override
    public void reSetPullState() {
        // Both the refresh and the load-more states are finished, because this callback does not
        // say which action started the request.
        if (mBinding.refreshView != null) {
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen, with the matching request code, asks the
        // pull layout to refresh.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ARTICLE) {
                if (mBinding.refreshView != null) {
                    mBinding.refreshView.autoRefresh();
                }
            }
        }
    }
    
    /**
     * Returns false when the bean or the account is missing; otherwise the rule in the expression
     * below applies.
     */
    private boolean isEdit(GroupArticleBean bean) {
        Account userInfo = AppApplication.getInstance().getAccount();
        if (bean != null && userInfo != null) {
            String innerAccount = userInfo.innerAccount;
            String articleInnerAccount = bean.getUser_id();
            // The group owner may edit only own articles; everyone else may edit
            return mGroup == null || TextUtils.isEmpty(innerAccount) || !innerAccount.equals(mGroup.groupOwner)
                    || TextUtils.isEmpty(articleInnerAccount) || TextUtils.isEmpty(innerAccount) || articleInnerAccount.equals(innerAccount);
        }
        return false;
    }
    
    /**
     * Kept in a field so the click handlers can dismiss it; each showOperatePop call replaces it
     * with a new window.
     */
    private PopupWindow mOperatePopupWindow;
    
    private void showOperatePop(View anchor, final int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.group_article_popup, null);
        BubbleLayout bubbleView = (BubbleLayout) view;
        mOperatePopupWindow = BubblePopupHelper.create(mActivity, bubbleView);
        GroupArticleBean bean = mDatas.get(position);
        // The article id and the position are captured once here and used by all three menu
        // actions.
        String articleId = bean.getArticle_id();
        TextView topTv = (TextView) bubbleView.findViewById(R.id.take_top);
        bubbleView.findViewById(R.id.take_top).setOnClickListener(view12 -> {
            mOperatePopupWindow.dismiss();
            mPresenter.setOrCancleTop(mGroup.groupId, articleId, position);
        });
        // The edit entry is shown or hidden per article by isEdit, independently of the owner
        // check applied to pinning below.
        if (isEdit(bean)) {
            bubbleView.findViewById(R.id.take_edit).setVisibility(View.VISIBLE);
        } else {
            bubbleView.findViewById(R.id.take_edit).setVisibility(View.GONE);
        }
        
        bubbleView.findViewById(R.id.take_edit).setOnClickListener(view13 -> {
            mOperatePopupWindow.dismiss();
            Intent postIntent = new Intent(getActivity(), PostArticleActivity.class);
            postIntent.putExtra("id", articleId);
            postIntent.putExtra("groupId", mGroup.groupId);
            startActivityForResult(postIntent, REQUEST_CODE_ARTICLE);
        });
        bubbleView.findViewById(R.id.take_del).setOnClickListener(view14 -> {
            mOperatePopupWindow.dismiss();
            MyAlertDialog mad = new MyAlertDialog(getActivity(), getString(R.string.g_circle_del_alert));
            mad.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    mad.dismiss();
                    mPresenter.delArticle(mGroup.groupId, articleId, position);
                }
                
                @Override
                public void No() {
                    mad.dismiss();
                }
            });
            mad.show();
        });
        // Pinning is shown only to the group owner, and its label follows the article's current
        // pin flag.
        if (!isOwner()) {
            bubbleView.findViewById(R.id.take_top).setVisibility(View.GONE);
        } else {
            if (bean.getIs_top() == 1) {
                topTv.setText(R.string.g_circle_cancel_top);
            } else {
                topTv.setText(R.string.g_circle_take_top);
            }
        }
        if (!mOperatePopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int width = getDimension(R.dimen.group_c_operate_pop_width);
            // The popup is centred horizontally on the anchor's left edge and placed just below
            // it. For example, an anchor at (300, 500) with height 40 and a popup width of 200
            // shows the popup at (200, 540).
            int height = location[1] + anchor.getHeight();
            mOperatePopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width / 2, height);
        }
    }
}
