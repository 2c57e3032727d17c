/*
 * Binds the activity_brand layout to nine typed fields plus the root. bind looks each view up by
 * id in field order and stops at the first null with a NullPointerException naming that resource.
 * The nodata entry is an included layout, so it is found as a plain View and then wrapped by
 * HasNoDataBinding.bind. inflate builds the tree unattached and goes through bind, and the root
 * must be a LinearLayout for the final cast to succeed.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final LinearLayout mTitle;

  /**
   * Holds a nested binding for the included nodata layout rather than a single view.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final ImageView seachImg;

  @NonNull
  public final EditText seachText;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView shopingCar;

  private ActivityBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull PullableListView listView, @NonNull LinearLayout mTitle,
      @NonNull HasNoDataBinding nodata, @NonNull PullToRefreshLayout refreshView,
      @NonNull ImageView seachImg, @NonNull EditText seachText, @NonNull LinearLayout search,
      @NonNull TextView shopingCar) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.mTitle = mTitle;
    this.nodata = nodata;
    this.refreshView = refreshView;
    this.seachImg = seachImg;
    this.seachText = seachText;
    this.search = search;
    this.shopingCar = shopingCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so when a check breaks out it still holds the missing
    // view's id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      LinearLayout mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Only the include's root is checked here. Its inner views are handled by
      // HasNoDataBinding.bind, which runs before the lookups that follow.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.seach_img;
      ImageView seachImg = rootView.findViewById(id);
      if (seachImg == null) {
        break missingId;
      }

      id = R.id.seach_text;
      EditText seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shoping_car;
      TextView shopingCar = rootView.findViewById(id);
      if (shopingCar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityBrandBinding((LinearLayout) rootView, back, listView, mTitle,
          binding_nodata, refreshView, seachImg, seachText, search, shopingCar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
