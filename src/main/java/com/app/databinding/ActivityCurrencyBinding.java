/*
 * Binds the activity_currency layout, a LinearLayout root holding a PullableListView, a
 * PullToRefreshLayout and a TitleBarView, to typed fields. inflate builds the tree and passes it
 * to bind. bind resolves the three children in order and either returns a complete binding or
 * throws NullPointerException naming the first missing id.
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

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCurrencyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; attaching, when requested, is done on the next
    // lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The list is looked up first, then the refresh layout, then the title bar. With only
    // refresh_view absent, for example, the error names refresh_view and title_bar is skipped.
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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityCurrencyBinding((LinearLayout) rootView, listView, refreshView, titleBar);
    }
    // id holds the id of the lookup that returned null, and getResourceName renders it readably
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
