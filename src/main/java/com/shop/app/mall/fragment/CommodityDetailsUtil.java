/*
 * Shared helper for the product details screen, reached through one lazily created instance. It
 * sets up a WebView and fills it with description HTML. It marks the chosen spec values and builds
 * the spec label, and turns the product's wholesale config into price rows while pruning show
 * fields that have no matching price. It also builds an image and video banner that relays play
 * events, sends a chat request either to the seller contact chooser or to login, and runs a
 * flash-sale countdown. The context, banner, countdown and layout fields are overwritten by each
 * init call, so stopVideo needs initBanner to have run first, and stopMiaosha only does something
 * once a countdown has started.
 */
package com.shop.app.mall.fragment;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.base.view.bannervew.mybanner.VideoImageBanner;
import common.app.lg4e.entity.Account;
import common.app.utils.ContactSellerUtil;
import common.app.utils.TimeCountDownUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsUtil {
    /**
     * Created by the first getInstance call; the public constructor still allows separate
     * instances.
     */
    private static CommodityDetailsUtil instance;
    private VideoImageBanner videoImageBanner;


    /**
     * Prepended by showWeb so embedded images, frames, videos, tables and divs are stretched to
     * the WebView width instead of overflowing it.
     */
    public final String HTML_STYLE = "<style type=\"text/css\">\n" +
            "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} \n" +
            "</style>\n";

    /**
     * Sets a WebView up for rich description HTML: scripts and DOM storage on, pinch zoom without
     * the on-screen buttons, no saved passwords or form data, and no cache.
     */
    public void initWeb(WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        // Mixed-content mode only exists from Lollipop on, so older versions keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Followed links load inside this same WebView instead of another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels that load instead of proceeding with it.
                handler.cancel();
            }
        });
    }

    /**
     * Despite its name, url holds HTML markup: it is appended to HTML_STYLE and rendered with an
     * empty base URL, and a null WebView is ignored.
     */
    public void showWeb(WebView webView, String url) {
        if (webView != null) {
            webView.loadDataWithBaseURL("", HTML_STYLE + url, "text/html", "utf-8", null);
        }
    }

    /**
     * Set by getPriceList, initBanner and toChat; the countdown callbacks in updateTextView read
     * it to format their text, and initMiaosha does not set it.
     */
    private Context context;

    public CommodityDetailsUtil() {
    }


    /**
     * Synchronized so that two first calls at the same time cannot create two instances.
     */
    public static synchronized CommodityDetailsUtil getInstance() {
        if (instance == null) {
            instance = new CommodityDetailsUtil();
        }
        return instance;
    }


    /**
     * Reads spec_value as "specId:valueId" pairs split by ";", one per spec and in spec order. For
     * each spec it clears every value's ischoose flag, sets the flag to 1 on the value whose id
     * matches, joins the spec names into tvGuige and returns the matching value ids joined by
     * commas. Example: "3:12;5:40" with specs Color and Size gives the label "Color,Size" and
     * returns "12,40". Specs needs at least as many pairs as getSpec() has entries, and each pair
     * needs a ":".
     */
    public String initCheckSpec(ProductDetailBean.ProductInfoBean productBean, TextView tvGuige) {
        String[] Specs;
        String valueNames = "", valueIds = "";
        String specValueId;
        String[] specId_Value_Name;
        int specSize;
        Specs = productBean.getSpec_value().split(";");
        for (int i = 0; i < productBean.getSpec().size(); i++) {
            // Pair i is tied to spec i by position only; the id before ":" is never compared.
            specId_Value_Name = Specs[i].split(":");
            valueNames += productBean.getSpec().get(i).getSpec_name() + ",";
            specSize = productBean.getSpec().get(i).getSpec_value().size();
            for (int j = 0; j < specSize; j++) {
                productBean.getSpec().get(i).getSpec_value().get(j).setIschoose(0);
                specValueId = String.valueOf(productBean.getSpec().get(i).getSpec_value().get(j).getSpec_value_id());
                if (specValueId.equals(specId_Value_Name[1])) {
                    productBean.getSpec().get(i).getSpec_value().get(j).setIschoose(1);
                    valueIds += productBean.getSpec().get(i).getSpec_value().get(j).getSpec_value_id() + ",";
                }
            }
        }
        // Drops the trailing comma; with no specs, both strings stay empty.
        tvGuige.setText(valueNames.length() > 0 ? valueNames.substring(0, valueNames.length() - 1) : valueNames);
        return valueIds.length() > 0 ? valueIds.substring(0, valueIds.length() - 1) : valueIds;
    }

    /**
     * Builds the wholesale price table. Way 2 gives one PriceBean whose fields are a quantity
     * header plus one min-max price per matched show field. Any other way gives one PriceBean per
     * price tier, each with a quantity-range header and that tier's field values. When there is
     * config to match against, productDetails' show field list is edited in place: each matched
     * field gets its display value and each unmatched field is removed.
     */
    public List<WholesaleConfigBean.PriceBean> getPriceList(Context context, ProductDetailBean productDetails) {
        this.context = context;
        ProductDetailBean.ProductInfoBean productBean = productDetails.getProductInfo();
        List<WholesaleConfigBean.PriceBean> priceList = new ArrayList<>();
        if (productBean.getWholesale_price_way() == 2) {
            WholesaleConfigBean.PriceBean priceField = new WholesaleConfigBean.PriceBean();
            List<WholesaleConfigBean.PriceBean> fieldList = new ArrayList<>();
            if (productBean.getWholesale_config() != null) {
                // getMoq is read only after the null check, so a missing wholesale config gives an
                // empty row.
                fieldList.add(new WholesaleConfigBean.PriceBean(productBean.getWholesale_config().getMoq() + productBean.getWholesale_unit() + context.getString(R.string.mall_155)));
                // index is the size fieldList must exceed for the current show field to count as
                // matched. Example: with show fields A, B and C and prices for A and C, A is kept
                // (size 2 > 1), B is removed (size 2 <= 2), and C, now at i=1, is kept (size 3 >
                // 2).
                int index = 1;
                for (int i = 0; i < productDetails.getShowfield().size(); i++) {
                    if (productBean.getWholesale_config().getPrice() != null && productBean.getWholesale_config().getPrice().size() > 0) {
                        for (int k = 0; k < productBean.getWholesale_config().getPrice().size(); k++) {
                            if (productDetails.getShowfield().get(i).getName().equals(productBean.getWholesale_config().getPrice().get(k).getName())) {
                                fieldList.add(productBean.getWholesale_config().getPrice().get(k));
                                // Display value is the min and max joined by a dash, so min 10 and
                                // max 12 give "10-12".
                                productDetails.getShowfield().get(i).setValue(productBean.getWholesale_config().getPrice().get(k).getMin_price() + "-" + productBean.getWholesale_config().getPrice().get(k).getMax_price());
                                break;
                            }
                        }
                    }
                    if (fieldList.size() <= index) {
                        // Stepping i back makes the next pass check the field that moved into this
                        // slot.
                        productDetails.getShowfield().remove(i);
                        i--;
                        index--;
                    }
                    index++;
                }
            }
            priceField.setFields(fieldList);
            priceList.add(priceField);
        } else {
            // One row per tier; a null or empty tier list returns an empty list.
            if (productBean.getWholesale_config().getPrice() != null && productBean.getWholesale_config().getPrice().size() > 0) {
                for (int i = 0; i < productBean.getWholesale_config().getPrice().size(); i++) {
                    WholesaleConfigBean.PriceBean priceField = new WholesaleConfigBean.PriceBean();
                    priceField.setMin_number(productBean.getWholesale_config().getPrice().get(i).getMin_number());
                    priceField.setMax_number(productBean.getWholesale_config().getPrice().get(i).getMax_number());
                    List<WholesaleConfigBean.PriceBean> fieldList = new ArrayList<>();
                    // A positive max gives a "min-max unit" header such as "10-50pcs"; otherwise
                    // the tier has no upper bound and the header is the min, the unit and the
                    // mall_156 text.
                    if (productBean.getWholesale_config().getPrice().get(i).getMax_number() > 0) {
                        fieldList.add(new WholesaleConfigBean.PriceBean(productBean.getWholesale_config().getPrice().get(i).getMin_number() + "-" + productBean.getWholesale_config().getPrice().get(i).getMax_number() + productBean.getWholesale_unit()));
                    } else {
                        fieldList.add(new WholesaleConfigBean.PriceBean(productBean.getWholesale_config().getPrice().get(i).getMin_number() + productBean.getWholesale_unit() + context.getString(R.string.mall_156)));
                    }
                    int index = 1;
                    // Every tier prunes the same shared show field list, so a field removed while
                    // handling one tier is not checked against later tiers.
                    for (int j = 0; j < productDetails.getShowfield().size(); j++) {
                        if (productBean.getWholesale_config().getPrice() != null) {
                            for (int k = 0; k < productBean.getWholesale_config().getPrice().get(i).getFields().size(); k++) {
                                if (productDetails.getShowfield().get(j).getName().equals(productBean.getWholesale_config().getPrice().get(i).getFields().get(k).getName())) {
                                    fieldList.add(productBean.getWholesale_config().getPrice().get(i).getFields().get(k));
                                    productDetails.getShowfield().get(j).setValue(productBean.getWholesale_config().getPrice().get(i).getFields().get(k).getValue() + "");
                                    break;
                                }
                            }
                        }
                        if (fieldList.size() <= index) {
                            productDetails.getShowfield().remove(j);
                            j--;
                            index--;
                        }
                        index++;
                    }
                    priceField.setFields(fieldList);
                    priceList.add(priceField);
                }
            }
        }
        return priceList;
    }

    /**
     * Listener passed to initBanner. The banner's playing, stop and setProgress callbacks are
     * relayed to it, and push never is.
     */
    public interface PlayStatus {
        void playing();

        void stop();

        void push();

        void setProgress(int progress);
    }

    private PlayStatus playStatus;

    /**
     * Builds the banner entries: the video first when one is set, then each comma-separated entry
     * of image_list. The same order is kept in the plain address list passed alongside. The video
     * entry has an empty image and uses the video address as its URL.
     */
    public void initBanner(Context context, ImageVideoBannerView bannerView, ProductDetailBean.ProductInfoBean productInfo, PlayStatus playStatus) {
        this.context = context;
        this.playStatus = playStatus;
        List<String> list = new ArrayList<>();
        String[] bannerImages = productInfo.getImage_list().split(",");
        List<AdvertEntity> bannerList = new ArrayList<>();
        if (!TextUtils.isEmpty(productInfo.getVideo())) {
            AdvertEntity advertEntity = new AdvertEntity();
            advertEntity.setImage("");
            advertEntity.setVideo(productInfo.getVideo());
            advertEntity.setName(productInfo.getProduct_name());
            advertEntity.setUrl(productInfo.getVideo());
            bannerList.add(advertEntity);
            list.add(productInfo.getVideo());
        }
        for (String bannerImage : bannerImages) {
            AdvertEntity advertEntity = new AdvertEntity();
            advertEntity.setImage(bannerImage);
            advertEntity.setName(productInfo.getProduct_name());
            advertEntity.setUrl(bannerImage);
            bannerList.add(advertEntity);
            list.add(bannerImage);
        }
        videoImageBanner = new VideoImageBanner(this.context, bannerView, bannerList, bannerImages, list);
        // Play callbacks are registered only when there is a video; each one forwards to the
        // playStatus argument and skips it when it is null.
        if (!TextUtils.isEmpty(productInfo.getVideo())) {
            videoImageBanner.getPlayStatus(new VideoImageBanner.PlayStatus() {
                @Override
                public void playing() {
                    if (playStatus != null)
                        playStatus.playing();
                }

                @Override
                public void stop() {
                    if (playStatus != null)
                        playStatus.stop();
                }

                @Override
                public void push() {
                }

                @Override
                public void setProgress(int progress) {
                    if (playStatus != null)
                        playStatus.setProgress(progress);
                }
            });
        }
        bannerView.setImageResources(bannerList, videoImageBanner, null);
    }

    /**
     * Stops the banner built by the latest initBanner call.
     */
    public void stopVideo() {
        videoImageBanner.stop();
    }

    /**
     * A signed-in user with supply info has the seller's phone number handed to the contact
     * chooser, and a signed-in user without supply info gets nothing. Anyone not signed in is sent
     * to the login fragment, named by class.
     */
    public void toChat(Context context, ProductDetailBean.SupplyInfoBean supplyInfo, ProductDetailBean.ProductInfoBean productInfo) {
        this.context = context;
        if (isLogined()) {
            if (supplyInfo == null)
                return;
            String mobile = supplyInfo.getTel();
            ContactSellerUtil.selectChatWay(context, mobile, null);
        } else {
            ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
        }
    }

    /**
     * Signed in means the application holds an account with a non-empty user name.
     */
    public boolean isLogined() {
        Account account = AppApplication.getInstance().getAccount();
        if (account == null || TextUtils.isEmpty(account.userName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Views from the latest initMiaosha call, which the countdown callbacks read after that call
     * has returned.
     */
    LinearLayout productLin, activityLin;
    TextView miaoShaTimeDown;
    TimeCountDownUtil util;

    /**
     * Offsets are measured from the promotion's own current_time, not the device clock. Before the
     * sale starts, it shows the normal product block and starts no timer. During the sale, it
     * tells the host activity and counts down to the end. After the sale, it shows the end text
     * and the normal price.
     */
    public void initMiaosha(Context context, PromotionBean promotionBean, LinearLayout activityLin, LinearLayout productLin, TextView timeDownDec, TextView tvMiaoshaPrice) {
        this.activityLin = activityLin;
        this.productLin = productLin;
        this.miaoShaTimeDown = timeDownDec;
        long endTime = 0, startTime = 0;
        // Any failure, such as a missing time, leaves both values at 0, which is handled as an
        // ended sale.
        try {
            endTime = promotionBean.getEnd_time().subtract(promotionBean.getCurrent_time()).longValue();
            startTime = promotionBean.getBegin_time().subtract(promotionBean.getCurrent_time()).longValue();
        } catch (Exception e) {
        }

        if (startTime > 0) {
            this.activityLin.setVisibility(View.GONE);
            this.productLin.setVisibility(View.VISIBLE);
            return;
        }
        // The context must be a CommodityDetails activity here, because it is cast to one.
        if (endTime > 0) {
            ((CommodityDetails) context).isMiaosha();
            // Adds 1 to current_time on the caller's bean.
            promotionBean.setCurrent_time(promotionBean.getCurrent_time().add(new BigDecimal("1")));
            // A times_remain of 0 means counting down to the end.
            updateTextView(0, endTime);
        } else {
            timeDownDec.setText(context.getString(R.string.activity_end));
            this.activityLin.setVisibility(View.GONE);
            tvMiaoshaPrice.setVisibility(View.VISIBLE);
            this.productLin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With times_remain above 0, it counts that down using the begin text, then calls itself with
     * 0 to count down ends. With 0, it counts down ends using the count-down text, then hides the
     * activity block and shows the end text.
     */
    private void updateTextView(long times_remain, long ends) {
        long begin = 0;
        if (times_remain == 0) {
            begin = ends;
        } else {
            begin = times_remain;
        }
        // util always holds the latest countdown, which is the one stopMiaosha cancels.
        util = new TimeCountDownUtil();
        util.startCountDown(begin, new TimeCountDownUtil.CountDownListener() {
            @Override
            public void onTik(int day, int hour, int minute, int second) {
                String dayStr = getDoubleStr(day);
                String hourStr = getDoubleStr(hour);
                String minuteStr = getDoubleStr(minute);
                String secondStr = getDoubleStr(second);
                String text = String.format(context.getString(R.string.miao_sha_time_count_down)
                        , dayStr, hourStr, minuteStr, secondStr);
                if (times_remain > 0) {
                    text = String.format(context.getString(R.string.miao_sha_time_begin)
                            , dayStr, hourStr, minuteStr, secondStr);
                }
                miaoShaTimeDown.setText(text);
            }

            @Override
            public void onOver() {
                if (times_remain > 0) {
                    updateTextView(0, ends);
                } else {
                    activityLin.setVisibility(View.GONE);
                    productLin.setVisibility(View.VISIBLE);
                    miaoShaTimeDown.setText(context.getString(R.string.activity_end));
                }
            }
        }, 1000);


    }

    public void stopMiaosha() {
        if (util != null) {
            util.cancel();
        }
    }

    /**
     * Pads to two digits: 5 becomes "05" and 12 stays "12".
     */
    private String getDoubleStr(int h) {
        String hStr = h + "";
        if (h < 10) {
            hStr = "0" + h;
        }
        return hStr;
    }
}
