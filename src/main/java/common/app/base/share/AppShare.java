/*
 * Fetches share content from the server for a given type and target, then shows it in a
 * ShareDialog. getData() posts type and target to the backend, showing a wait dialog until the
 * reply comes back. It uses ArticleApi for articles and ShareApi for everything else, converts the
 * reply data to ShareData and passes it to a CBGetShareData callback. show() uses getData() to
 * fill the dialog. Optional title and picture values set through setImg() are sent only on the
 * ShareApi path.
 */
package common.app.base.share;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import common.app.R;
import common.app.article.ArticleApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.api.ShareApi;
import common.app.base.share.bean.ShareData;
import common.app.my.view.ShareDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.TreeMap;

/**
 * 类名 app分享
 */

public class AppShare {


    public static final String TYPE_SHARE_APP = "app";
    public static final String TYPE_SHARE_ARTICLE = "article";
    public static final String TYPE_SHARE_VIDEO = "video";


    private final String TAG = "AppShare";
    private Gson gson = new Gson();

    /**
     * Copied into every ShareData that getData() returns; it stays 0 unless the two-argument
     * constructor is used.
     */
    private int types = 0;
    /**
     * Handed to each BaseSubscriber so request subscriptions are collected in one place.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private MyProgressDialog Progress;

    /*商品*/
    public static final String TYPE_PRODUCT = "product";
    /*商品列表*/
    public static final String TYPE_SUPPLY = "supply";
    /*供求详情*/
    public static final String TYPE_OFFLINE_DETAIL = "offline_supply";
    /*我的供求列表*/
    public static final String TYPE_OFFLINE_NO = "offline_no";
    /*订单详情*/
    public static final String TYPE_ORDER = "order";
    /*免费推广*/
    public static final String TYPE_PIC = "pic";
    /*快捷收款*/
    public static final String TYPE_QUICKPAY = "quickpay";
    /*线下收款商品单个*/
    public static final String TYPE_OFFLINE = "offline";
    /*商品审批*/
    public static final String TYPE_SUPPLY_APPROVE = "supplyapprove";
    /*用户审批*/
    public static final String TYPE_USER_APPROVE = "userapprove";
    /*快捷支付审批*/
    public static final String TYPE_USER_QUICKPAY = "userquickpay";
    /*推广*/
    public static final String TYPE_AGENT = "agent";
    /*钱包*/
    public static final String TYPE_WALLET = "wallet";
    /*普通群*/
    public static final String TYPE_NORMAL_GROUP = "TYPE_NORMAL_GROUP";
    /*个人*/
    public static final String TYPE_USER = "user";
    //直播分享详情
    public static final String TYPE_SHARE_LIVE = "live_video_rooms";
    //分享短视频
    public static final String TYPE_SHARE_SHORTVIDEO = "short_video";

    /**
     * IM
     * 分享类型
     */
    public static final String TYPE_CHAT = "chat";//个人 群 客户

    private ShareApi mApi;
    private Activity mContext;


    /**
     * Set by setImg(); sent with the request only when title is non-empty.
     */
    private String title, pict_url;

    public AppShare(Activity activity) {
        this.mContext = activity;
        Progress = new MyProgressDialog(activity, mContext.getString(R.string.hold_on));
    }

    /**
     * Use this form when callers of getData() need a particular ShareData.type.
     */
    public AppShare(Activity activity, @ShareType int types) {
        this.mContext = activity;
        Progress = new MyProgressDialog(activity, mContext.getString(R.string.hold_on));
        this.types = types;
    }


    public void setImg(String title, String pict_url) {
        this.title = title;
        this.pict_url = pict_url;
    }

    /**
     * Any null result from getData(), such as a server error, simply shows no dialog.
     */
    public void show(String type, String target, final ShareListener shareListener) {
        getData(type, target, shareData -> {
            if (shareData != null) {
                // Sets the type to 1, overwriting the value getData() copied from types.
                shareData.type = 1;
                // Empty content falls back to the title, so the dialog always has some text when a
                // title exists.
                if (shareData.content == null || TextUtils.isEmpty(shareData.content)) {
                    shareData.content = shareData.title;
                }
                ShareDialog shareDialog = new ShareDialog(mContext, shareData);
                if (shareListener != null) {
                    shareDialog.setShareListener(shareListener);
                }
                shareDialog.show();
            }
        });
    }


    /**
     * On success the callback gets a ShareData; on a non-1 status it gets null after a toast; on a
     * request error it is never called.
     */
    public void getData(String type, String target, CBGetShareData dataCallBack) {
        if (TYPE_SHARE_ARTICLE.equals(type)) {
            // This local shadows the mApi field, so the field is left unchanged on the article
            // path.
            ArticleApi mApi = new ArticleApi();
            Map<String, Object> params = new TreeMap<>();
            params.put("type", type);
            params.put("target", target);
            // Shown before the request and dismissed in both onNexts and onError.
            Progress.show();
            mApi.getShare(params).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                        BaseSubscriber<BaseEntity>(mContext, mDisposable) {
                                                                        @Override
                                                                        public void onNexts(BaseEntity baseEntity) {
                                                                            Progress.dismiss();
                                                                            // Status 1 is the only value treated as success.
                                                                            if (baseEntity.getStatus() == 1) {
                                                                                LogUtil.d(TAG, new Gson().toJson(baseEntity.getData()));
                                                                                // Serializing the untyped data back to JSON and
                                                                                // parsing it again converts it into a ShareData.
                                                                                ShareData shareData = gson.fromJson(gson.toJson(baseEntity.getData()), ShareData.class);
                                                                                shareData.type = types;
                                                                                dataCallBack.onGet(shareData);
                                                                            } else {
                                                                                Toast.makeText(mContext, baseEntity.getInfo(), Toast.LENGTH_SHORT).show();
                                                                                dataCallBack.onGet(null);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable t) {
                                                                            // Only the wait dialog is closed here; the callback
                                                                            // is not called, so show() does nothing.
                                                                            super.onError(t);
                                                                            Progress.dismiss();
                                                                        }
                                                                    }
            );

        } else {

            mApi = new ShareApi();
            Map<String, Object> params = new TreeMap<>();
            params.put("type", type);
            params.put("target", target);

            // pict_url is sent only together with a non-empty title, even if it was set on its
            // own.
            if (!TextUtils.isEmpty(title)) {
                params.put("title", title);
                params.put("pict_url", pict_url);

            }


            Progress.show();
            mApi.getShare(params).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                        BaseSubscriber<BaseEntity>(mContext, mDisposable) {
                                                                        @Override
                                                                        public void onNexts(BaseEntity baseEntity) {
                                                                            Progress.dismiss();
                                                                            if (baseEntity.getStatus() == 1) {
                                                                                LogUtil.d(TAG, new Gson().toJson(baseEntity.getData()));
                                                                                ShareData shareData = gson.fromJson(gson.toJson(baseEntity.getData()), ShareData.class);
                                                                                shareData.type = types;
                                                                                dataCallBack.onGet(shareData);
                                                                            } else {
                                                                                Toast.makeText(mContext, baseEntity.getInfo(), Toast.LENGTH_SHORT).show();
                                                                                dataCallBack.onGet(null);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable t) {
                                                                            super.onError(t);
                                                                            Progress.dismiss();
                                                                        }
                                                                    }
            );
        }

    }


    /**
     * Receives the parsed share data, or null when the server reports a failure.
     */
    public interface CBGetShareData {
        void onGet(ShareData shareData);
    }


    /**
     * Kept only in source and declares no allowed values, so it does not restrict what int is
     * passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

}
