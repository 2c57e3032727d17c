/*
 * Binds a layout with a LinearLayout root holding a PullableListView, a NoDataView, a
 * PullToRefreshLayout and a TitleBarView. Both inflate overloads end in bind, which looks up the
 * four children by ID and throws if one is absent. The binding keeps the view references in final
 * fields, so it stays valid only as long as that one view tree.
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
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityTuangouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTuangouBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView listView, @NonNull NoDataView noDataView,
      @NonNull PullToRefreshLayout refreshView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuangouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuangouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tuangou, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuangouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go list_view, no_data_view, refresh_view, title_bar, and the first null leaves the
    // block with id set to that ID. findViewById searches all descendants of rootView, so each
    // view is found wherever it sits in the hierarchy.
    missingId: {
      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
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

      // Casting rootView requires the layout's root element to be a LinearLayout; other root types
      // throw ClassCastException here.
      return new ActivityTuangouBinding((LinearLayout) rootView, listView, noDataView, refreshView,
          titleBar);
    }
    // Only reached after a failed lookup; the message ends with the resource name, such as one
    // ending in id/refresh_view if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
