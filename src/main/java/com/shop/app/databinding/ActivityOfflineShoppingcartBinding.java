/*
 * Binds the activity_offline_shoppingcart layout to typed fields; one of them, yes, holds a nested
 * binding for the view found under R.id.yes instead of a plain view. Either inflate overload
 * inflates the layout and hands its root to bind. bind checks the four child IDs in alphabetical
 * order, builds the nested binding and then calls the private constructor. The root must be a
 * LinearLayout, or the final cast throws.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivityOfflineShoppingcartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDataView no;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Typed as plain View, so bind only checks that a view with this ID exists and places no type
     * requirement on it.
     */
    @NonNull
    public final View topview;

    /**
     * Holds the nested binding rather than the raw view, so the children of that part are reached
     * through its fields.
     */
    @NonNull
    public final OfflineshoppingcartdataBinding yes;

    private ActivityOfflineShoppingcartBinding(@NonNull LinearLayout rootView,
            @NonNull NoDataView no, @NonNull TitleBarView titleBar, @NonNull View topview,
            @NonNull OfflineshoppingcartdataBinding yes) {
        this.rootView = rootView;
        this.no = no;
        this.titleBar = titleBar;
        this.topview = topview;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflating with attachToRoot false, so root is the
        // layout's own root and not parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_offline_shoppingcart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineShoppingcartBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.no;
            NoDataView no = rootView.findViewById(id);
            if (no == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.topview;
            View topview = rootView.findViewById(id);
            if (topview == null) {
                break missingId;
            }

            id = R.id.yes;
            // The view is checked for null here before it goes to
            // OfflineshoppingcartdataBinding.bind, so an absent yes view is reported by this class
            // under its own ID.
            View yes = rootView.findViewById(id);
            if (yes == null) {
                break missingId;
            }
            OfflineshoppingcartdataBinding binding_yes = OfflineshoppingcartdataBinding.bind(yes);

            return new ActivityOfflineShoppingcartBinding((LinearLayout) rootView, no, titleBar, topview,
                    binding_yes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
