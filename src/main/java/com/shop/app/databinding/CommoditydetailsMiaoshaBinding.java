/*
 * Binds the views of the commoditydetails_miaosha layout to typed final fields, built from either
 * a freshly inflated tree or one handed to bind. bind resolves each required ID in order and
 * throws on the first absent one, so an instance exists only with every field filled.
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

public final class CommoditydetailsMiaoshaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityHuaxian;

    /**
     * Holds the root view itself, the same object getRoot returns, rather than a child found by
     * ID.
     */
    @NonNull
    public final LinearLayout activityLin;

    @NonNull
    public final TextView activityProductLook;

    @NonNull
    public final TextView activityProductPrice;

    @NonNull
    public final TextView miaoShaTimeDown;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final TextView tuangou;

    private CommoditydetailsMiaoshaBinding(@NonNull LinearLayout rootView,
        @NonNull TextView activityHuaxian, @NonNull LinearLayout activityLin,
        @NonNull TextView activityProductLook, @NonNull TextView activityProductPrice,
        @NonNull TextView miaoShaTimeDown, @NonNull TextView priceTitle,
        @NonNull TextView tuangou) {
        this.rootView = rootView;
        this.activityHuaxian = activityHuaxian;
        this.activityLin = activityLin;
        this.activityProductLook = activityProductLook;
        this.activityProductPrice = activityProductPrice;
        this.miaoShaTimeDown = miaoShaTimeDown;
        this.priceTitle = priceTitle;
        this.tuangou = tuangou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommoditydetailsMiaoshaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater without attaching, then adds the root only if
     * attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static CommoditydetailsMiaoshaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commoditydetails_miaosha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommoditydetailsMiaoshaBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the break jump straight to the error path with the
        // missing ID still in id; no lookup after a failed one is run.
        missingId: {
            id = R.id.activity_huaxian;
            TextView activityHuaxian = rootView.findViewById(id);
            if (activityHuaxian == null) {
                break missingId;
            }

            // No lookup for activityLin: the root is cast and reused, so a missing ID can only
            // come from the other checks. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout activityLin = (LinearLayout) rootView;

            id = R.id.activity_product_look;
            TextView activityProductLook = rootView.findViewById(id);
            if (activityProductLook == null) {
                break missingId;
            }

            id = R.id.activity_product_price;
            TextView activityProductPrice = rootView.findViewById(id);
            if (activityProductPrice == null) {
                break missingId;
            }

            id = R.id.miao_sha_time_down;
            TextView miaoShaTimeDown = rootView.findViewById(id);
            if (miaoShaTimeDown == null) {
                break missingId;
            }

            id = R.id.price_title;
            TextView priceTitle = rootView.findViewById(id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.tuangou;
            TextView tuangou = rootView.findViewById(id);
            if (tuangou == null) {
                break missingId;
            }

            return new CommoditydetailsMiaoshaBinding((LinearLayout) rootView, activityHuaxian,
                activityLin, activityProductLook, activityProductPrice, miaoShaTimeDown, priceTitle,
                tuangou);
        }
        // For example, if tuangou is absent, every earlier lookup succeeds, id ends as
        // R.id.tuangou, and the message ends with ':id/tuangou'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
