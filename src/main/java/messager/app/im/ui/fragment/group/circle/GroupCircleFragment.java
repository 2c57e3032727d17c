/*
 * Shows a group's article list under a header image, with pull to refresh and paging. Popups offer
 * posting, searching, listing your own articles and changing the background, plus per-article pin,
 * edit and delete. initView requests group info; showImGroup then builds the adapter and the
 * top-right popup, since both depend on the group, and requests page 1. Presenter results return
 * through the View callbacks, which update mDatas and the adapter. A background change runs: pick
 * image, compress, upload, presenter setGroupBg, then setGroupBgSuccess.
 */
package messager.app.im.ui.fragment.group.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import common.app.AppApplication;
import common.app.article.BaseWebViewNoTitleActivity;
import common.app.article.postarticle.PostArticleActivity;
import common.app.article.postarticle.PostArticleListActivity;
import common.app.base.base.BaseFragment;
import common.app.base.model.http.bean.Result;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ImagePicker;
import common.app.lg4e.entity.Account;
import common.app.model.CommonDataRepository;
import common.app.my.view.GetPhotoPop;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentGroupCircleBinding;
import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.ui.fragment.group.circle.adapter.GroupCircleAdapter;
import messager.app.im.ui.fragment.group.circle.search.SearchArticleFragment;
import messager.app.im.ui.view.bubble.ArrowDirection;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.ui.view.bubble.BubblePopupHelper;
import messager.app.im.utils.ScreenUtils;

/**
 * 群圈子
 */
public class GroupCircleFragment extends BaseFragment<GroupCircleContract.Presenter, FragmentGroupCircleBinding>
        implements GroupCircleContract.View {
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, and is never reassigned.
     */
    private List<GroupArticleBean> mDatas = new ArrayList<>();
    String mGroupId;

    private PopupWindow mOperatePopupWindow;
    private PopupWindow mPopupWindow;

    GroupCircleAdapter mAdapter;

    /**
     * Page last requested. A refresh resets it to 1, and load-more increments it before the
     * request.
     */
    private int mNowPage = 1;//分页

    private View headView;
    /**
     * Header image; showImGroup and setGroupBgSuccess load the group background into it.
     */
    private ImageView mTopBgView;

    private View emptyView;

    private ImGroup mGroup;

    @Override
    protected void getBundleData(boolean reload) {
        super.getBundleData(true);

        // The group id arrives as the fragment's String parameter; a parameter of any other type
        // leaves mGroupId null.
        if (mParamData instanceof String) {
            mGroupId = (String) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.titleBar.setLeftTv(v -> {
            mActivity.finish();
        }).setMiddleTv(R.string.sqpengyouquan, R.color.default_titlebar_title_color)
                .setRighterDrawableListener(R.drawable.group_circle_add, R.drawable.group_circle_add, v -> {
                    //弹出pop
                    showTopRightPop(v);
                });

        new GroupCirclePresenter(this);

        headView = LayoutInflater.from(getContext()).inflate(R.layout.group_circle_header, null);
        mTopBgView = headView.findViewById(R.id.topbg);

        // The header and the empty footer take list positions, which is why the item click below
        // looks items up through the list's wrapping adapter.
        mBinding.listView.addHeaderView(headView);


        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.group_circle_foot_empty, null);
        mBinding.listView.addFooterView(emptyView);

        LogUtil.d("zzz", "群的ID" + mGroupId);
        //刷新
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新
                mNowPage = 1;
                mPresenter.getArticles(mNowPage, mGroupId, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mNowPage++;
                mPresenter.getArticles(mNowPage, mGroupId, null);

            }
        });

        //设置列表点击
        mBinding.listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            // The wrapping adapter returns null for the header and footer rows, so the null check
            // ignores taps on them.
            GroupArticleBean groupArticleBean = (GroupArticleBean) adapterView.getAdapter().getItem(i);

            if (groupArticleBean != null) {
                Intent intent1 = new Intent(getActivity(), BaseWebViewNoTitleActivity.class);

                intent1.putExtra("url", "https://articles.example"
                        +"/home/article/info/appid/"+ SpUtil.getAppid()+"/id/" + groupArticleBean.getArticle_id() + "/inapp/" + groupArticleBean.getU_time());
                intent1.putExtra("id", groupArticleBean.getArticle_id());
                intent1.putExtra("groupId", mGroupId);

                LogUtil.d("zzz", "群的ID" + mGroupId);
                startActivity(intent1);
                // The view count is raised by one locally after opening, e.g. 7 becomes 8, without
                // a server reload.
                int looknum = groupArticleBean.getIntLook_num();
                groupArticleBean.setLook_num(new BigDecimal(looknum + 1));

            }
        });

        // Only group info is requested here; the first article page follows in showImGroup once
        // the group is known.
        mPresenter.getGroupInfo(mGroupId);
    }
    /**
     * True only when both the group and the account are loaded and the account's innerAccount
     * equals the group owner, so it is false before showImGroup runs.
     */
    private boolean isOwner() {
        boolean ret = false;
        Account acc = AppApplication.getInstance().getAccount();
        if (mGroup == null || acc == null) {
            return false;
        }

        if (acc.innerAccount.equals(mGroup.groupOwner)) {
            ret = true;
        }
        return ret;
    }
    @Override
    public void showImGroup(ImGroup mGroup) {
        LogUtil.d("zzz", new Gson().toJson(mGroup) + "群信息");
        this.mGroup = mGroup;

        // The adapter is created only here. Until group info arrives, mAdapter is null and
        // showArticles skips the notify.
        mAdapter = new GroupCircleAdapter(mActivity, mDatas, this.mGroup);
        mBinding.listView.setAdapter(mAdapter);


        // Must come after mGroup is set, since it hides the change-background item through
        // isOwner. Until then mPopupWindow is null and the top-right button does nothing.
        initPopuWindow();

        mAdapter.setNewsItemClickListener((view, i) -> {
            showOperatePop(view, i);
        });
        if (!TextUtils.isEmpty(this.mGroup.background)) {
        	GlideUtil.showImg(mActivity, this.mGroup.background, mTopBgView);
        }

        mPresenter.getArticles(mNowPage, mGroupId, null);
    }

    @Override
    public void showArticles(List<GroupArticleBean> list, int page) {
        // Page 1 replaces the list. A later page with no items shows the no-more message and
        // leaves the list as it is, e.g. loading page 3 with an empty result keeps pages 1 and 2.
        if (page == 1) {
            mDatas.clear();
        } else {
            if (list == null|| list.size() == 0) {
                showMsg(R.string.has_no_more);
            }
        }
        if (list != null && list.size() > 0) {

            mDatas.addAll(list);
        }

        // The empty footer is removed first in both cases, so at most one copy is attached. It is
        // re-added only when nothing is left to show.
        if (mDatas.size() > 0) {
            mBinding.listView.removeFooterView(emptyView);
        } else {
            mBinding.listView.removeFooterView(emptyView);
            mBinding.listView.addFooterView(emptyView);

        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOrCancelTopSuccess(int position) {
        // Reloads from page 1 rather than editing the row: autoRefresh triggers onRefresh, which
        // resets mNowPage.
        if (mBinding.refreshView != null) {
            mBinding.refreshView.autoRefresh();
        }
    }

    @Override
    public void delArticleSuccess(int position) {

        // position indexes mDatas directly, as captured when the operate popup was opened.
        mDatas.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGroupBgSuccess(String bg) {
        GlideUtil.showImg(mActivity, bg, mTopBgView);
    }

    @Override
    public void reSetPullState() {
        if (mBinding.refreshView != null) {
            mBinding.refreshView.refreshFinish(0);
            mBinding.refreshView.loadmoreFinish(0);
        }
    }

    private void showPicDialog() {
        GetPhotoPop getPhotoPop = new GetPhotoPop(getActivity(), getActivity().getWindow());
        getPhotoPop.setOnClickPhoto(new GetPhotoPop.OnClickPhoto() {
            @Override
            public void OnClickGallery() {
                // The camera target file is kept so that onActivityResult can upload it for
                // TAKE_CAMERA.
                mCameraFile = ImagePicker.from(GroupCircleFragment.this).getCamerResult(TAKE_CAMERA);
            }

            @Override
            public void OnClickPhotoGraph() {
                ImagePicker.from(GroupCircleFragment.this).getMatisseLocal(TAKE_PICTURES, 1);
            }
        });
    }

    private final int REQUEST_CODE_ARTICLE = 1000;
    private final int TAKE_PICTURES = 0x0002;

    public static final int TAKE_CAMERA = 0x0001;
    private File mCameraFile;// 保存拍照路径
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick or capture does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_CAMERA:
                    if (mCameraFile != null) {
                        uploadImg(mCameraFile.getAbsolutePath());
                    }
                    break;
                case TAKE_PICTURES:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && selectList.size() > 0) {
                            // Only the first selected image is used.
                            uploadImg(ImagePicker.getPicAddress(selectList.get(0).getPath()));
                    }
                    break;
                // Returning from posting or editing an article reloads the list from page 1.
                case REQUEST_CODE_ARTICLE:
                if(mBinding.refreshView!=null){
                    mBinding.refreshView.autoRefresh();
                }
                break;

            }
        }
    }


    private void uploadImg(String imgPath) {
        // Runs when the upload finishes. It ends the loading state and passes a non-empty URL to
        // the presenter; otherwise it shows the failure message.
        Consumer<Result<String>> consumerFront = result -> {
            hindeLoading();
            if (result != null && result.isSuccess()) {
                String url = result.getData();
                if (!TextUtils.isEmpty(url)) {
                    //更换群背景
                    mPresenter.setGroupBg(mGroup, url);
                } else {
                    showMsg(R.string.g_circle_do_fail);
                }
            } else {
                showMsg(R.string.g_circle_do_fail);
            }

        };
        try {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;

            Tiny.getInstance().source(imgPath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // Falls back to the uncompressed image when compression fails or yields no
                    // output file.
                    String url = imgPath;
                    if (isSuccess && !TextUtils.isEmpty(outfile)) {
                        //上传压缩后
                        url = outfile;
                        Log.d("GroupCircleFragment", "compress successful !");
                    }
                    setTitle(getString(R.string.hold_on));
                    showLoading();
                    CommonDataRepository.getInstance().uploadImFile("article", url, consumerFront);
                }
            });
        } catch (Exception e) {
            // If starting compression throws, the original file is uploaded directly, with the
            // same loading state and callback.
            e.printStackTrace();
            setTitle(getString(R.string.hold_on));
            showLoading();
            CommonDataRepository.getInstance().uploadImFile("article", imgPath, consumerFront);
        }
    }

    /**
     * Returns false when the article or the account is null. It also returns false when the
     * current user is the group owner and the article has a non-empty author other than them.
     * Every other case returns true, including a missing group. showOperatePop hides the edit item
     * when the result is false.
     */
    private boolean isEdit(GroupArticleBean articleBean) {
        boolean ret = false;
        Account acc = AppApplication.getInstance().getAccount();

        if (articleBean == null || acc == null) {
            return false;
        }

        String accLastName = acc.innerAccount;


        String articUserId = articleBean.getUser_id();//文章userId 对应服务器账户

        if (mGroup == null
                || TextUtils.isEmpty(accLastName) //自己
                || !accLastName.equals(mGroup.groupOwner) //非群主
                || TextUtils.isEmpty(articUserId) //文章用户为空
                || TextUtils.isEmpty(accLastName)
                || articUserId.equals(accLastName)) { //自己
            ret = true;
        }
        return ret;
    }

    /**
     * 显示文章操作Pop
     */
    private void showOperatePop(View view, int position) {
        //自定义view
        BubbleLayout bubbleView1 = (BubbleLayout) LayoutInflater.from(mActivity).inflate(R.layout.group_article_popup,
                null);
        //新建popupwindow绑定view
        mOperatePopupWindow = BubblePopupHelper.create(mActivity, bubbleView1);
        // The article is captured now, so pin and delete act on this id and position even if the
        // list changes before they are tapped.
        GroupArticleBean articleBean = mDatas.get(position);
        final String articleId = articleBean.getArticle_id();

        TextView tvTop = bubbleView1.findViewById(R.id.take_top);
        //触发操作处理
        //置顶
        bubbleView1.findViewById(R.id.take_top).setOnClickListener(v -> {
            mOperatePopupWindow.dismiss();
            //处理置顶
            mPresenter.setOrCancleTop(mGroupId, articleId, position);
        });

        if (!isEdit(articleBean)) {
            //隐藏
            bubbleView1.findViewById(R.id.take_edit).setVisibility(View.GONE);
        } else {
            //显示
            bubbleView1.findViewById(R.id.take_edit).setVisibility(View.VISIBLE);
        }

        // Edit reopens the post screen with the article id, and its result refreshes the list
        // through REQUEST_CODE_ARTICLE.
        bubbleView1.findViewById(R.id.take_edit).setOnClickListener(v -> {
            mOperatePopupWindow.dismiss();
            Intent intent = new Intent(getActivity(), PostArticleActivity.class);
            intent.putExtra("id", articleId);
            intent.putExtra("groupId", mGroupId);
            LogUtil.d("zzz", "群的ID" + mGroupId);

            startActivityForResult(intent, REQUEST_CODE_ARTICLE);
        });

        // Deletion waits for confirmation. The row is removed only in delArticleSuccess, after the
        // presenter reports success.
        bubbleView1.findViewById(R.id.take_del).setOnClickListener(v -> {
            mOperatePopupWindow.dismiss();
            MyAlertDialog clearCacheDialog = new MyAlertDialog(getActivity(),
                    getString(R.string.g_circle_del_alert));
            clearCacheDialog.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    clearCacheDialog.dismiss();

                    //接口请求删除，成功then删除mdata然后刷新mAdapter
                    mPresenter.delArticle(mGroupId, articleId, position);
                }

                @Override
                public void No() {
                    clearCacheDialog.dismiss();

                }
            });
            clearCacheDialog.show();
        });


        // Pin is offered only to the group owner, and its label treats is_top == 1 as already
        // pinned.
        if (!isOwner()) {
            //隐藏
            bubbleView1.findViewById(R.id.take_top).setVisibility(View.GONE);
        } else {
            if (articleBean.getIs_top() == 1) {
                tvTop.setText(R.string.g_circle_cancel_top);
            } else {
                tvTop.setText(R.string.g_circle_take_top);
            }
        }
        //展示pop
        if (!mOperatePopupWindow.isShowing()) {

            int screenH = ScreenUtils.realH(getActivity());

            int y;
            int windowH;
            // measure(0, 0) uses unspecified specs, which gives the bubble its natural size before
            // it is placed.
            bubbleView1.measure(0, 0);
            windowH = bubbleView1.getMeasuredHeight();
            int endX = bubbleView1.getMeasuredWidth();
            //获取控件在屏幕上的位置

            int[] viewLocationA = new int[2];

            view.getLocationInWindow(viewLocationA);

            y = viewLocationA[1] + view.getHeight(); //弹框高居于锚点下方，保证箭头处于锚点之间
            // The bubble goes below the anchor unless it would pass the screen bottom; then it
            // goes above, with the arrow flipped. E.g. screen 1920, anchor top 1700, bubble 300
            // high: 2000 > 1920, so y = 1400.
            if ((viewLocationA[1] + windowH) > screenH) {
                y = viewLocationA[1] - windowH;
                bubbleView1.setArrowDirection(ArrowDirection.BOTTOM);
            }

            // The x offset uses half of a fixed width dimension, not the measured width.
            int width = getDimension(R.dimen.group_c_operate_pop_width);
            mOperatePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    viewLocationA[0] - (width / 2), y);
        }

    }

    /**
     * 右上角弹出PopWindow
     */
    private void showTopRightPop(View clickView) {
        // Does nothing before showImGroup has built mPopupWindow, or while it is already open.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {

            backgroundAlpha(0.8f);
            int[] viewLocationA = new int[2];
            // 拿到点击控件的位置
            clickView.getLocationInWindow(viewLocationA);

            int dpOffsetX = getDimension(R.dimen.group_circle_popu_width);
            // Example: an anchor at (1000, 50) that is 90 high, with popup width 300, gives x =
            // 850 and y = 50 + 60 = 110.
            int dpOffsetY = (clickView.getHeight()*2)/3;
            int x = viewLocationA[0] - (dpOffsetX / 2);
            int y = viewLocationA[1] + dpOffsetY;
            mPopupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, x, y);
        }
    }


    private void initPopuWindow() {
        //自定义view
        BubbleLayout bubbleView1 = (BubbleLayout) LayoutInflater.from(mActivity).inflate(R.layout.group_circle_popup,
                null);
        //新建popupwindow绑定view
        mPopupWindow = BubblePopupHelper.create(mActivity, bubbleView1);
        // Showing the popup dims the window to 0.8, and any dismissal restores alpha 1.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1));
        //触发操作处理
        bubbleView1.findViewById(R.id.publish_article).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            //先打开 发文章界面，
            Intent intent = new Intent(getActivity(), PostArticleActivity.class);
            intent.putExtra("groupId", mGroupId);
            LogUtil.d("zzz", "群的ID" + mGroupId);

            startActivityForResult(intent, REQUEST_CODE_ARTICLE);
        });

        bubbleView1.findViewById(R.id.search_article).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // The search screen receives the whole group object, not just the id.
            targetFragment4P(SearchArticleFragment.class.getName(), mGroup);
        });

        bubbleView1.findViewById(R.id.my_article).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            Intent intent1 = new Intent(getActivity(), PostArticleListActivity.class);
            intent1.putExtra("groupId", mGroupId);
            LogUtil.d("zzz", "群的ID" + mGroupId);

            startActivity(intent1);
        });

        bubbleView1.findViewById(R.id.change_bg).setOnClickListener(v -> {
            //选择图片，请求服务器切换群背景

            mPopupWindow.dismiss();
            showPicDialog();
        });

        if (!isOwner()) {
            //隐藏
            bubbleView1.findViewById(R.id.change_bg).setVisibility(View.GONE);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 to 1, so 0.8 makes the activity
        // translucent behind the popup.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

}
