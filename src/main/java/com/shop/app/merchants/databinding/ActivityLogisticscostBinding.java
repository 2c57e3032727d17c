/*
 * Binds the activity_logisticscost layout: eight child views, including a PullToRefreshLayout, a
 * PullableListView, a NoDataView and a Button, are resolved by id and kept in public final fields.
 * inflate builds the tree and delegates to bind, which checks the ids in a fixed order. It throws
 * a NullPointerException naming the first one not found. Views are not looked up again after
 * binding, so callers read these fields directly.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityLogisticscostBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout add;

  public final LinearLayout edit;

  public final LinearLayout guanli;

  public final PullableListView listView;

  public final NoDataView no;

  public final Button ok;

  public final PullToRefreshLayout refreshView;

  public final TitleBarView titleBar;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * create a binding.
   */
  private ActivityLogisticscostBinding(LinearLayout rootView, LinearLayout add, LinearLayout edit,
      LinearLayout guanli, PullableListView listView, NoDataView no, Button ok,
      PullToRefreshLayout refreshView, TitleBarView titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.guanli = guanli;
    this.listView = listView;
    this.no = no;
    this.ok = ok;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLogisticscostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLogisticscostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so the inflater returns the root
    // itself rather than parent. addView below then does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_logisticscost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogisticscostBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Example: if add, edit and guanli are found but list_view is absent, the break leaves id
    // equal to R.id.list_view. The error then names list_view even when no, ok, refresh_view or
    // title_bar are also missing.
    missingId: {
      id = R.id.add;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guanli;
      LinearLayout guanli = rootView.findViewById(id);
      if (guanli == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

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

      return new ActivityLogisticscostBinding((LinearLayout) rootView, add, edit, guanli, listView,
          no, ok, refreshView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; after adding one view to the layout,
    // another may be reported on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
