/*
 * Binds the views of the commoditydetails_one layout, whose root is a RelativeLayout, together
 * with four nested sections inside it. bind walks the required IDs in a fixed order. For each
 * nested section it finds the section's root by ID, hands that subtree to the matching binding's
 * own bind, and stores the returned binding rather than the raw view. Any missing ID, whether in
 * this layout or inside a section, ends bind with a NullPointerException, so an instance exists
 * only when the whole tree is complete.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.shop.app.R;

import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.ui.view.DraggableLinView;
import common.app.ui.view.TranslucentScrollView;

public final class CommoditydetailsOneBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the given view to RelativeLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView businessAddress;

    @NonNull
    public final ImageView column;

    @NonNull
    public final ImageView gotop;

    @NonNull
    public final TextView guize;

    /**
     * Nested binding over the subtree found under product_bottom, giving access to that section's
     * views through its own fields.
     */
    @NonNull
    public final CommoditydetailsBottomBinding productBottom;

    @NonNull
    public final CommoditydetailsDefProductBinding productInfo;

    @NonNull
    public final CommoditydetailsMiaoshaBinding productMiaosha;

    @NonNull
    public final TextView productName;

    @NonNull
    public final LinearLayout productShare;

    @NonNull
    public final TextView productStock;

    /**
     * Nested binding returned by CommoditydetailsYuncaigouBinding.bind for the subtree under
     * product_ycg.
     */
    @NonNull
    public final CommoditydetailsYuncaigouBinding productYcg;

    @NonNull
    public final TranslucentScrollView scrollview;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final JzvdStd videoPlay;

    @NonNull
    public final ImageVideoBannerView viewPager;

    @NonNull
    public final DraggableLinView xuanfukuang;

    private CommoditydetailsOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
        @NonNull TextView businessAddress, @NonNull ImageView column, @NonNull ImageView gotop,
        @NonNull TextView guize, @NonNull CommoditydetailsBottomBinding productBottom,
        @NonNull CommoditydetailsDefProductBinding productInfo,
        @NonNull CommoditydetailsMiaoshaBinding productMiaosha, @NonNull TextView productName,
        @NonNull LinearLayout productShare, @NonNull TextView productStock,
        @NonNull CommoditydetailsYuncaigouBinding productYcg,
        @NonNull TranslucentScrollView scrollview, @NonNull RelativeLayout toolbar,
        @NonNull JzvdStd videoPlay, @NonNull ImageVideoBannerView viewPager,
        @NonNull DraggableLinView xuanfukuang) {
        this.rootView = rootView;
        this.back = back;
        this.businessAddress = businessAddress;
        this.column = column;
        this.gotop = gotop;
        this.guize = guize;
        this.productBottom = productBottom;
        this.productInfo = productInfo;
        this.productMiaosha = productMiaosha;
        this.productName = productName;
        this.productShare = productShare;
        this.productStock = productStock;
        this.productYcg = productYcg;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.videoPlay = videoPlay;
        this.viewPager = viewPager;
        this.xuanfukuang = xuanfukuang;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommoditydetailsOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater only for layout parameters and attaches manually when
     * asked; attachToParent true needs a non-null parent. The nested sections are bound within the
     * same bind call.
     */
    @NonNull
    public static CommoditydetailsOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commoditydetails_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommoditydetailsOneBinding bind(@NonNull View rootView) {
        // Keeps the last ID looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.business_address;
            TextView businessAddress = rootView.findViewById(id);
            if (businessAddress == null) {
                break missingId;
            }

            id = R.id.column;
            ImageView column = rootView.findViewById(id);
            if (column == null) {
                break missingId;
            }

            id = R.id.gotop;
            ImageView gotop = rootView.findViewById(id);
            if (gotop == null) {
                break missingId;
            }

            id = R.id.guize;
            TextView guize = rootView.findViewById(id);
            if (guize == null) {
                break missingId;
            }

            id = R.id.product_bottom;
            View productBottom = rootView.findViewById(id);
            if (productBottom == null) {
                break missingId;
            }
            // Once the section root is found, the nested bind checks that section's own IDs. If
            // one is missing, the exception comes from that nested bind with its ID, and the later
            // lookups here never run.
            CommoditydetailsBottomBinding binding_productBottom = CommoditydetailsBottomBinding.bind(productBottom);

            id = R.id.product_info;
            View productInfo = rootView.findViewById(id);
            if (productInfo == null) {
                break missingId;
            }
            // Same two-step pattern: find the section root here, then let the nested bind cast it
            // to LinearLayout and resolve its children. productLin inside that binding ends up as
            // this same view.
            CommoditydetailsDefProductBinding binding_productInfo = CommoditydetailsDefProductBinding.bind(productInfo);

            id = R.id.product_miaosha;
            View productMiaosha = rootView.findViewById(id);
            if (productMiaosha == null) {
                break missingId;
            }
            // As with product_info, the nested binding's activityLin is the product_miaosha view
            // itself.
            CommoditydetailsMiaoshaBinding binding_productMiaosha = CommoditydetailsMiaoshaBinding.bind(productMiaosha);

            id = R.id.product_name;
            TextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_share;
            LinearLayout productShare = rootView.findViewById(id);
            if (productShare == null) {
                break missingId;
            }

            id = R.id.product_stock;
            TextView productStock = rootView.findViewById(id);
            if (productStock == null) {
                break missingId;
            }

            id = R.id.product_ycg;
            View productYcg = rootView.findViewById(id);
            if (productYcg == null) {
                break missingId;
            }
            CommoditydetailsYuncaigouBinding binding_productYcg = CommoditydetailsYuncaigouBinding.bind(productYcg);

            id = R.id.scrollview;
            TranslucentScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.video_play;
            JzvdStd videoPlay = rootView.findViewById(id);
            if (videoPlay == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ImageVideoBannerView viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.xuanfukuang;
            DraggableLinView xuanfukuang = rootView.findViewById(id);
            if (xuanfukuang == null) {
                break missingId;
            }

            // Stores the nested bindings, not the raw section views; a caller reaches each section
            // root through that binding's getRoot.
            return new CommoditydetailsOneBinding((RelativeLayout) rootView, back, businessAddress,
                column, gotop, guize, binding_productBottom, binding_productInfo, binding_productMiaosha,
                productName, productShare, productStock, binding_productYcg, scrollview, toolbar,
                videoPlay, viewPager, xuanfukuang);
        }
        // Reached only for IDs of this layout. For example, a missing xuanfukuang leaves id as
        // R.id.xuanfukuang after every earlier lookup and nested bind succeeded, and the message
        // ends with ':id/xuanfukuang'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
