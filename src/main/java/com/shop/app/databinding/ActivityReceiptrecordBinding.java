/*
 * Gives typed access to the activity_receiptrecord layout: a pull-to-refresh container, a pullable
 * list, a title bar and an included no-data block. bind looks up each id in order and throws
 * naming the first one missing. The no-data block is found as a plain View and wrapped by
 * HasNoDataBinding.bind, so callers reach its inner views through that nested binding.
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

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityReceiptrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView listView;

  /**
   * Holds the nested binding for the included block, not the view itself; its root view is
   * whatever HasNoDataBinding.bind was given.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Called only from bind after all four lookups pass, so no argument is null.
   */
  private ActivityReceiptrecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView listView, @NonNull HasNoDataBinding nodata,
      @NonNull PullToRefreshLayout refreshView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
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
  public static ActivityReceiptrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the layout root that bind expects; attaching happens by
    // hand when asked.
    View root = inflater.inflate(R.layout.activity_receiptrecord, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptrecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Looked up as a plain View because only its presence is checked here; the nested binding is
      // built from it on the next step.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is called even if refresh_view or title_bar later
      // turn out to be missing.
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

      return new ActivityReceiptrecordBinding((LinearLayout) rootView, listView, binding_nodata,
          refreshView, titleBar);
    }
    // Reports the first id that failed, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
