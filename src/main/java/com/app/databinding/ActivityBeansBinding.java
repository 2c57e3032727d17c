/*
 * Binds the activity_beans layout to its list view, refresh layout and title bar. inflate builds
 * the tree and calls bind on its root; bind finds list_view, refresh_view and title_bar and passes
 * them to the private constructor. Because the search covers the root and all its descendants,
 * list_view is found even when it sits inside refresh_view. bind also accepts a tree of this
 * layout inflated elsewhere.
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

public final class ActivityBeansBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBeansBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView listView, @NonNull PullToRefreshLayout refreshView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView step below attaches instead, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeansBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If both list_view and refresh_view are absent, list_view fails first and is the one
      // reported.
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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast only succeeds when the layout's root element is a LinearLayout.
      return new ActivityBeansBinding((LinearLayout) rootView, listView, refreshView, titleBar);
    }
    // getResourceName turns the failing id into a package:id/entry style name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
