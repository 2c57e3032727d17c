/*
 * Shows a group's profile page to a user who may join it, and handles the join. initView wires the
 * title, creates the presenter, sets up the list and click handlers, then asks for group info.
 * showImGroup fills the header, builds the article adapter, records the join policy from the
 * group's auth value and requests the owner's avatar. The join button uses that policy to either
 * confirm first or submit at once. joinSuccess then routes the user by the auth value the server
 * returns. mGroup stays null until group info arrives, and the handlers check it or only run once
 * list items exist.
 */
package messager.app.im.ui.fragment.group.circle.browse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.my.view.MyAlertDialog;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messager.app.R;
import messager.app.databinding.FragmentGroupBrowseBinding;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;
import messager.app.im.ui.fragment.detial.group.qr.GroupQRFragment;
import messager.app.im.ui.fragment.group.circle.adapter.GroupCircleAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.ui.view.bubble.BubblePopupHelper;

import org.tigase.messenger.XsyIMClient;

/**
 * 群动态文章浏览页面
 */
public class GroupBrowserFragment extends BaseFragment<GroupBrowserContract.Presenter, FragmentGroupBrowseBinding> implements GroupBrowserContract.View {

    private static final String TAG = "GroupBrowserFragment";
    private List<GroupArticleBean> mDatas = new ArrayList<>();
    private String mGroupId;
    private ImGroup mGroup;

    @Override
    protected void getBundleData(boolean frist) {
        // The flag argument is ignored and true is always passed to the base class. The group id
        // is taken only when the parameter is a String; otherwise mGroupId stays null.
        super.getBundleData(true);
        if (mParamData instanceof String){
            mGroupId = (String) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        LogUtil.d(TAG, "initViews() " + mGroupId);

        initTitle(view);

        // Must run before loadData: the presenter's constructor registers itself through
        // setPresenter, and loadData calls mPresenter.
        initPresenter();

        initListView(view);

        initEvents(view);

        loadData();
    }

    private void initTitle(View view) {
        mBinding.titleBar.setLeftTv(v -> mActivity.finish()).setMiddleTv(R.string.shequnxinxi, R.color.default_titlebar_title_color);
    }

    private void initPresenter() {
        new GroupBrowserPresenter(this);
    }

    private void loadData() {
        mPresenter.getGroupInfo(mGroupId);
    }

    /**
     * Join policies matching the group's auth values 0, 1 and 2 as mapped in showImGroup. The
     * chosen one is also sent with the join request.
     */
    private final int AUTH_ONLY_OWNER_CAN = 0;
    private final int AUTH_OWNER_AGREE = 1;
    private final int AUTH_ALL = 2;

    /**
     * Starts as AUTH_ONLY_OWNER_CAN and keeps that value if auth is none of 0, 1 or 2, or if group
     * info never arrives.
     */
    private int mAllowedStatused = 0;

    private void initEvents(View view) {
        mBinding.qrLayout.setOnClickListener(v -> {
            if (mGroup != null){
                targetFragment4P(GroupQRFragment.class.getName(), mGroup);
            }
        });

        // Only the owner-approval policy asks for confirmation first; any other policy submits
        // directly. Nothing happens before group info has loaded.
        mBinding.joinBtn.setOnClickListener(v -> {
            if (mGroup != null && mAllowedStatused == AUTH_OWNER_AGREE){
                final MyAlertDialog dialog = new MyAlertDialog(getContext(), getString(R.string.group_invite_group));
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        dialog.dismiss();
                        addGroup();
                    }
                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else if (mGroup != null){
                addGroup();
            }
        });
    }

    private int mNowPage = 1;

    private void initListView(View view) {
        // Placeholder footer for when there are no articles; showArticles removes it or re-adds
        // it.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.group_circle_foot_empty, null);
        mBinding.listView.addFooterView(emptyView);

        mBinding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            // The footer was added without data, so getItem returns null for its row, and tapping
            // the footer does nothing.
            GroupArticleBean articleBean = (GroupArticleBean) parent.getAdapter().getItem(position);
            if (articleBean != null) {
                Intent intent = new Intent(getActivity(), BaseWebViewNoTitleActivity.class);
                // The article page address is built from the app id and the article id.
                intent.putExtra("url", "https://app.example/home/article/info/appid/" + SpUtil.getAppid() + "/id/" +  articleBean.getArticle_id() +"/inapp" );
                intent.putExtra("id", articleBean.getArticle_id());
                intent.putExtra("groupId", mGroup.groupId);
                startActivity(intent);

                // Bumps the local view count by one (for example 7 becomes 8), so the stored item
                // reflects the visit without a reload.
                int look = articleBean.getIntLook_num() + 1;
                articleBean.setLook_num(new BigDecimal(look));
            }

        });
    }

    /**
     * True when the signed-in account's inner account equals the group owner. False when either
     * the account or the group info is missing.
     */
    private boolean isOwner() {
        Account account = AppApplication.getInstance().getAccount();

        if (account != null && mGroup != null) {
            String owner_id = mGroup.groupOwner;
            String user_id = account.innerAccount;
            return user_id.equals(owner_id);
        }
        return false;
    }




    @Override
    public void showArticles(List<GroupArticleBean> ls, int page) {
        // Page 1 replaces the list. For later pages, an empty result shows a no-more message and
        // the existing list is kept.
        if (page == 1){
            mDatas.clear();
        }else {
            if (ls == null || ls.size() == 0){
                showMsg(R.string.has_no_more);
            }
        }

        if (ls != null && ls.size() >0) {
            mDatas.addAll(ls);
        }

        if (mDatas.size() > 0){
            mBinding.listView.removeFooterView(emptyView);
        }else {
            // Removing before adding keeps exactly one empty footer, however many empty pages
            // arrive.
            mBinding.listView.removeFooterView(emptyView);
            mBinding.listView.addFooterView(emptyView);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGroupOwner(Friends f) {
        if (f != null && !TextUtils.isEmpty(f.getAvatar())){
            GlideUtil.showImg(mActivity, f.getAvatar(), mBinding.ownerAvater);
        }
    }

    GroupCircleAdapter mAdapter;
    @Override
    public void showImGroup(ImGroup g) {
        // Stored even when null, so later handlers see that no group has loaded.
        mGroup = g;
        if (g == null){
            return;
        }

        mBinding.titleBar.setMiddleTv(mGroup.groupName, R.color.default_titlebar_title_color);

        mBinding.groupNameTv.setText(mGroup.groupName);

        // The member count is written only when it is positive; otherwise the label keeps its
        // previous text.
        if (mGroup.getMemberCount() > 0){
            mBinding.groupNumTv.setText("(" + mGroup.getMemberCount() + ")");
        }

        // 展示文章列表
        mAdapter = new GroupCircleAdapter(mActivity, mDatas, mGroup);
        // The adapter shares mDatas, so showArticles updates the list by changing that list and
        // notifying the adapter.
        mBinding.listView.setAdapter(mAdapter);

        mAdapter.setNewsItemClickListener((view, position) -> showOperatePop(view, position));



        if (!TextUtils.isEmpty(g.background)){
            GlideUtil.showImg(mActivity, g.background, mBinding.topbg);
        }

        if (!TextUtils.isEmpty(g.groupLogo)){
            GlideUtil.showImg(mActivity, g.groupLogo, mBinding.groupImg);
        }

        if (g.getAuth_see()==0){
            mBinding.groupInfoTitle.setVisibility(View.GONE);
            mBinding.listView.setVisibility(View.GONE);
        }else {
            mBinding.groupInfoTitle.setVisibility(View.GONE);
            mBinding.listView.setVisibility(View.GONE);
        }

        // Maps auth to a join policy: 1 needs owner approval, 2 is open, and 0 is invite-only and
        // greys out the button. setClickable(false) runs after initEvents registered the click
        // listener, so this later call is what leaves the button inert.
        if (mGroup != null && mGroup.auth == 1){
            // 群主同意后可入群
            mAllowedStatused = AUTH_OWNER_AGREE;
            mBinding.joinBtn.setClickable(true);
            mBinding.authState.setText(getString(R.string.group_invite_group));
        }else if (mGroup != null && mGroup.auth == 2){
            // 任何人都可入群
            mAllowedStatused = AUTH_ALL;
            mBinding.joinBtn.setClickable(true);
            mBinding.authState.setText(getString(R.string.group_invite_open));
        }else if (mGroup != null && mGroup.auth == 0){
            // 只允许群主邀请进入群
            mAllowedStatused = AUTH_ONLY_OWNER_CAN;
            mBinding.joinBtn.setClickable(false);
            mBinding.joinBtn.setBackgroundColor(Color.parseColor("#e6e6e6"));
            mBinding.authState.setText(getString(R.string.group_invite_only));
        }

        // The owner lookup is chained here because the owner id is only known once group info
        // arrives.
        mPresenter.getGroupOwnerInfo(mGroup.groupOwner);

    }

    /**
     * Returns true when the group is unknown, the user has no inner account, the user is not the
     * group owner, the article has no author id, or the article is the user's own. Returns false
     * when the bean or the account is missing.
     */
    private boolean isEdit(GroupArticleBean bean) {
        AppApplication context = AppApplication.getInstance();
        Account account = context.getAccount();
        if (bean != null && account != null) {
            // 登录用户
            String inAcc_toUse = account.innerAccount;
            String user_id = bean.getUser_id();
            if (mGroup==null || TextUtils.isEmpty(inAcc_toUse) || !inAcc_toUse.equals(mGroup.groupOwner) ||
                    TextUtils.isEmpty(user_id) || TextUtils.isEmpty(inAcc_toUse) || user_id.equals(inAcc_toUse)) {
                return true;
            }
        }

        return false;
    }

    private PopupWindow mOperatePopupWindow;
    private void showOperatePop(final View view, final int position){
        BubbleLayout bl =(BubbleLayout) LayoutInflater.from(mActivity).inflate(R.layout.group_article_popup, null);
        mOperatePopupWindow = BubblePopupHelper.create(mActivity, bl);

        // position indexes mDatas directly, so it must come from the adapter that wraps this same
        // list.
        final GroupArticleBean bean = mDatas.get(position);
        final String article_id = bean.getArticle_id();

        TextView topView = (TextView)bl.findViewById(R.id.take_top);
        TextView delView = (TextView) bl.findViewById(R.id.take_top);
        delView.setOnClickListener(v -> {
        });

        if(!isEdit(bean)) {
            // 编辑
            bl.findViewById(R.id.take_edit).setVisibility(View.GONE);
        }else {
            bl.findViewById(R.id.take_edit).setVisibility(View.VISIBLE);
        }

        View editView = bl.findViewById(R.id.take_edit);
        editView.setOnClickListener(v -> {
            mOperatePopupWindow.dismiss();

            Intent intent = new Intent(getActivity(), PostArticleActivity.class);
            intent.putExtra("id", article_id);
            intent.putExtra("groupId", mGroup.groupId);
            // A RESULT_OK reply to this request code makes onActivityResult reload the articles.
            startActivityForResult(intent, REQUEST_CODE_ARTICLE);

        });

        View closeView = bl.findViewById(R.id.take_del);
        closeView.setOnClickListener(v -> {
            mOperatePopupWindow.dismiss();
        });

        // 置顶
        if (!isOwner()) {
            // Pinning is offered only to the owner. An is_top of 1 gets the cancel label; any
            // other value gets the pin label.
            bl.findViewById(R.id.take_top).setVisibility(View.GONE);
        }else {
            if (bean.getIs_top()==1) {
                topView.setText(R.string.g_circle_cancel_top);
            } else {
                topView.setText(R.string.g_circle_take_top);
            }
        }



        if (!mOperatePopupWindow.isShowing()) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int operateWidth = getDimension(R.dimen.group_c_operate_pop_width);
            // Centres the popup on the anchor's left edge, just below the anchor. For example, an
            // anchor at x 300 with a popup width of 200 gives x 200, so the popup spans 200 to
            // 400.
            int x = location[0] - operateWidth / 2;
            int y = location[1] + view.getHeight();
            mOperatePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    x, y);
        }

    }


    private final int REQUEST_CODE_ARTICLE = 1000;
    private View emptyView;


    @Override
    public void joinSuccess(ImGroup g) {
        // Branches on the auth of the group returned by the server. 0 opens the invalid-invitation
        // screen with a needs-owner message, 1 shows an application-sent toast, and any other
        // value joins at once.
        if (g.auth == 0){
            g.mErrorInfo = getString(R.string.need_qunzhu_invitation);
            startActivity(InvitateInvalidFragment.getGroupIntent(mActivity, g));
        }else if (g.auth == 1){
            // 群主同意后可入群
            ToastUtil.showToast(R.string.shenqing_push_success);

        }else {
            // 任何人都可入群
            // 加入XMPP 群
            g.mIsQr = true;
            // Joins the XMPP room first, then opens the conversation with the inviter defaulting
            // to an empty string, and finishes this activity.
            XsyIMClient.getInstance().groupManager().joinRoom(g.groupId);

            // 进入会话界面
            Chat chat;
            chat = new Chat(g.getGroupId(),
                    g.getGroupName(),
                    TextUtils.isEmpty(g.invitePeople)? "": g.invitePeople,
                    3,
                    g.mInviteId, g.groupOwner);

            targetFragment4P(ConversionFragment.class.getName(), chat);
            mActivity.finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Articles are reloaded only after a successful return from the edit screen started by the
        // popup.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ARTICLE) {
            mPresenter.getArticles(mGroup.groupId);
        }
    }

    /**
     * Sends the group id from the bundle together with the current XMPP user, and the TreeMap
     * keeps the keys sorted. The policy chosen in showImGroup travels with the request as its
     * second argument.
     */
    final void addGroup(){
        String id_str = XsyIMClient.getInstance().getCurrentUser();

        String id = mGroupId;
        Map<String, String> map = new TreeMap<>();

        map.put("id", id);
        map.put("id_str", id_str);

        mPresenter.addGroup(map, mAllowedStatused);
    }
}
