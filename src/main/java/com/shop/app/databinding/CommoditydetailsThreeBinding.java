/*
 * Binds the commoditydetails_three layout: a LinearLayout root holding a PullableListView, a
 * TabLayout, a PullToRefreshLayout, a TitleBarView and an included block bound through
 * HasNoDataBinding. Both inflate overloads end in bind. bind resolves every required child once
 * and passes them to the private constructor, so a caller gets either a fully populated instance
 * or an exception. The fields are final and set only in that constructor, so the same view objects
 * are returned for the binding's whole life.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class CommoditydetailsThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private CommoditydetailsThreeBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull TabLayout mainTab,
      @NonNull HasNoDataBinding nodata, @NonNull PullToRefreshLayout refreshView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.mainTab = mainTab;
    this.nodata = nodata;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditydetailsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditydetailsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while keeping it unattached. The explicit addView below attaches it only on
    // request, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.commoditydetails_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditydetailsThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before its null check, so breaking out of this block leaves id
    // holding the first missing view's ID. Once one view is absent, the later IDs are never
    // checked.
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.main_tab;
      TabLayout mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, so its children are reached through the
      // nodata field's binding rather than through this class.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new CommoditydetailsThreeBinding((LinearLayout) rootView, contentView, mainTab,
          binding_nodata, refreshView, titleBar);
    }
    // Reached only after a break: the integer ID is turned into its resource name, so a missing
    // main_tab, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
