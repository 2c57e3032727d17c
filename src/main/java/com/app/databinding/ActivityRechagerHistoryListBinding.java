/*
 * Binds the activity_rechager_history_list layout to five typed fields on a LinearLayout root.
 * inflate creates the tree and passes its root to bind, which finds the views in a fixed order.
 * The view under R.id.nodata is an included layout, so it is wrapped in its own HasNoDataBinding
 * instead of being stored as a View. If any required id is missing, bind throws a
 * NullPointerException naming the first one absent, and no binding is returned.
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

public final class ActivityRechagerHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final PullableListView listView;

  /**
   * A nested binding for the included layout; its own views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRechagerHistoryListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRechagerHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechagerHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, and bind
    // needs that root; attaching is done just below when asked.
    View root = inflater.inflate(R.layout.activity_rechager_history_list, parent, false);
    // When the flag is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechagerHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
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
      // Found as a plain View first, so that if the include is missing the error names R.id.nodata
      // rather than failing inside the nested bind.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Built before the refresh_view and title_bar lookups, so this nested binding is thrown away
      // if either of those is missing.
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

      // Runs only when no break was taken; the cast requires the root passed to bind to be a
      // LinearLayout.
      return new ActivityRechagerHistoryListBinding((LinearLayout) rootView, data, listView,
          binding_nodata, refreshView, titleBar);
    }
    // The id left from the last lookup is turned into its resource name for the message; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
