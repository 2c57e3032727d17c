/*
 * Shows a horizontal list of crowd-funding items with an optional advert image. The holder also
 * wires a "more" link that opens a web page listing crowd-funding items. Clicking "more" resolves
 * a device value from the account's access token, then asks getLocation for coordinates. The
 * coordinates are appended to the page URL when available. getLocation returns cached static
 * coordinates, or requests phone-state and location permissions through a BaseActivity before
 * querying LocationUtil. Its result arrives through the OnGetLocation callback, and success fills
 * the cache.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.crowd.ActiveScoreRecyleViewAdapter;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;
import common.app.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class CrowdProductsViewHold extends BaseViewHolder<HotActiveVideoBean.ActivesBean> {

    private static final String TAG = "CrowdProductsViewHold";

    /**
     * The field starts as "app" and is overwritten with the access token when one exists. It is
     * not reset, so after a logout the earlier token is still sent.
     */
    private String device = "app";

    // cached location, shared by all instances
    private static String mLat;
    private static String mLng;

    private RecyclerView mCrowdRecycle;

    private TextView mMore;

    private ImageView mCrowdAdvt;

    private ActiveScoreRecyleViewAdapter mAdapter;

    private List<HotActiveVideoBean.ActivesBean.ListBeanX> mDatas = new ArrayList<>();

    public CrowdProductsViewHold(View view) {
        super(view);
        mCrowdRecycle = (RecyclerView) view.findViewById(R.id.active_products_rv);
        mCrowdAdvt = (ImageView) view.findViewById(R.id.crowd_advt);
        mMore = (TextView) view.findViewById(R.id.more_active_score);
    }

    public static CrowdProductsViewHold createInstance(Context context, ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.crowd_products_view_item, parent, false);

        return new CrowdProductsViewHold(view);
    }

    @Override
    public void bind(Context context, HotActiveVideoBean.ActivesBean datas) {
        if(datas == null) {
            return;
        }

        mDatas.clear();
        List<AdvertEntity> advert = datas.getAdvert();
        // Only the first advert in the list is used. A null or empty advert list leaves the image
        // without a load or a click handler.
        AdvertEntity mAdvert = advert == null || advert.isEmpty() ? null : advert.get(0);
        adverJumpType(context, mCrowdAdvt, mAdvert);

        List<HotActiveVideoBean.ActivesBean.ListBeanX> listBeans = datas.getList();
        // datas.getList() is added without a null check, so the bean must carry a list.
        mDatas.addAll(listBeans);

        // The adapter and the horizontal LinearLayoutManager are set up once. Later binds refresh
        // the same adapter, which reads mDatas by reference.
        if (mAdapter == null) {
            mAdapter = new ActiveScoreRecyleViewAdapter(context, mDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mCrowdRecycle.setLayoutManager(linearLayoutManager);
            mCrowdRecycle.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // The token is read at click time, not at bind time, so a login after binding is picked up
        // on the next click.
        mMore.setOnClickListener(v -> {

            Account account = AppApplication.getInstance().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                device = account.getAccessToken();
            }

            // A local final copy is needed because the anonymous callback cannot capture the
            // mutable field directly.
            String finalDevice = device;

            // This uses the holder's inherited mContext, not the context passed to bind. Both
            // branches open the same Web route and differ only in the URL and the title string.
            getLocation(mContext,new OnGetLocation() {
                @Override
                public void onFail() {
                    // The fallback URL keeps the device and type parameters but has no
                    // coordinates, so the page still opens when location is unavailable.
                    String url = HttpMethods.BASE_SITE + "wap/#/crowdfund/list?device=" + finalDevice + "&type=supply";
                    Intent mIntent = ActivityRouter.getIntent(mContext, "common.app.my.Web");
                    mIntent.putExtra("url",url);
                    mIntent.putExtra("title", mContext.getString(R.string.shop_string_27));
                    mContext.startActivity(mIntent);
                }

                @Override
                public void onGet(String lat, String lng) {
                    // Longitude comes before latitude in the query, while the callback receives
                    // latitude first.
                    String url = HttpMethods.BASE_SITE + "wap/#/crowdfund/list?device=" + finalDevice + "&type=supply" +
                            "&longitude=" + lng + "&latitude=" + lat;
                    Intent mIntent = ActivityRouter.getIntent(mContext, "common.app.my.Web");
                    mIntent.putExtra("url",url);
                    mIntent.putExtra("title", mContext.getString(R.string.shop_string_26));
                    mContext.startActivity(mIntent);
                }
            }

            );
        });
    }

    private void adverJumpType(Context mcontext, ImageView view, AdvertEntity mEntity) {
        if (mEntity == null)
            return;

        GlideUtil.showImg(mcontext, mEntity.getImage(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickUtil.adclick(mcontext, mEntity);
            }
        });
    }

    /**
     * onFail and onGet are alternatives; each getLocation path calls at most one of them.
     */
    interface OnGetLocation {
        void onFail();
        void onGet(String lat, String lng);
    }

    /**
     * Cached coordinates short-circuit everything, so permissions are requested only until the
     * first successful fix. Failures are not cached, so each later click retries.
     */
    private static void getLocation(Context mcontext, final OnGetLocation getLocation) {
        if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng)) {
            if (getLocation != null)
                getLocation.onGet(mLat, mLng);

            return;
        }

        // Permission requests need a BaseActivity. For any other context, onFail runs at once and
        // the fallback page opens.
        BaseActivity mActivity = null;
        if (mcontext instanceof BaseActivity) {
            mActivity = (BaseActivity) mcontext;
        }

        if (mActivity == null) {
            if (getLocation != null) {
                getLocation.onFail();
            }
            return;
        }

        BaseActivity finalMActivity = mActivity;
        // Phone-state permission is requested along with both location permissions; denial shows a
        // toast and then calls onFail.
        mActivity.requestRuntimePermisssions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionListener() {
                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtil.showToast(mcontext.getString(R.string.shop_string_29));
                        if (getLocation != null) {
                            getLocation.onFail();
                        }
                    }

                    @Override
                    public void onGranted() {
                        LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                            @Override
                            public void getAddress(BDLocation location) {
                                // A null location, or a latitude or longitude of exactly 0, counts
                                // as no fix: the user sees a toast, and onFail runs.
                                if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                                    ToastUtil.showToast(mcontext.getString(R.string.shop_string_28));
                                    if (getLocation != null) {
                                        getLocation.onFail();
                                    }
                                    return;
                                }
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                Log.d("AdClickUtil","location= " + latLng.latitude + "," + latLng.longitude);
                                // The coordinates are stored in the shared static fields before
                                // onGet, so any later getLocation call from any holder returns
                                // them without asking again.
                                mLat = String.valueOf(latLng.latitude);
                                mLng = String.valueOf(latLng.longitude);

                                if (getLocation != null)
                                    getLocation.onGet(mLat, mLng);
                                Log.d(TAG,"location2= " + mLat + "," + mLng);

                            }
                        }, finalMActivity, true);
                    }
                }
        );
    }
}
