/*
 * Shows an article in a WebView with a pageable comment list below it, and handles liking,
 * commenting, replying, deleting and sharing. initView sets up the WebView and loads the article
 * either from HTML cached under the key url + "1" or through initDatas, then wires the adapter,
 * the dialogs and the scroll and touch listeners. initData runs on a pool thread and starts the
 * comment-page and article-info requests through ArticleApi, with their results handled on the
 * main thread. After each page load, injected JavaScript hands the page HTML back through
 * InJavaScriptLocalObj, which caches it so the next visit can skip the network. page, comList and
 * mInfoBean are shared by the request callbacks, every subscription goes into mDisposable, and
 * isbig plus two Timers switch the bottom share bar between big and small labels.
 */
package common.app.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.tauth.UiError;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.AppShare;
import common.app.base.share.QQShareInstance;
import common.app.base.share.ShareListener;
import common.app.base.share.ShareNoidDialog;
import common.app.base.share.WxShareInstance;
import common.app.base.share.bean.ShareData;
import common.app.databinding.ActivityWebviewNotitletBinding;
import common.app.im.pojo.Share2Con;
import common.app.mall.BaseActivity;
import common.app.mall.util.ImageUtil;
import common.app.mall.util.ToastUtil;
import common.app.my.view.ShareDialog;
import common.app.pojo.ArticleInfoBean;
import common.app.pojo.BaseCommandBean;
import common.app.pojo.CommandEntity;
import common.app.ui.view.HorizontalScrollScrollView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;
import common.app.utils.Acache;
import common.app.utils.AllUtils;
import common.app.utils.AndroidShare;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;
import common.app.utils.ThreadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Acts as the click listener for both rows of share buttons and the like button, and onClick
 * routes each view id to an action.
 */
public class BaseWebViewNoTitleActivity extends BaseActivity<ActivityWebviewNotitletBinding> implements View.OnClickListener {
    // WebView手机缓存文件
    private static final String APP_CACAHE_DIRNAME = "/cache";
    /**
     * Replaced in initView by the "url" extra. It is either an http(s) address or a raw HTML body
     * (see initDatas), and it is also the prefix of the HTML cache key and the base of the
     * "shareurl" extra used for type 5 shares.
     */
    private String url = "";
    /**
     * Response data arrives untyped, so handlers serialize it and parse it again into a typed
     * bean. Disabling HTML escaping keeps characters such as < and & literal during that round
     * trip instead of turning them into unicode escapes.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private ArticleApi mApi = new ArticleApi();
    /**
     * Article id from the "id" extra. Requests send it as "id", "article_id" or "target".
     */
    private String id_2;
    /**
     * Stays null until getArticleInfo returns status 1. onClick checks it before a like is
     * allowed.
     */
    private ArticleInfoBean mInfoBean;
    private String key;
    private String sysName;
    ImageView fujian;
    private Acache mAcache;
    /**
     * Prepended to every HTML string loaded with loadDataWithBaseURL, so images, iframes and
     * videos shrink to the screen width.
     */
    public final String HTML_STYLE = "<style type=\"text/css\">\n" +
            "img,iframe,video {height:auto; max-width:100%; word-break:break-all;} \n" +
            "</style>\n";
    private FindCommandAdapter commandAdapter;
    /**
     * Backing list shared with commandAdapter. Callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private List<CommandEntity> comList = new ArrayList<CommandEntity>();
    /**
     * The next comment page to request. It starts at 1, advances only when a non-empty page
     * arrives, and is set back to 1 before any full reload.
     */
    int page = 1;
    private FindCommandDialog mDialog;
    /**
     * True while the bottom share bar shows the big labels. A horizontal scroll sets it, and the
     * reset scheduled by timerTask2 clears it.
     */
    private boolean isbig = false;

    /**
     * timer drives the 3-second shrink of the share labels, and timer2 drives the 0.5-second
     * scroll reset. onStop cancels both.
     */
    private Timer timer;
    private TimerTask task;
    private Timer timer2;
    private TimerTask task2;
    private AndroidShare androidShare;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void initView() {
        mAcache = Acache.get(this);
        androidShare = new AndroidShare(this);
        url = getIntent().getStringExtra("url");
        id_2 = getIntent().getStringExtra("id");
        LogUtil.d("logN",url);
        WebSettings settings = mBinding.basewebWebview.getSettings();
        // JavaScript must stay on for the showSource call that onPageFinished injects.
        settings.setJavaScriptEnabled(true);
        mBinding.basewebWebview.setWebChromeClient(new WebChromeClient());
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(false);

        // File URLs and cross-origin access from file URLs are turned off. Content comes only from
        // loaded URLs or from HTML strings.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(false);

        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);

        // Uses the same key that InJavaScriptLocalObj writes. Any non-empty value switches the
        // cache mode below to LOAD_CACHE_ELSE_NETWORK.
        String cache= mAcache.getAsString(url + "1");
        // The name "java_obj" must match window.java_obj in the javascript: URL run by
        // onPageFinished, or showSource is never reached.
        mBinding.basewebWebview.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");

        settings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        if(cache!=null&&!TextUtils.isEmpty(cache)){
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }else{
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // 1024 * 1024 * 12 = 12,582,912 bytes, a 12 MB app cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 12);
        settings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);

        // On every finished page, onPageFinished runs a javascript: URL that passes the html
        // element's innerHTML to java_obj.showSource. That callback is what fills the HTML cache.
        mBinding.basewebWebview.setWebViewClient(new WebViewClient() {
            /**
             * 获取网页源码
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                //在这里执行你想调用的js函数
                view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
                super.onPageFinished(view, url);
            }

            // Every link loads inside this same WebView, and returning true stops the system from
            // handing it elsewhere. The visited pages then build the history that canGoBack and
            // goBack use in the back handlers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // HTML格式内容
        if (!TextUtils.isEmpty(cache) && cache.length() >= 6) {
            // Cached HTML of at least 6 characters is rendered directly with the style prefix. An
            // empty or shorter value falls through to initDatas. A 1–5 character value has already
            // set LOAD_CACHE_ELSE_NETWORK above, yet it still loads through initDatas.
            mBinding.basewebWebview.loadDataWithBaseURL("", HTML_STYLE + cache, "text/html", "UTF-8",
                    null);
        }else{
            initDatas();
        }


        commandAdapter = new FindCommandAdapter(this, comList);
        // Adapter actions: 1 toggles a like on the comment, 2 opens its replies or the reply
        // dialog, and 3 deletes it. pos indexes comList at the moment of the click.
        commandAdapter.SetOnClick(new FindCommandAdapter.OnClick() {
            @Override
            public void Onclick(int pos, int action) {
                if (action == 1) {
                    addZan(pos, comList.get(pos).getId());
                } else if (action == 2) {
                    // A comment that already has replies opens CommantDetailActivity with its id.
                    // Otherwise the dialog opens in mode 1 (reply), addressed to the commenter's
                    // nickname and comment id.
                    if (comList.get(pos).getReply_num() > 0) {
                        Intent intent = new Intent(BaseWebViewNoTitleActivity.this, CommantDetailActivity.class);
                        intent.putExtra("id", comList.get(pos).getId());
                        startActivity(intent);
                    } else {
                        mDialog.show(1, comList.get(pos).getNickname(), comList.get(pos).getId());
                    }

                } else if (action == 3) {
                    delCom(pos, comList.get(pos).getId());
                }
            }
        });
        mBinding.findCommandList.setAdapter(commandAdapter);
        // Only pull-up is enabled, so onLoadMore fetches the next page. onRefresh resets page to 1
        // and reloads both the article info and the comments through initData.
        mBinding.refreshView.onlyPullUp();
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getCommandList();
            }
        });

        // The adapter handler above reads mDialog only when a click happens, so creating the
        // dialog here is early enough.
        mDialog = new FindCommandDialog(BaseWebViewNoTitleActivity.this);
        // sendCom answers mode 0 (new comment from the send button) and sendReply answers mode 1.
        // Both close the dialog before sending.
        mDialog.SetSendCom(new FindCommandDialog.SendCom() {
            @Override
            public void sendCom(String content) {
                mDialog.dismiss();
                addCommand(content);
            }

            @Override
            public void sendReply(String id, String content) {
                mDialog.dismiss();
                addReply(id, content);
            }
        });

        mBinding.bottomLin.setScrollViewListener(new HorizontalScrollScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HorizontalScrollScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scrolling the share bar enlarges its labels and restarts the 3-second countdown.
                // Cancelling the running timer first means only the latest scroll's countdown
                // shrinks the labels.
                if (!isbig) {
                    mBinding.bigLabel.setVisibility(View.VISIBLE);
                    mBinding.smallLabel.setVisibility(View.GONE);
                }
                if (timer == null) {
                    timerTask();
                } else {
                    timer.cancel();
                    timerTask();
                }
                isbig = true;
            }
        });
        mBinding.bottomLin.setOnClickListener(v -> {

        });
        // Touching the body shrinks the labels at once and schedules the 500 ms scroll reset.
        // Returning false leaves the touch unconsumed.
        mBinding.body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isbig) {
                    mBinding.smallLabel.setVisibility(View.VISIBLE);
                    mBinding.bigLabel.setVisibility(View.GONE);
                    timerTask2();
                }
                return false;
            }
        });

        mBinding.sendCommand.setOnClickListener(view -> {
            // A null account means nobody is logged in. The login screen is then opened by class
            // name, and any exception from that is swallowed.
            if (AppApplication.getInstance().getAccount() != null) {
                mDialog.show(0, "", "");
            } else {
                try {
                    ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
                } catch (Exception e) {
                }
            }

        });
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow steps back through WebView history first and finishes the
                // activity only when no history is left.
                if (mBinding.basewebWebview.canGoBack()) {
                    mBinding.basewebWebview.goBack();
                } else {
                    finish();
                }
            }
        });

        // Scrolls the outer content view so the top of the comment list is at the top.
        mBinding.command.setOnClickListener(view -> mBinding.contentView.scrollTo(0, mBinding.findCommandList.getTop()));
        findViewById(R.id.share).setOnClickListener(view -> share());
        mBinding.contentView.setScrollViewListener(new PullableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(PullableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The vertical offset is converted with AllUtils.px2dip. Past 305 the compact
                // header and the avatar appear, and otherwise they are hidden.
                if (AllUtils.px2dip(BaseWebViewNoTitleActivity.this, y) > 305) {
                    mBinding.topLin.setVisibility(View.VISIBLE);
                    mBinding.avatar.setVisibility(View.VISIBLE);
                } else {
                    mBinding.topLin.setVisibility(View.GONE);
                    mBinding.avatar.setVisibility(View.GONE);
                }
            }
        });
        // The small-row and big-row share buttons share this listener, and onClick maps each pair
        // of ids to the same share type.
        mBinding.dianzanLin.setOnClickListener(this);
        mBinding.findShareWx.setOnClickListener(this);
        mBinding.findShareWxPyq.setOnClickListener(this);
        mBinding.findShareQzone.setOnClickListener(this);
        mBinding.findShareQq.setOnClickListener(this);
        mBinding.findShareSqu.setOnClickListener(this);
        mBinding.findShareLxr.setOnClickListener(this);


        mBinding.bigfindShareWx.setOnClickListener(this);
        mBinding.bigfindShareWxPyq.setOnClickListener(this);
        mBinding.bigfindShareQzone.setOnClickListener(this);
        mBinding.bigfindShareQq.setOnClickListener(this);
        mBinding.bigfindShareSqu.setOnClickListener(this);
        mBinding.bigfindShareLxr.setOnClickListener(this);

    }

    private void share() {
        // If either a QQ or a WX app id is configured, the AppShare dialog handles the article
        // share, and only its failure shows a toast. With neither configured, getShare(0) falls
        // back to ShareNoidDialog.
        if ((SpUtil.getShareQQAppid() != null && !TextUtils.isEmpty(SpUtil.getShareQQAppid())) ||
                (SpUtil.getShareWXAppid() != null && !TextUtils.isEmpty(SpUtil.getShareWXAppid()))) {
            AppShare shareNoidDialog = new AppShare(this, 1);
            shareNoidDialog.show("article", id_2, new ShareListener() {
                @Override
                public void shareSuccess() {
                }

                @Override
                public void shareCancel() {
                }

                @Override
                public void shareFailure(UiError uiError) {
                    ToastUtil.showToast(uiError.errorDetail);
                }
            });
        } else {
            getShare(0);
        }
    }

    @Override
    public void initData() {
        // The work is started from a pool thread. Both requests call observeOn(mainThread), so
        // their callbacks may update views.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                getCommandList();
                Map<String, Object> maps = new TreeMap<>();
                maps.put("id", id_2);
                mApi.getArticleInfo(maps).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(BaseWebViewNoTitleActivity.this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity regEntity) {
                        // Status 1 means success for every request here. Any other status shows
                        // the server's info text as a toast.
                        if (regEntity.getStatus() == 1) {
                            mInfoBean = gson.fromJson(gson.toJson(regEntity.getData()), ArticleInfoBean.class);
                            // For example, remark_num 12 shows the badge "12" and the label "<all
                            // comments> 12". A count of 0 hides the badge and leaves the label
                            // without a number.
                            if (mInfoBean.getRemark_num() > 0) {
                                mBinding.commandSum.setVisibility(View.VISIBLE);
                                mBinding.commandSum.setText("" + mInfoBean.getRemark_num());
                                mBinding.allpinglun.setText(getString(R.string.all_comments) + " " + mInfoBean.getRemark_num());
                            } else {
                                mBinding.commandSum.setVisibility(View.GONE);
                                mBinding.allpinglun.setText(getString(R.string.all_comments));
                            }

                            setStatus();
                            // w_time is turned into a string before AllUtils formats it as time
                            // text.
                            mBinding.creatTime.setText(AllUtils.getTimeFormatText("" + mInfoBean.getW_time()));
                            mBinding.username.setText(mInfoBean.getAuthor());
                            GlideUtil.showImg(BaseWebViewNoTitleActivity.this, mInfoBean.getAvatar(), mBinding.avatar);

                        } else {
                            ToastUtil.showToast(regEntity.getInfo());
                        }


                    }
                });
            }
        });


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Share types are: WX 2, WX moments 1, Qzone 3, QQ 4, community group 5, contact 6.
        // getShare fetches the payload and then calls share(data, type).
        if (id == R.id.find_share_wx || id == R.id.bigfind_share_wx) {
            getShare(2);
        } else if (id == R.id.find_share_wx_pyq || id == R.id.bigfind_share_wx_pyq) {
            getShare(1);
        } else if (id == R.id.find_share_qzone || id == R.id.bigfind_share_qzone) {
            getShare(3);
        } else if (id == R.id.find_share_qq || id == R.id.bigfind_share_qq) {
            getShare(4);
        } else if (id == R.id.find_share_squ || id == R.id.bigfind_share_squ) {
            getShare(5);
        } else if (id == R.id.find_share_lxr || id == R.id.bigfind_share_lxr) {
            getShare(6);
        } else if (id == R.id.dianzan_lin) {
            // Liking needs a logged-in account and loaded article info. Without an account the
            // login screen opens, and without article info nothing happens.
            if (AppApplication.getInstance().getAccount() != null) {
                if (mInfoBean != null) {
                    lihaokong(1, mInfoBean.getIs_updown());
                }
            } else {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            }
        }

    }

    /**
     * Toggles the article vote. operate is 0 (undo) when the current is_updown already equals
     * type, and 1 otherwise. Example: is_updown 1 and type 1 sends operate 0, and on success
     * is_updown becomes 0 and up_num drops by one. From is_updown 0 it sends 1, and up_num rises
     * by one. The only caller passes type 1, and type 2 would update down_num the same way.
     */
    private void lihaokong(int type, int opration) {
        Map<String, Object> map = new TreeMap<>();
        map.put("article_id", id_2);
        map.put("type", type);
        if (type == opration) {
            map.put("operate", 0);
        } else {
            map.put("operate", 1);
        }

        // The progress dialog is dismissed in both onNexts and onError, so it never stays on
        // screen after the request ends.
        myProgressDialog.show();
        mApi.getLihaokong(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    if (type == opration) {
                        mInfoBean.setIs_updown(0);
                        if (type == 1) {
                            // The local counts change only after the server confirms, and no
                            // reload follows, so mInfoBean and the server can drift apart until
                            // the next initData.
                            mInfoBean.setUp_num(new BigDecimal(mInfoBean.getIntUp_num() - 1));
                        } else if (type == 2) {
                            mInfoBean.setDown_num(new BigDecimal(mInfoBean.getIntDown_num() - 1));
                        }

                    } else {
                        mInfoBean.setIs_updown(type);
                        if (type == 1) {
                            mInfoBean.setUp_num(new BigDecimal(mInfoBean.getIntUp_num() + 1));
                        } else if (type == 2) {
                            mInfoBean.setDown_num(new BigDecimal(mInfoBean.getIntDown_num() + 1));
                        }
                    }
                    setStatus();
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * Only is_updown == 1 shows the liked style. Any other value, 0 or 2 included, shows the
     * unliked style. mInfoBean must be non-null.
     */
    private void setStatus() {
        if (mInfoBean.getIs_updown() == 1) {
            mBinding.dianzan.setImageResource(R.mipmap.wallet_find_good_big);
            mBinding.dianzanLin.setBackgroundResource(R.drawable.lin_dedede_bg);
            mBinding.zanNum.setText(getString(R.string.click_zaned));
            mBinding.zanNum.setTextColor(0xff999999);
        } else {
            mBinding.dianzanLin.setBackgroundResource(R.drawable.lin_3d4370_bg2);
            mBinding.dianzan.setImageResource(R.mipmap.wallet_find_nogood_big);
            mBinding.zanNum.setText(getString(R.string.click_zan));
            mBinding.zanNum.setTextColor(0xffffffff);
        }
    }

    /**
     * Requests the share payload for this article as type "article" with this id as target, then
     * passes type through unchanged. An empty content falls back to the title, so the shared text
     * is never just blank content.
     */
    private void getShare(int type) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", "article");
        map.put("target", id_2);
        myProgressDialog.show();
        mApi.getShare(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    ShareData data = gson.fromJson(gson.toJson(regEntity.getData()), ShareData.class);
                    if (data.content == null || TextUtils.isEmpty(data.content)) {
                        data.content = data.title;
                    }
                    share(data, type);
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }

    /**
     * 分享出去
     */
    private void share(ShareData data, int type) {
        // type 0 shows ShareNoidDialog, types 1–4 go through the WX or QQ share instances when
        // their app id is set (system share otherwise), and types 5–6 send the article into the
        // in-app chat.
        if (type == 0) {

            new ShareNoidDialog(this, data).show();
        } else if (type == 1) {
            // 微信朋友圈
            if (!TextUtils.isEmpty(data.logo)) {
                // GlideUtil loads the logo without a target view and stores it in the bitmap
                // field, shrunk to 48×48. shareWeb below receives whatever that field holds at the
                // moment it runs.
                GlideUtil.showImg(this, data.logo, null, btp -> {
                    if (btp != null) {
                        bitmap = btp;
                    }
                    if (bitmap != null && bitmap.getByteCount() > 0) {
                        bitmap = ImageUtil.zoomBitmap(bitmap, 48, 48);
                    }
                });
            }

            if (SpUtil.getShareWXAppid() != null && !TextUtils.isEmpty(SpUtil.getShareWXAppid())) {
                WxShareInstance qqShareInstance = new WxShareInstance(this, SpUtil.getShareWXAppid());
                qqShareInstance.shareWeb(4, data.title, data.content,
                        data.getUrl(), bitmap, this, shareListener);
            } else {
                // Without a WX app id, the logo is downloaded on the download pool because
                // getBitMBitmap blocks on the network. It is saved to the gallery, and the system
                // share is then started back on the UI thread with the saved image.
                ThreadManager.getDownloadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        final String logos = ShareDialog.saveBmp2Gallery(getBitMBitmap(data.logo), "shareapp");

                        BaseWebViewNoTitleActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myProgressDialog.dismiss();
                                androidShare.shareWeChatFriendCircle( data.title + data.content, data.getUrl(), logos);
                            }
                        });
                    }
                });
            }
        } else if (type == 2) {
            // 微信
            if (SpUtil.getShareWXAppid() != null && !TextUtils.isEmpty(SpUtil.getShareWXAppid())) {
                WxShareInstance qqShareInstance = new WxShareInstance(this, SpUtil.getShareWXAppid());
                if (!TextUtils.isEmpty(data.logo)) {
                    GlideUtil.showImg(this, data.logo, null, btp -> {
                        if (btp != null) {
                            bitmap = btp;
                        }
                        if (bitmap != null && bitmap.getByteCount() > 0) {
                            bitmap = ImageUtil.zoomBitmap(bitmap, 48, 48);
                        }
                    });
                }

                qqShareInstance.shareWeb(3, data.title, data.content,
                        data.getUrl(), bitmap, this, shareListener);
            } else {
                // The system share sends title and content joined with no separator, as text only.
                androidShare.shareWeChatFriend( data.title + data.content, data.getUrl(), AndroidShare.TEXT, null);
            }
        } else if (type == 3) {
            // QQ空间
            if (SpUtil.getShareQQAppid() != null && !TextUtils.isEmpty(SpUtil.getShareQQAppid())) {
                QQShareInstance qqShareInstance = new QQShareInstance(this, SpUtil.getShareQQAppid());
                qqShareInstance.shareWeb(2, data.title, data.content,
                        data.getUrl(), data.logo, this, shareListener);
            } else {
                androidShare.shareQQZone( data.title + data.content, data.getUrl(), AndroidShare.TEXT, null);
            }

        } else if (type == 4) {
            // QQ好友
            if (SpUtil.getShareQQAppid() != null && !TextUtils.isEmpty(SpUtil.getShareQQAppid())) {
                QQShareInstance qqShareInstance = new QQShareInstance(this, SpUtil.getShareQQAppid());
                qqShareInstance.shareWeb(1, data.title, data.content,
                        data.getUrl(), data.logo, this, shareListener);
            } else {
                androidShare.shareQQFriend( data.title + data.content, data.getUrl(), AndroidShare.TEXT, null);
            }
        } else {
            try {
                //社区社群
                if (type == 5) {

                    // The shared text is title + " " + url, trimmed. imglist holds the logo only
                    // when there is one.
                    String text = data.title + " " + data.getUrl();
                    Class<?> clazz = null;
                    ArrayList<String> imgList = new ArrayList<>();
                    if (!TextUtils.isEmpty(data.logo)) {
                        imgList.add(data.logo);
                    }
                    // The chat screen is loaded by name through reflection. If it cannot be found,
                    // the catch below silently ends the share.
                    clazz = Class.forName("messager.app.im.ui.fragment.new_chat.GroupChat");
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("sharetext", text.trim());
                    // This uses the activity's url rather than the payload URL, with "/inapp"
                    // appended.
                    intent.putExtra("shareurl", url.trim() + "/inapp");
                    intent.putStringArrayListExtra("imglist", imgList);
                    startActivity(intent);

                    //联系人
                } else if (type == 6) {
                    // The contact share carries logo, payload URL + "/inapp", title and content.
                    ShareNoidDialog.startPContentActivity(this, new Share2Con(data.logo, data.getUrl() + "/inapp", data.title, data.content));
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Holds the last logo bitmap set by a Glide callback in share. It is kept across shares until
     * a new load replaces it.
     */
    Bitmap bitmap;

    @SuppressWarnings("deprecation")
    protected void initDatas() {

        if (!url.startsWith("http")) {
            mBinding.basewebWebview.loadDataWithBaseURL("", HTML_STYLE + url, "text/html", "UTF-8",
                    null);
        } else {
            mBinding.basewebWebview.loadUrl(url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页回退
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.basewebWebview.canGoBack()) {
            mBinding.basewebWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * JavascriptInterface methods are called on a WebView background thread rather than the UI
     * thread. The HTML is stored only when no cached value exists yet, so the first successful
     * load is kept and later loads never overwrite it. The stored innerHTML excludes the outer
     * html tag itself.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            String cache = mAcache.getAsString(url + "1");
            if (cache == null || TextUtils.isEmpty(cache)) {
                mAcache.put(url + "1", html);
            }
        }
    }

    protected void onDestroy() {
        // The WebView is hidden, emptied and destroyed after the activity's own teardown. Clearing
        // mDisposable disposes pending requests, so no callback touches the views afterwards.
        super.onDestroy();

        mBinding.basewebWebview.setVisibility(View.GONE);
        mBinding.basewebWebview.removeAllViews();
        mBinding.basewebWebview.destroy();

        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    /**
     * 获取评论列表
     */
    private void getCommandList() {
        // Fetches one comment page. On page 1 the list is cleared before the new items are added.
        // Example: page 1 returns 10 items, giving a list of 10 and page 2. An empty page 2 leaves
        // both unchanged, so the next pull asks for page 2 again.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id_2);
        map.put("page", page);

        mApi.getCommandList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity regEntity) {
                // Ends the pull-up state before the status check, so a failed status also stops
                // the spinner. onError passes 1 instead of 0.
                mBinding.refreshView.loadmoreFinish(0);
                if (regEntity.getStatus() == 1) {
                    BaseCommandBean regEntity2 = gson.fromJson(gson.toJson(regEntity.getData()),
                            BaseCommandBean.class);
                    List<CommandEntity> newlist = regEntity2.getData();

                    if (page == 1) {
                        comList.clear();

                    }
                    if (newlist != null && newlist.size() > 0) {
                        page++;
                        comList.addAll(newlist);
                    }
                    // An empty list after the update shows the no-data text in place of the list.
                    if (comList != null && comList.size() >= 1) {
                        mBinding.nodatatxt.setVisibility(View.GONE);
                        mBinding.findCommandList.setVisibility(View.VISIBLE);
                        commandAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.nodatatxt.setVisibility(View.VISIBLE);
                        mBinding.findCommandList.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mBinding.refreshView != null) {
                    mBinding.refreshView.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * On success the comments and article info are reloaded from page 1, and the count is also
     * raised locally right away. Example: remark_num 4 shows 5 immediately.
     */
    private void addCommand(String content) {
        Map<String, Object> map = new TreeMap<>();
        map.put("content", content);
        map.put("id", id_2);
        myProgressDialog.show();
        mApi.addCommand(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    page = 1;
                    initData();
                    int num = mInfoBean.getRemark_num() + 1;
                    mInfoBean.setRemark_num(num);
                    mBinding.commandSum.setVisibility(View.VISIBLE);
                    mBinding.commandSum.setText("" + num);
                    mBinding.allpinglun.setText(getString(R.string.all_comments) + " " + num);
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }

    /**
     * A reply changes no count kept here, so only the reload from page 1 follows.
     */
    private void addReply(String id, String content) {
        Map<String, Object> map = new TreeMap<>();
        map.put("content", content);
        map.put("id", id);
        myProgressDialog.show();
        mApi.addCommandReply(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    page = 1;
                    initData();
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }

    /**
     * Removes the item at pos without a reload and lowers the count. Example: a count of 1 becomes
     * 0, which hides the badge while the label reads "... 0".
     */
    private void delCom(int pos, String id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        myProgressDialog.show();
        mApi.delCommand(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    comList.remove(pos);
                    commandAdapter.notifyDataSetChanged();
                    int num = mInfoBean.getRemark_num() - 1;
                    mInfoBean.setRemark_num(num);
                    if (num == 0) {
                        mBinding.commandSum.setVisibility(View.GONE);
                    }
                    mBinding.commandSum.setText("" + num);
                    mBinding.allpinglun.setText(getString(R.string.all_comments) + " " + num);
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }

    /**
     * Deletes a reply by id, then reloads only the comment list from page 1, leaving the article
     * info untouched.
     */
    private void delRel(String id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        myProgressDialog.show();
        mApi.delCommandReply(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    page = 1;
                    getCommandList();
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }

    /**
     * The type "remark" targets a comment. Server success toggles the local state: is_ilike 0 with
     * like_num 7 becomes 1 with 8, and any other is_ilike becomes 0 with one fewer like.
     */
    private void addZan(int pos, String id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", "remark");
        map.put("id", id);
        myProgressDialog.show();
        mApi.getAddArticleLike(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

            @Override
            public void onNexts(BaseEntity regEntity) {
                myProgressDialog.dismiss();
                if (regEntity.getStatus() == 1) {
                    if (comList.get(pos).getIs_ilike() == 0) {
                        comList.get(pos).setIs_ilike(1);
                        comList.get(pos).setLike_num(comList.get(pos).getLike_num() + 1);
                    } else {
                        comList.get(pos).setIs_ilike(0);
                        comList.get(pos).setLike_num(comList.get(pos).getLike_num() - 1);
                    }
                    commandAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(regEntity.getInfo());
                }
            }
        });
    }


    /**
     * A blocking download, so it must run off the main thread. It returns null when the connection
     * fails (malformed URLs included, since that is an IOException) or when BitmapFactory cannot
     * decode the stream.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);

            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    //分享监听
    private ShareListener shareListener = new ShareListener() {
        // All three callbacks are empty, so the WX and QQ share instances that receive
        // shareListener report nothing to the user.
        @Override
        public void shareSuccess() {
        }

        @Override
        public void shareFailure(UiError uiError) {
        }

        @Override
        public void shareCancel() {
        }
    };


    /**
     * 3秒
     */
    private void timerTask() {
        // Each call creates a new Timer that fires once after 3000 ms. TimerTask runs on the
        // Timer's own thread, so the view changes go through runOnUiThread, and timerTask2 is then
        // chained for the scroll reset.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.smallLabel.setVisibility(View.VISIBLE);
                        mBinding.bigLabel.setVisibility(View.GONE);
                    }
                });
                timerTask2();
            }
        };
        timer.schedule(task, 3000);
    }

    /**
     * 0.5秒
     */
    private void timerTask2() {
        // Fires once after 500 ms, scrolls the bar back to the start and clears isbig. Each call
        // makes a new Timer, and timer2 keeps only the newest one, so onStop cancels that one
        // alone.
        timer2 = new Timer();
        task2 = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.bottomLin.scrollTo(0, 0);
                        isbig = false;
                    }
                });
            }
        };
        timer2.schedule(task2, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any pending label timers when the screen is no longer visible. clearCache(false)
        // clears only the WebView's in-memory cache, so disk files and the Acache HTML remain.
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        mBinding.basewebWebview.clearCache(false);

    }
}
