/*
 * Binds the views of the commoditydetails_bottom layout to typed final fields, so callers reach
 * them without repeated lookups. A caller gets an instance through inflate, which creates the view
 * tree and hands its root to bind, or calls bind directly on a tree that already exists. bind
 * looks up each required ID in a fixed order under the root and stops at the first one that is
 * absent, throwing an exception that names it. Only when every lookup succeeds does it call the
 * private constructor. The instance holds references to views owned by the tree and creates no
 * views of its own.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was made from; a re-inflated tree needs a new bind call.
 */
public final class CommoditydetailsBottomBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; bind casts the given view
     * to LinearLayout, so it is always that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field holds the result of findViewById for its matching ID under the root;
     * bind rejects any null lookup, which is why all of them can be marked NonNull.
     */
    @NonNull
    public final TextView busineeCollectionNum;

    @NonNull
    public final TextView busineeProductCount;

    @NonNull
    public final LinearLayout busineeProductCountLin;

    @NonNull
    public final TextView busineeProductNew;

    @NonNull
    public final LinearLayout busineeProductNewLin;

    @NonNull
    public final TextView businessCommandNum;

    @NonNull
    public final ImageView businessLogo;

    @NonNull
    public final TextView businessName;

    @NonNull
    public final TextView businessScore;

    @NonNull
    public final TextView businessScoreLogistics;

    @NonNull
    public final TextView businessScoreProduct;

    @NonNull
    public final TextView businessScoreService;

    @NonNull
    public final TextView businessScoreSpeed;

    @NonNull
    public final TextView jindian;

    @NonNull
    public final TextView pingjia;

    @NonNull
    public final NoScrollListView pingjiaList;

    @NonNull
    public final TextView productTackwithBusiness;

    @NonNull
    public final Stars stars1;

    @NonNull
    public final WebView web;

    @NonNull
    public final ImageView xuanRightIco;

    @NonNull
    public final TextView xuanzeguige;

    @NonNull
    public final NoScrollGridView zgtuijian;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it stores the
     * references it is given, one per field.
     */
    private CommoditydetailsBottomBinding(@NonNull LinearLayout rootView,
        @NonNull TextView busineeCollectionNum, @NonNull TextView busineeProductCount,
        @NonNull LinearLayout busineeProductCountLin, @NonNull TextView busineeProductNew,
        @NonNull LinearLayout busineeProductNewLin, @NonNull TextView businessCommandNum,
        @NonNull ImageView businessLogo, @NonNull TextView businessName,
        @NonNull TextView businessScore, @NonNull TextView businessScoreLogistics,
        @NonNull TextView businessScoreProduct, @NonNull TextView businessScoreService,
        @NonNull TextView businessScoreSpeed, @NonNull TextView jindian, @NonNull TextView pingjia,
        @NonNull NoScrollListView pingjiaList, @NonNull TextView productTackwithBusiness,
        @NonNull Stars stars1, @NonNull WebView web, @NonNull ImageView xuanRightIco,
        @NonNull TextView xuanzeguige, @NonNull NoScrollGridView zgtuijian) {
        this.rootView = rootView;
        this.busineeCollectionNum = busineeCollectionNum;
        this.busineeProductCount = busineeProductCount;
        this.busineeProductCountLin = busineeProductCountLin;
        this.busineeProductNew = busineeProductNew;
        this.busineeProductNewLin = busineeProductNewLin;
        this.businessCommandNum = businessCommandNum;
        this.businessLogo = businessLogo;
        this.businessName = businessName;
        this.businessScore = businessScore;
        this.businessScoreLogistics = businessScoreLogistics;
        this.businessScoreProduct = businessScoreProduct;
        this.businessScoreService = businessScoreService;
        this.businessScoreSpeed = businessScoreSpeed;
        this.jindian = jindian;
        this.pingjia = pingjia;
        this.pingjiaList = pingjiaList;
        this.productTackwithBusiness = productTackwithBusiness;
        this.stars1 = stars1;
        this.web = web;
        this.xuanRightIco = xuanRightIco;
        this.xuanzeguige = xuanzeguige;
        this.zgtuijian = zgtuijian;
    }

    /**
     * Returns the same LinearLayout passed to bind; after inflate without attaching, the caller
     * adds this view to a hierarchy itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container and must be placed by the caller.
     */
    @NonNull
    public static CommoditydetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand afterwards; handing the inflater
     * the parent still lets it build layout parameters suited to that parent. When attachToParent
     * is true the parent must be non-null, since addView is called on it directly, and the root is
     * added before bind runs.
     */
    @NonNull
    public static CommoditydetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commoditydetails_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommoditydetailsBottomBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the ID whose
        // lookup returned null.
        int id;
        // Labeled block used as an early exit: each lookup assigns id first, then breaks out on
        // null, skipping the constructor and falling through to the error path below. Lookups run
        // in a fixed order, so when several IDs are missing only the first in this order is
        // reported; if both business_logo and web are absent, the message names business_logo.
        missingId: {
            id = R.id.businee_collection_num;
            TextView busineeCollectionNum = rootView.findViewById(id);
            if (busineeCollectionNum == null) {
                break missingId;
            }

            id = R.id.businee_product_count;
            TextView busineeProductCount = rootView.findViewById(id);
            if (busineeProductCount == null) {
                break missingId;
            }

            id = R.id.businee_product_count_lin;
            LinearLayout busineeProductCountLin = rootView.findViewById(id);
            if (busineeProductCountLin == null) {
                break missingId;
            }

            id = R.id.businee_product_new;
            TextView busineeProductNew = rootView.findViewById(id);
            if (busineeProductNew == null) {
                break missingId;
            }

            id = R.id.businee_product_new_lin;
            LinearLayout busineeProductNewLin = rootView.findViewById(id);
            if (busineeProductNewLin == null) {
                break missingId;
            }

            id = R.id.business_command_num;
            TextView businessCommandNum = rootView.findViewById(id);
            if (businessCommandNum == null) {
                break missingId;
            }

            id = R.id.business_logo;
            ImageView businessLogo = rootView.findViewById(id);
            if (businessLogo == null) {
                break missingId;
            }

            id = R.id.business_name;
            TextView businessName = rootView.findViewById(id);
            if (businessName == null) {
                break missingId;
            }

            id = R.id.business_score;
            TextView businessScore = rootView.findViewById(id);
            if (businessScore == null) {
                break missingId;
            }

            id = R.id.business_score_logistics;
            TextView businessScoreLogistics = rootView.findViewById(id);
            if (businessScoreLogistics == null) {
                break missingId;
            }

            id = R.id.business_score_product;
            TextView businessScoreProduct = rootView.findViewById(id);
            if (businessScoreProduct == null) {
                break missingId;
            }

            id = R.id.business_score_service;
            TextView businessScoreService = rootView.findViewById(id);
            if (businessScoreService == null) {
                break missingId;
            }

            id = R.id.business_score_speed;
            TextView businessScoreSpeed = rootView.findViewById(id);
            if (businessScoreSpeed == null) {
                break missingId;
            }

            id = R.id.jindian;
            TextView jindian = rootView.findViewById(id);
            if (jindian == null) {
                break missingId;
            }

            id = R.id.pingjia;
            TextView pingjia = rootView.findViewById(id);
            if (pingjia == null) {
                break missingId;
            }

            id = R.id.pingjiaList;
            NoScrollListView pingjiaList = rootView.findViewById(id);
            if (pingjiaList == null) {
                break missingId;
            }

            id = R.id.product_tackwith_business;
            TextView productTackwithBusiness = rootView.findViewById(id);
            if (productTackwithBusiness == null) {
                break missingId;
            }

            id = R.id.stars1;
            Stars stars1 = rootView.findViewById(id);
            if (stars1 == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = rootView.findViewById(id);
            if (web == null) {
                break missingId;
            }

            id = R.id.xuan_right_ico;
            ImageView xuanRightIco = rootView.findViewById(id);
            if (xuanRightIco == null) {
                break missingId;
            }

            id = R.id.xuanzeguige;
            TextView xuanzeguige = rootView.findViewById(id);
            if (xuanzeguige == null) {
                break missingId;
            }

            id = R.id.zgtuijian;
            NoScrollGridView zgtuijian = rootView.findViewById(id);
            if (zgtuijian == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast throws ClassCastException if bind
            // was handed a root of another type.
            return new CommoditydetailsBottomBinding((LinearLayout) rootView, busineeCollectionNum,
                busineeProductCount, busineeProductCountLin, busineeProductNew,
                busineeProductNewLin, businessCommandNum, businessLogo, businessName, businessScore,
                businessScoreLogistics, businessScoreProduct, businessScoreService,
                businessScoreSpeed, jindian, pingjia, pingjiaList, productTackwithBusiness, stars1,
                web, xuanRightIco, xuanzeguige, zgtuijian);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, so a
        // missing business_name view is reported with a name ending in ':id/business_name' rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view ends here, so bind never returns a partly filled
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
