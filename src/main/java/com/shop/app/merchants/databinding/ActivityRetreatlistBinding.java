/*
 * Binds the activity_retreatlist layout, which wraps a PullableListView in a PullToRefreshLayout
 * alongside a NoDataView and a title bar. inflate creates the tree and passes it to bind, which
 * looks up the four ids in a fixed order. It returns a binding only when every lookup succeeds,
 * and otherwise throws with the name of the first missing id.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityRetreatlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so bind, which rejects any null lookup, is the only source of instances.
   */
  private ActivityRetreatlistBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView listView, @NonNull NoDataView no,
      @NonNull PullToRefreshLayout refreshView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.no = no;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetreatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetreatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the root itself is returned; attaching to parent, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_retreatlist, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetreatlistBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The id list_view must refer to a PullableListView here, not a plain ListView, or the
      // assignment throws ClassCastException.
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

      // The id refresh_view maps to the field refreshView.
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

      // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
      return new ActivityRetreatlistBinding((LinearLayout) rootView, listView, no, refreshView,
          titleBar);
    }
    // For example, if refresh_view is absent, id still equals R.id.refresh_view here, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
