/*
 * Binds the activity_consumption layout to typed fields under a LinearLayout root: three
 * LinearLayouts named data, nodata and top, a PullableListView, a PullToRefreshLayout and a
 * TitleBarView. inflate builds the tree and hands it to bind. bind looks up each child in a fixed
 * order and returns an instance only when all six exist; otherwise it throws NullPointerException
 * naming the first missing id.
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
import common.app.ui.view.TitleBarView;

public final class ActivityConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * data, nodata and top are plain LinearLayouts, so any child-specific behaviour has to be
   * reached through their own methods.
   */
  @NonNull
  public final LinearLayout data;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout top;

  private ActivityConsumptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout data,
      @NonNull PullableListView listView, @NonNull LinearLayout nodata,
      @NonNull PullToRefreshLayout refreshView, @NonNull TitleBarView titleBar,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.data = data;
    this.listView = listView;
    this.nodata = nodata;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToRoot false, the inflater returns the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup stores its id first, so a break reports the view that failed. If data is present
    // and list_view is missing, the message names list_view, and nodata, refresh_view, title_bar
    // and top are never checked.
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
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      // The field is typed PullToRefreshLayout, so a view with this id of another type makes the
      // assignment throw ClassCastException.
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

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ActivityConsumptionBinding((LinearLayout) rootView, data, listView, nodata,
          refreshView, titleBar, top);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
