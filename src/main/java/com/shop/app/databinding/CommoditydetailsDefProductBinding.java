/*
 * Binds the views of the commoditydetails_def_product layout to typed final fields, either after
 * inflating that layout or on an existing tree passed to bind. bind looks up each required ID in
 * order and throws an exception naming the first absent one. Otherwise it builds the instance
 * through the private constructor.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CommoditydetailsDefProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buyRules;

    @NonNull
    public final TextView gouwuquan;

    @NonNull
    public final LinearLayout gouwuquanlin;

    @NonNull
    public final TextView huaxian;

    @NonNull
    public final TextView productJifen;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so productLin and getRoot
     * return the same object.
     */
    @NonNull
    public final LinearLayout productLin;

    @NonNull
    public final TextView productLook;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productZuanshi;

    @NonNull
    public final LinearLayout showfileds;

    private CommoditydetailsDefProductBinding(@NonNull LinearLayout rootView,
        @NonNull TextView buyRules, @NonNull TextView gouwuquan,
        @NonNull LinearLayout gouwuquanlin, @NonNull TextView huaxian,
        @NonNull TextView productJifen, @NonNull LinearLayout productLin,
        @NonNull TextView productLook, @NonNull TextView productPrice,
        @NonNull TextView productZuanshi, @NonNull LinearLayout showfileds) {
        this.rootView = rootView;
        this.buyRules = buyRules;
        this.gouwuquan = gouwuquan;
        this.gouwuquanlin = gouwuquanlin;
        this.huaxian = huaxian;
        this.productJifen = productJifen;
        this.productLin = productLin;
        this.productLook = productLook;
        this.productPrice = productPrice;
        this.productZuanshi = productZuanshi;
        this.showfileds = showfileds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommoditydetailsDefProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only after inflation and only when attachToParent is true, which then requires a
     * non-null parent; the parent is still passed to the inflater so the root gets layout
     * parameters for it.
     */
    @NonNull
    public static CommoditydetailsDefProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commoditydetails_def_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommoditydetailsDefProductBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing for null, so breaking out of this block
        // leaves the missing ID ready for the error message below. The first absent ID in this
        // order is the one reported.
        missingId: {
            id = R.id.buyRules;
            TextView buyRules = rootView.findViewById(id);
            if (buyRules == null) {
                break missingId;
            }

            id = R.id.gouwuquan;
            TextView gouwuquan = rootView.findViewById(id);
            if (gouwuquan == null) {
                break missingId;
            }

            id = R.id.gouwuquanlin;
            LinearLayout gouwuquanlin = rootView.findViewById(id);
            if (gouwuquanlin == null) {
                break missingId;
            }

            id = R.id.huaxian;
            TextView huaxian = rootView.findViewById(id);
            if (huaxian == null) {
                break missingId;
            }

            id = R.id.product_jifen;
            TextView productJifen = rootView.findViewById(id);
            if (productJifen == null) {
                break missingId;
            }

            // The root itself fills productLin with no findViewById call and no null check, so
            // this step can never take the missing-ID path; it does require the root to be a
            // LinearLayout, or the cast throws ClassCastException.
            LinearLayout productLin = (LinearLayout) rootView;

            id = R.id.product_look;
            TextView productLook = rootView.findViewById(id);
            if (productLook == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = rootView.findViewById(id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_zuanshi;
            TextView productZuanshi = rootView.findViewById(id);
            if (productZuanshi == null) {
                break missingId;
            }

            id = R.id.showfileds;
            LinearLayout showfileds = rootView.findViewById(id);
            if (showfileds == null) {
                break missingId;
            }

            return new CommoditydetailsDefProductBinding((LinearLayout) rootView, buyRules,
                gouwuquan, gouwuquanlin, huaxian, productJifen, productLin, productLook,
                productPrice, productZuanshi, showfileds);
        }
        // Converts the ID to its resource name; for example, a layout without product_price yields
        // a message ending in ':id/product_price'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
