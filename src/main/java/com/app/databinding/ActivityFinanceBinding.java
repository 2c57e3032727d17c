/*
 * Binds the activity_finance layout: a LinearLayout root holding a plain View, a TitleBarView,
 * three TextViews and a ViewPager. inflate builds the view tree and bind collects the six children
 * by ID into final fields, throwing on the first that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityFinanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type under R.id.cursor satisfies the lookup.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvGuid1;

  @NonNull
  public final TextView tvGuid2;

  @NonNull
  public final TextView tvGuid3;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFinanceBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
      @NonNull TitleBarView titleBar, @NonNull TextView tvGuid1, @NonNull TextView tvGuid2,
      @NonNull TextView tvGuid3, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.titleBar = titleBar;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which bind needs;
    // parent still lends layout params.
    View root = inflater.inflate(R.layout.activity_finance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // Checks run cursor, title_bar, tv_guid1 to tv_guid3, then viewpager; the first null decides
      // the reported ID.
      id = R.id.cursor;
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_guid1;
      TextView tvGuid1 = rootView.findViewById(id);
      if (tvGuid1 == null) {
        break missingId;
      }

      id = R.id.tv_guid2;
      TextView tvGuid2 = rootView.findViewById(id);
      if (tvGuid2 == null) {
        break missingId;
      }

      id = R.id.tv_guid3;
      TextView tvGuid3 = rootView.findViewById(id);
      if (tvGuid3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The assignment casts to ViewPager, so a view of another type under this ID fails with
      // ClassCastException instead of being reported missing.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityFinanceBinding((LinearLayout) rootView, cursor, titleBar, tvGuid1,
          tvGuid2, tvGuid3, viewpager);
    }
    // For example, with tv_guid2 absent id equals R.id.tv_guid2 here and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
