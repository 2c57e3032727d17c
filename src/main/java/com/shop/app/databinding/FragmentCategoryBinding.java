/*
 * Binds the fragment_category layout to a PullableListView, a nodata LinearLayout and a
 * PullToRefreshLayout under a LinearLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks each required id in turn and throws NullPointerException
 * naming the first one absent, so every returned binding has all three views.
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
import common.app.ui.view.PullableListView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullableListView contentView, @NonNull LinearLayout nodata,
      @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.nodata = nodata;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is content_view, nodata, refresh_view. A layout without nodata breaks on the
    // second lookup with id equal to R.id.nodata, which the message then names.
    missingId: {
      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // A refresh_view of another type throws ClassCastException on this assignment rather than
      // reaching the missing-id path.
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCategoryBinding((LinearLayout) rootView, contentView, nodata, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
