/*
 * Wraps the activity_transferaccountsdata layout, exposing a data container, a pull-to-refresh
 * layout with a pullable list, a title bar and a nested nodata section. bind finds each id in
 * order. The nodata view is wrapped in its own HasNoDataBinding, so callers reach its children
 * through that object rather than through a plain View. Any missing id stops bind with an
 * exception naming it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityTransferaccountsdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final PullableListView listView;

  /**
   * This is a nested binding, not a view: its root is the view found under R.id.nodata, wrapped by
   * HasNoDataBinding.bind.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTransferaccountsdataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout data, @NonNull PullableListView listView,
      @NonNull HasNoDataBinding nodata, @NonNull PullToRefreshLayout refreshView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.data = data;
    this.listView = listView;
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
  public static ActivityTransferaccountsdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferaccountsdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than parent; attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transferaccountsdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferaccountsdataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.data;
      LinearLayout data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Fetched as a plain View, because HasNoDataBinding.bind takes a View and does its own child
      // lookups.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Runs before refresh_view and title_bar are checked, so any failure inside
      // HasNoDataBinding.bind surfaces before a later missing id in this method.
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

      // The nested binding, not the raw nodata view, is passed to the constructor; the root cast
      // requires a LinearLayout.
      return new ActivityTransferaccountsdataBinding((LinearLayout) rootView, data, listView,
          binding_nodata, refreshView, titleBar);
    }
    // Only ids checked in this method reach this message; errors raised inside
    // HasNoDataBinding.bind come from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
