/*
 * Binds R.layout.activity_evaluater_list, a layout combining a PullToRefreshLayout, a
 * PullableListView, four TextViews, a title bar and an included no-data layout. inflate creates
 * the tree, and bind walks the ids in a fixed order. The included layout is wrapped in its own
 * HasNoDataBinding instead of being kept as a raw View. Construction succeeds only when every
 * lookup, including the nested bind, completes.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public final class ActivityEvaluaterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  /**
   * Holds the binding of the included layout rather than its root view; callers reach the included
   * views through this object's own fields.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final TextView pinglun;

  @NonNull
  public final TextView pinglun1;

  @NonNull
  public final TextView pinglun2;

  @NonNull
  public final TextView pinglun3;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Receives the nested binding already built, so this constructor does no binding of its own.
   */
  private ActivityEvaluaterListBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull HasNoDataBinding nodata,
      @NonNull TextView pinglun, @NonNull TextView pinglun1, @NonNull TextView pinglun2,
      @NonNull TextView pinglun3, @NonNull PullToRefreshLayout refreshView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.nodata = nodata;
    this.pinglun = pinglun;
    this.pinglun1 = pinglun1;
    this.pinglun2 = pinglun2;
    this.pinglun3 = pinglun3;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluaterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater. Attachment happens through addView after
   * inflation, which needs a non-null parent.
   */
  @NonNull
  public static ActivityEvaluaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluater_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluaterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is exited by break at the first null lookup. Lookups after that point
    // never run, and the exception below reports that id.
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Looked up as a plain View because it is the root of an included layout; its type is
      // settled by HasNoDataBinding.bind rather than here.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // Runs only once the include root has been found. Any exception thrown inside
      // HasNoDataBinding.bind propagates out of this method without being caught here.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      id = R.id.pinglun;
      TextView pinglun = rootView.findViewById(id);
      if (pinglun == null) {
        break missingId;
      }

      id = R.id.pinglun1;
      TextView pinglun1 = rootView.findViewById(id);
      if (pinglun1 == null) {
        break missingId;
      }

      id = R.id.pinglun2;
      TextView pinglun2 = rootView.findViewById(id);
      if (pinglun2 == null) {
        break missingId;
      }

      id = R.id.pinglun3;
      TextView pinglun3 = rootView.findViewById(id);
      if (pinglun3 == null) {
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

      // Requires rootView to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEvaluaterListBinding((LinearLayout) rootView, contentView, binding_nodata,
          pinglun, pinglun1, pinglun2, pinglun3, refreshView, titleBar);
    }
    // id is the last value assigned before the break, so the name describes the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
