/*
 * Activity for the offline shop detail screen. initView reads the required "shopId" extra and
 * closes the screen if it is missing or empty. initData then creates StoreDetailsPresenter for
 * that id and subscribes, and the presenter calls back through the View methods to fill the shop
 * data, products, reviews and loading state. showData stores the shop entity in mEntity, which the
 * click handlers and changeCollection depend on. onDestroy unsubscribes the presenter.
 */
package com.shop.app.offlineshop.buinessdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.shop.app.R;
import com.shop.app.databinding.ActivityOfflineshopBinding;
import com.shop.app.offlineshop.bean.BaseOfflineShopCommandBean;
import com.shop.app.offlineshop.bean.OfflineProductBean;
import com.shop.app.offlineshop.bean.OfflineShopDetailsBean;
import com.shop.app.offlineshop.buinessdetail.evaluate.EvaluateAdapter;
import com.tencent.tauth.UiError;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.share.AppShare;
import common.app.base.share.ShareListener;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.im.event.Chat;
import common.app.im.pojo.MapInfo;
import common.app.mall.BaseActivity;
import common.app.my.Photo;
import common.app.my.Web;
import common.app.my.beans.LocationBean;
import common.app.ui.view.MyProgressDialog;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OffLineShopDetails extends BaseActivity<ActivityOfflineshopBinding> implements StoreDetailsContract.View, View.OnClickListener {
    private String shopId;
    private EvaluateAdapter mAdapter;
    /**
     * Set only by showData; stays null until the first data arrives.
     */
    private OfflineShopDetailsBean mEntity;
    private StoreDetailsContract.Presenter mPresenter;
    private OfflineShopProductAdapter mPAdapter;
    private MyProgressDialog myProgressDialog;
    /**
     * Banner entries and their plain URLs are filled together in showData, so an index in one list
     * matches the same index in the other.
     */
    private List<AdvertEntity> advPics = new ArrayList<>();
    /**
     * Rebuilt on each banner click and handed to the photo viewer with the image list.
     */
    private List<LocationBean> locationlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        shopId = getIntent().getStringExtra("shopId");
        // An empty or absent id shows a toast and finishes, so no adapters, dialog or listeners
        // are created in that case.
        if (shopId != null && shopId.length() >= 1) {
            // The dialog exists only on the valid-id path, and showLoading and hideLoading use it.
            myProgressDialog = new MyProgressDialog(this, "数据加载中...");
            // Disables input on the three rating bars; they only display scores.
            mBinding.stars1.noOnclick(true);
            mBinding.stars2.noOnclick(true);
            mBinding.stars3.noOnclick(true);
            mAdapter = new EvaluateAdapter(this);
            mPAdapter = new OfflineShopProductAdapter(this);
            mBinding.productList.setAdapter(mPAdapter);
            mBinding.commandList.setAdapter(mAdapter);
            mBinding.gotopay.setOnClickListener(this);
            mBinding.shopaddress.setOnClickListener(this);
            mBinding.lookMoreCommand.setOnClickListener(this);
            mBinding.businessProductMore.setOnClickListener(this);
            mBinding.lookMoreImg.setOnClickListener(this);
            mBinding.callPhone.setOnClickListener(this);
            mBinding.businessCommandNum.setOnClickListener(this);
            mBinding.back.setOnClickListener(this);
            mBinding.businessCollection.setOnClickListener(this);
            mBinding.businessShare.setOnClickListener(this);
        } else {
            Toast.makeText(this, getString(R.string.mall_502), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter receives the shop id at construction, so the id must already be read,
        // which initView does.
        mPresenter = new StoreDetailsPresenter(this, this, shopId);
        mPresenter.subscribe();
    }

    private void toChat() {
        // Opens a conversation using the shop's username and name, so mEntity must be set first.
        Chat chat = new Chat(0, mEntity.getUsername(), mEntity.getName(), true);
        ActivityRouter.startPContentActivity(OffLineShopDetails.this, "messager.app.im.ui.fragment.conversion.ConversionFragment", chat);
    }

    @Override
    public void showImageCount(String count) {
        mBinding.lookMoreImg.setText(count + getString(R.string.mall_503));
    }

    @Override
    public void showData(OfflineShopDetailsBean mEntity) {
        this.mEntity = mEntity;
        mBinding.businessName.setText(mEntity.getName());
        // The four parts are joined with no separator, e.g. "A" + "B" + "C" + "12 Road" gives
        // "ABC12 Road".
        mBinding.shopaddress.setText(mEntity.getProvince() + mEntity.getCity() + mEntity.getCounty() + mEntity.getAddress());
        mBinding.businessSellCount.setText(mEntity.getBuy_count() + getString(R.string.renxiaofei));
        // Runs after mEntity is assigned, which changeCollection needs because it writes the
        // favorite flag back into mEntity.
        mBinding.businessStars.setStarMark(mEntity.getEva());
        changeCollection(mEntity.getIs_fav());
        // Only the value 1 shows the quick-pay button; every other value hides it.
        if (mEntity.getIs_enable_quickpay() == 1) {
            mBinding.gotopay.setVisibility(View.VISIBLE);
        } else {
            mBinding.gotopay.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated showData calls from appending duplicate banners.
        advPics.clear();
        imageList.clear();
        //初始化顶部图片轮播数据
        if (TextUtils.isEmpty(mEntity.getBanner_wap()) == false) {
            // The banner field is a comma-separated list, so "a.jpg,b.jpg" gives two banner
            // entries, each using the same string as url and image.
            String[] imgs = mEntity.getBanner_wap().split(",");
            for (int i = 0; i < imgs.length; i++) {
                AdvertEntity a = new AdvertEntity();
                a.setUrl(imgs[i]);
                a.setImage(imgs[i]);
                advPics.add(a);
                imageList.add(imgs[i]);
            }
            if (imageList.size() > 0) {
                mBinding.viewPager.setImageResources(advPics, new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        GlideUtil.showImg(OffLineShopDetails.this, imageURL, imageView);
                    }

                    @Override
                    public void onImageClick(AdvertEntity info, int position, View imageView) {
                        // Each entry holds the clicked view's screen position and size, one per
                        // banner, so the list length equals the number of images.
                        locationlist.clear();
                        int size = advPics.size();
                        for (int i = 0; i < size; i++) {
                            LocationBean locationBean = new LocationBean();
                            int[] locations = new int[2];
                            imageView.getLocationOnScreen(locations);
                            locationBean.setLocationX(locations[0]);
                            locationBean.setLocationY(locations[1]);
                            locationBean.setWidth(imageView.getWidth());
                            locationBean.setHeight(imageView.getHeight());
                            locationlist.add(locationBean);
                        }
                        Intent intent = new Intent(OffLineShopDetails.this, Photo.class);
                        // The cast holds because the field is created as an ArrayList.
                        intent.putExtra("images", (ArrayList<String>) imageList);
                        intent.putExtra("position", position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("locationlist", (Serializable) locationlist);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // With no banner string, a bundled placeholder image is shown instead.
            mBinding.viewPagerNo.setImageResource(R.mipmap.supply_bg_offline);
        }
    }

    @Override
    public void showProduct(List<OfflineProductBean> dataBean) {
        // Replaces the adapter's list reference rather than copying, then refreshes the grid.
        mPAdapter.bindData(dataBean);
        mPAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommand(BaseOfflineShopCommandBean mDatabean) {
        mBinding.offlineShopCommand.setText("" + mDatabean.getEva_supply().getEva());
        mBinding.stars1.setStarMark(mDatabean.getEva_supply().getZl_lev().floatValue());
        mBinding.stars2.setStarMark(mDatabean.getEva_supply().getFw_lev().floatValue());
        mBinding.stars3.setStarMark(mDatabean.getEva_supply().getWs_lev().floatValue());
        // setScale(1, 4) rounds to one decimal half-up, so 4.25 shows as "4.3" and 4.24 as "4.2".
        mBinding.fuwu.setText(mDatabean.getEva_supply().getFw_lev().setScale(1, 4).toPlainString());
        mBinding.huanjing.setText(mDatabean.getEva_supply().getWs_lev().setScale(1, 4).toPlainString());
        mBinding.shangpin.setText(mDatabean.getEva_supply().getZl_lev().setScale(1, 4).toPlainString());
        mBinding.businessCommandNum.setText(mDatabean.getProduct_eva_sum().getSum() + getString(R.string.mall_renping));
        mAdapter.bind(mDatabean.getEva_product().getData());
        mAdapter.notifyDataSetChanged();
        // The "more reviews" link is only ever made visible here and is never hidden again by this
        // method.
        if (mDatabean.getEva_product().getData().size() > 0) {
            mBinding.lookMoreCommand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        myProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        myProgressDialog.dismiss();
    }

    @Override
    public void changeCollection(int isCollection) {
        // Stores the flag in mEntity before choosing the icon, so the next favorite click sends
        // the updated value.
        LogUtil.d("logN", isCollection + "");
        mEntity.setIs_fav(isCollection);
        // 1 shows the filled star and 0 the empty one; any other value is stored but leaves the
        // icon unchanged.
        if (isCollection == 1) {
            mBinding.businessCollection.setImageResource(R.mipmap.collection_star2);
        } else if (isCollection == 0) {
            mBinding.businessCollection.setImageResource(R.mipmap.collection_star);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void setPresenter(StoreDetailsContract.Presenter presenter) {

    }

    @Override
    public void back() {
        finish();
    }

    /**
     * Crops to a square whose side is the shorter edge and keeps only the pixels inside a circle.
     * A 200x300 source gives a 200x200 output, circle centered at (100,100) with radius 100. The
     * source is drawn at (0,0), so the top-left square is used. For an odd side of 101, min / 2 is
     * integer division, so the radius is 50.0.
     */
    public static Bitmap createCircleImage(Bitmap source) {
        int min;
        if (source.getWidth() < source.getHeight()) {
            min = source.getWidth();
        } else {
            min = source.getHeight();
        }
        final Paint paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float l = min / 2;
        // 第一个参数 和第二个参数分别为 圆心的x值和y值
        // 第三个参数为圆的半径
        // 第四个参数 为paint对象
        canvas.drawCircle(l, l, l, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn, which clips the
        // bitmap to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }

    @Override
    public void onClick(View v) {
        // Clicks before showData has delivered the shop are ignored, because every branch reads
        // mEntity.
        if(mEntity == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.gotopay) {
            Map<String, String> maps = new TreeMap<>();
            // Logged-out users are sent to the login screen instead of the quick-pay page.
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            } else {
                maps.put("from", "quickPage");
                // The quick-pay page URL carries the shop's user_id and industry_id from the
                // loaded entity.
                Web.startWebActivity(this, "https://shop.example/wap/#/order/quickpay/" + mEntity.getUser_id() + "?supplyInfo=" + mEntity.getIndustry_id() + "&supply_type=1", getString(R.string.mall_1077), maps);
            }
        } else if (id == R.id.shopaddress) {
            MapInfo info = new MapInfo();
            // Builds the map point from the shop's stored latitude and longitude for the map
            // screen.
            LatLng mLatLng = new LatLng(mEntity.getLatitude(), mEntity.getLongitude());
            info.mLatLng = mLatLng;
            info.address = mEntity.getAddress();
            ActivityRouter.startPContentActivity(OffLineShopDetails.this, "messager.app.im.ui.fragment.map.MapFragment", info);
        } else if (id == R.id.business_product_more) {
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/offline/recommend/" + shopId, mEntity.getName(), null);
        } else if (id == R.id.look_more_img) {
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/offline/photo/" + shopId, mEntity.getName(), null);
        } else if (id == R.id.call_phone) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mEntity.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.business_command_num) {
            // Both the review count and the "more reviews" link open the same comment page.
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/offline/comment/" + shopId + "?supply=supply", getString(R.string.mall_1080), null);
        } else if (id == R.id.look_more_command) {
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/offline/comment/" + shopId + "?supply=supply", getString(R.string.mall_1080), null);
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.business_collection) {
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            } else {
                // Sends the current flag; the presenter reports the new state back through
                // changeCollection.
                mPresenter.collection(mEntity.getIs_fav(), "" + mEntity.getUser_id());
            }
        } else if (id == R.id.business_share) {
            AppShare share = new AppShare(this);
            // The share callbacks are empty, so success, failure and cancel all leave the screen
            // as it is.
            share.show("offline_supply", shopId, new ShareListener() {
                @Override
                public void shareCancel() {
                }

                @Override
                public void shareFailure(UiError uiError) {
                }

                @Override
                public void shareSuccess() {
                }
            });
        } else if (id == R.id.saomagou) {
            // Same login gate as above; when logged in, the QR screen receives shopId and logo
            // joined by a comma.
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            } else {
                ActivityRouter.startStrContentActivity(this, "common.app.im.ui.fragment.qrcode.QRCodeFragment", shopId + "," + mEntity.getLogo());
            }
        }
    }
}
