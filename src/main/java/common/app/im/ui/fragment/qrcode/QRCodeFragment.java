/*
 * Takes a camera photo or an album image, decodes a code from it with QrCodeUtils, and routes the
 * text through onCode. When the screen was started for a result it returns the text in the extra
 * "code" and closes; otherwise QrCodeUtils parses it. A "shopId,logo" parameter turns on
 * store-purchase mode. In that mode mShopId shows the cart views and keeps the screen open after
 * each scan. addCart then looks up the barcode and adds or increments a row in the local cart.
 * onResume and addCart both refresh the cart badge through showCartNumber, and onDestroy cancels
 * pending requests.
 */
package common.app.im.ui.fragment.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.base.BaseFragment;
import common.app.base.base.BasePresenter;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.qr.QrCodeUtils;
import common.app.databinding.FragmentQrcodeBinding;
import common.app.im.utils.ImagePicker;
import common.app.mall.db.OfflineShopCarEntity;
import common.app.mall.db.OfflineShopCarImpl;
import common.app.mall.util.ToastUtil;
import common.app.utils.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 扫一扫：拍照或从相册选图，识别其中的二维码或条码（ScanUtil）。
 * 被 startActivityForResult 打开时以 extra "code" 返回识别结果；否则交给 QrCodeUtils 处理（商品、店铺、收款、网页等）。
 * 参数为 "店铺id,店铺logo" 时是实体店扫码购：识别出的条码按 product/saomaproduct/GetProductByBarcode 查到商品后加入该店的购物车，
 * 可连续扫，购物车按钮打开该店购物车。
 */
public class QRCodeFragment extends BaseFragment<BasePresenter, FragmentQrcodeBinding> {
    /**
     * Distinct request codes let onActivityResult tell camera results from album results.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_ALBUM = 12;
    /**
     * ActivityRouter opens this by class name, so the string must match the cart page's full class
     * name.
     */
    private static final String CART_FRAGMENT = "com.shop.app.offlineshop.shopingcar.OfflineShoppingCartFragment";

    /**
     * Holds the barcode lookup subscriptions so onDestroy can cancel them.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Non-null only in store-purchase mode; every cart step checks or uses it.
     */
    private String mShopId;
    /**
     * Tracks the torch state this screen last asked for; the value is never read back from the
     * camera.
     */
    private boolean mTorchOn;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Any String containing a comma counts as store mode; every other parameter, including
        // null, takes the plain branch.
        if (mParamData instanceof String && ((String) mParamData).contains(",")) {
            // A limit of 2 splits at the first comma only, so "7,pic,2x.png" gives the id "7" and
            // the logo "pic,2x.png".
            String[] shop = ((String) mParamData).split(",", 2);
            mShopId = shop[0];
            mBinding.saomagou.setVisibility(View.VISIBLE);
            mBinding.gouwuche.setVisibility(View.VISIBLE);
            GlideUtil.showImg(getActivity(), shop[1], mBinding.businesslogo);
            mBinding.gouwuche.setOnClickListener(v ->
                    ActivityRouter.startStrContentActivity(getActivity(), CART_FRAGMENT, mShopId));
        } else {
            mBinding.saomagou.setVisibility(View.GONE);
            mBinding.gouwuche.setVisibility(View.GONE);
            mBinding.gouwucheNumber.setVisibility(View.GONE);
        }
        mBinding.qrcodeBack.setOnClickListener(v -> getActivity().finish());
        // ACTION_IMAGE_CAPTURE without an output file returns a small bitmap under the "data"
        // extra, which onActivityResult decodes.
        mBinding.startView.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        mBinding.qrcodeContainer.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        mBinding.qrcodePic.setOnClickListener(v -> ImagePicker.from(this).getMatisseLocalImg(REQUEST_ALBUM, 1));
        mBinding.qrcodeFlash.setOnClickListener(v -> switchTorch());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen comes back, for example after quantities were
        // changed on the cart page.
        showCartNumber();
    }

    private void showCartNumber() {
        // Skipped outside store mode and when no account is signed in, since the count is kept per
        // account and shop.
        if (mShopId == null || AppApplication.getInstance().getAccount() == null) {
            return;
        }
        long sum = new OfflineShopCarImpl().getSum(AppApplication.getInstance().getAccount().innerAccount, mShopId);
        // A total of 0 hides the badge, although its text is still set.
        mBinding.gouwucheNumber.setVisibility(sum > 0 ? View.VISIBLE : View.GONE);
        mBinding.gouwucheNumber.setMessage(String.valueOf(sum));
    }

    /** 闪光灯：设备有闪光灯时开关 */
    private void switchTorch() {
        try {
            CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            // Uses the first camera id reported; if there are none, nothing changes.
            String[] ids = manager == null ? new String[0] : manager.getCameraIdList();
            if (ids.length > 0) {
                // The flag flips before the call and the catch resets it to false, so after a
                // failure the next tap asks for the torch to turn on.
                mTorchOn = !mTorchOn;
                manager.setTorchMode(ids[0], mTorchOn);
            }
        } catch (Exception e) {
            mTorchOn = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result does nothing, not even show a toast.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String code = null;
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            Object bitmap = extras == null ? null : extras.get("data");
            if (bitmap instanceof Bitmap) {
                code = QrCodeUtils.analyzeBitmap((Bitmap) bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && !result.isEmpty()) {
                // Only the first chosen image is read.
                code = QrCodeUtils.analyzeImgFileQr(ImagePicker.getPicAddress(result.get(0).getPath()));
            }
        }
        // A null code from either branch, or from an unknown request code, ends in the no-code
        // toast.
        onCode(code);
    }

    /** 识别出的内容 */
    void onCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.shop_qr_none));
            return;
        }
        Activity activity = getActivity();
        // getCallingActivity is non-null only when this activity was started for a result, so such
        // a caller gets the raw text instead of the normal handling.
        if (activity.getCallingActivity() != null) {
            Intent result = new Intent();
            result.putExtra("code", code);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
            return;
        }
        QrCodeUtils utils = QrCodeUtils.createInstance(activity);
        // In store mode the screen stays open so the user can keep scanning; the callback is
        // registered before parseQrCode, so it is in place for that parse.
        if (mShopId != null) {
            utils.setSaomagou(this::addCart);
            utils.parseQrCode(code);
        } else {
            utils.parseQrCode(code);
            activity.finish();
        }
    }

    /** 扫码购：按条码查商品，加入本店购物车（已有则数量加一） */
    private void addCart(String barcode) {
        // A TreeMap keeps the request parameters sorted by key: the shop id and the scanned
        // barcode.
        Map<String, Object> map = new TreeMap<>();
        map.put("supply_id", mShopId);
        map.put("barcode", barcode);
        new CommonMallApi().getProductByBarCode(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(getActivity(), mDisposable) {
                    @Override
                    public void onNexts(BaseEntity entity) {
                        // A status of 1 with a JSON object as data is the only success path;
                        // anything else shows the server's info text.
                        if (entity.getStatus() != 1 || entity.getData() == null || !entity.getData().isJsonObject()) {
                            ToastUtil.showToast(entity.getInfo());
                            return;
                        }
                        JsonObject product = entity.getData().getAsJsonObject();
                        String userId = AppApplication.getInstance().getAccount().innerAccount;
                        OfflineShopCarImpl cart = new OfflineShopCarImpl();
                        OfflineShopCarEntity row = null;
                        // If several stored rows match this shop, the last one wins and only that
                        // row is incremented.
                        for (OfflineShopCarEntity e : cart.queryProductId(barcode, userId)) {
                            if (mShopId.equals(e.getShop_id())) {
                                row = e;
                            }
                        }
                        if (row != null) {
                            row.setNum(row.getNum() + 1);
                            cart.updOne(row);
                        } else {
                            row = new OfflineShopCarEntity();
                            row.setBar_code(barcode);
                            row.setShop_id(mShopId);
                            row.setShop_name(text(product, "supply_name"));
                            row.setUser_id(userId);
                            row.setProduct_id(text(product, "product_id"));
                            row.setExt_id(text(product, "product_ext_id"));
                            row.setExt_name(text(product, "spec_value"));
                            row.setProduct_name(text(product, "product_name"));
                            row.setProduct_logo(text(product, "image"));
                            row.setProduct_sellprice(text(product, "sell_price"));
                            row.setProduct_oldprice(text(product, "market_price"));
                            row.setProduct_score(text(product, "score"));
                            // A new row starts at quantity 1.
                            row.setNum(1);
                            cart.insertProduct(row);
                        }
                        ToastUtil.showToast(getString(R.string.shop_qr_added));
                        showCartNumber();
                    }
                });
    }

    private static String text(JsonObject o, String key) {
        // Missing keys and JSON null both become "", so the cart setters receive "" instead of
        // null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    @Override
    public void onDestroy() {
        // Clearing drops pending lookups so their callbacks do not run against a finished screen.
        mDisposable.clear();
        super.onDestroy();
    }
}
