/*
 * Wraps the withdrawalslistdata layout, a LinearLayout root containing a pull-to-refresh container
 * and a pullable list view, both custom views from the common.app.ui.view package. bind looks up
 * list_view before refresh_view, so if both are absent the exception names list_view.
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

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class WithdrawalslistdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom PullableListView, so the view with id list_view must be that class or a
   * subclass for the lookup's implicit cast to pass.
   */
  @NonNull
  public final PullableListView listView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private WithdrawalslistdataBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView listView, @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalslistdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalslistdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater supply layout parameters from it. Attachment is done by
    // hand afterwards so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.withdrawalslistdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalslistdataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      return new WithdrawalslistdataBinding((LinearLayout) rootView, listView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
