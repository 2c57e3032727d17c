/*
 * Binds the views of the activity_offline_shoplist layout to typed, final fields, so callers reach
 * them without their own findViewById calls. Callers either use an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind on a root they already have. bind
 * looks up each of the twenty-one child IDs in turn and calls the private constructor only when
 * all of them are found. The binding keeps nothing beyond these references, which are set once,
 * and getRoot returns the RelativeLayout that the layout's root must be.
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

import com.shop.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class ActivityOfflineShoplistBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same object that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressUser;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView businessMap;

    @NonNull
    public final ImageView changeAddress;

    @NonNull
    public final PullableListView listView;

    @NonNull
    public final LinearLayout nodata;

    @NonNull
    public final TextView refreshAddress;

    @NonNull
    public final PullToRefreshLayout refreshView;

    @NonNull
    public final TextView seachText;

    @NonNull
    public final LinearLayout search;

    @NonNull
    public final TextView textpop;

    @NonNull
    public final TextView textpop1;

    @NonNull
    public final LinearLayout textpop1Lin;

    @NonNull
    public final ImageView textpop1Mark;

    @NonNull
    public final TextView textpop2;

    @NonNull
    public final LinearLayout textpop2Lin;

    @NonNull
    public final ImageView textpop2Mark;

    @NonNull
    public final LinearLayout textpopLin;

    @NonNull
    public final ImageView textpopMark;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final LinearLayout topShaixunMain;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references.
     */
    private ActivityOfflineShoplistBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addressUser, @NonNull ImageView back,
            @NonNull ImageView businessMap, @NonNull ImageView changeAddress,
            @NonNull PullableListView listView, @NonNull LinearLayout nodata,
            @NonNull TextView refreshAddress, @NonNull PullToRefreshLayout refreshView,
            @NonNull TextView seachText, @NonNull LinearLayout search, @NonNull TextView textpop,
            @NonNull TextView textpop1, @NonNull LinearLayout textpop1Lin,
            @NonNull ImageView textpop1Mark, @NonNull TextView textpop2,
            @NonNull LinearLayout textpop2Lin, @NonNull ImageView textpop2Mark,
            @NonNull LinearLayout textpopLin, @NonNull ImageView textpopMark,
            @NonNull LinearLayout titleBar, @NonNull LinearLayout topShaixunMain) {
        this.rootView = rootView;
        this.addressUser = addressUser;
        this.back = back;
        this.businessMap = businessMap;
        this.changeAddress = changeAddress;
        this.listView = listView;
        this.nodata = nodata;
        this.refreshAddress = refreshAddress;
        this.refreshView = refreshView;
        this.seachText = seachText;
        this.search = search;
        this.textpop = textpop;
        this.textpop1 = textpop1;
        this.textpop1Lin = textpop1Lin;
        this.textpop1Mark = textpop1Mark;
        this.textpop2 = textpop2;
        this.textpop2Lin = textpop2Lin;
        this.textpop2Mark = textpop2Mark;
        this.textpopLin = textpopLin;
        this.textpopMark = textpopMark;
        this.titleBar = titleBar;
        this.topShaixunMain = topShaixunMain;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to RelativeLayout, which holds
     * because bind only succeeds after casting the root to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With no parent, LayoutInflater does not turn the
     * root's XML layout attributes into LayoutParams, so a caller that adds the root to a
     * container later must supply them.
     */
    @NonNull
    public static ActivityOfflineShoplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineShoplistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return parent rather
        // than the layout root, and bind would search and cast the wrong view. parent is still
        // passed so that the root gets LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_offline_shoplist, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with findViewById, which matches rootView itself or any descendant at
     * any depth. The labeled block lets any failed lookup jump straight to the error path while id
     * still holds the ID that failed.
     */
    @NonNull
    public static ActivityOfflineShoplistBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookups run in the alphabetical order of the ID names, which decides which ID is
        // reported when several are missing: if both title_bar and top_shaixun_main are absent,
        // title_bar is the one named.
        missingId: {
            id = R.id.address_user;
            TextView addressUser = rootView.findViewById(id);
            if (addressUser == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.business_map;
            ImageView businessMap = rootView.findViewById(id);
            if (businessMap == null) {
                break missingId;
            }

            id = R.id.change_address;
            ImageView changeAddress = rootView.findViewById(id);
            if (changeAddress == null) {
                break missingId;
            }

            id = R.id.list_view;
            PullableListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.nodata;
            LinearLayout nodata = rootView.findViewById(id);
            if (nodata == null) {
                break missingId;
            }

            id = R.id.refresh_address;
            TextView refreshAddress = rootView.findViewById(id);
            if (refreshAddress == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            PullToRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.seach_text;
            TextView seachText = rootView.findViewById(id);
            if (seachText == null) {
                break missingId;
            }

            id = R.id.search;
            LinearLayout search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.textpop;
            TextView textpop = rootView.findViewById(id);
            if (textpop == null) {
                break missingId;
            }

            id = R.id.textpop1;
            TextView textpop1 = rootView.findViewById(id);
            if (textpop1 == null) {
                break missingId;
            }

            id = R.id.textpop1_lin;
            LinearLayout textpop1Lin = rootView.findViewById(id);
            if (textpop1Lin == null) {
                break missingId;
            }

            id = R.id.textpop1_mark;
            ImageView textpop1Mark = rootView.findViewById(id);
            if (textpop1Mark == null) {
                break missingId;
            }

            id = R.id.textpop2;
            TextView textpop2 = rootView.findViewById(id);
            if (textpop2 == null) {
                break missingId;
            }

            id = R.id.textpop2_lin;
            LinearLayout textpop2Lin = rootView.findViewById(id);
            if (textpop2Lin == null) {
                break missingId;
            }

            id = R.id.textpop2_mark;
            ImageView textpop2Mark = rootView.findViewById(id);
            if (textpop2Mark == null) {
                break missingId;
            }

            id = R.id.textpop_lin;
            LinearLayout textpopLin = rootView.findViewById(id);
            if (textpopLin == null) {
                break missingId;
            }

            id = R.id.textpop_mark;
            ImageView textpopMark = rootView.findViewById(id);
            if (textpopMark == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_shaixun_main;
            LinearLayout topShaixunMain = rootView.findViewById(id);
            if (topShaixunMain == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a RelativeLayout, even when every child ID is present.
            return new ActivityOfflineShoplistBinding((RelativeLayout) rootView, addressUser, back,
                    businessMap, changeAddress, listView, nodata, refreshAddress, refreshView,
                    seachText, search, textpop, textpop1, textpop1Lin, textpop1Mark, textpop2,
                    textpop2Lin, textpop2Mark, textpopLin, textpopMark, titleBar, topShaixunMain);
        }
        // Turns the numeric ID into its full resource name in the package:type/entry form, e.g.
        // package:id/back when the back lookup failed, so the message names the view instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind either returns a fully filled binding or
        // nothing at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
