/*
 * Binds R.layout.activity_gridviewdata, the smallest layout here: a PullableGridView, a
 * PullToRefreshLayout and a title bar under a LinearLayout root. inflate builds the tree and hands
 * it to bind. bind resolves the three views in order and fails with the name of the first one that
 * is absent.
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

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityGridviewdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableGridView contentView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores the three views found by bind together with the cast root.
   */
  private ActivityGridviewdataBinding(@NonNull LinearLayout rootView,
      @NonNull PullableGridView contentView, @NonNull PullToRefreshLayout refreshView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridviewdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; addView does so when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityGridviewdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gridviewdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridviewdataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, and the id set just before it names the missing
    // view.
    missingId: {
      id = R.id.content_view;
      PullableGridView contentView = rootView.findViewById(id);
      if (contentView == null) {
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

      // Throws ClassCastException if the bound view's root is not a LinearLayout.
      return new ActivityGridviewdataBinding((LinearLayout) rootView, contentView, refreshView,
          titleBar);
    }
    // For example, a layout without the grid would produce the message Missing required view with
    // ID: com.shop.app:id/content_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
