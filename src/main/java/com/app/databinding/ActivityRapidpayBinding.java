/*
 * Binds the activity_rapidpay layout: a RelativeLayout root holding an included layout, a
 * LinearLayout and a title bar. inflate creates the tree and calls bind, which finds the included
 * view under R.id.data and wraps it in its own ListviewdataBinding before checking the other two
 * ids. The first id not found produces a NullPointerException naming it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.databinding.ListviewdataBinding;
import common.app.ui.view.TitleBarView;

public final class ActivityRapidpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout rather than a raw View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ListviewdataBinding data;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRapidpayBinding(@NonNull RelativeLayout rootView,
      @NonNull ListviewdataBinding data, @NonNull LinearLayout nodata,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.data = data;
    this.nodata = nodata;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRapidpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRapidpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind expects;
    // attaching to a non-null parent happens just below.
    View root = inflater.inflate(R.layout.activity_rapidpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRapidpayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data;
      // The include is first found as a plain View so that a missing one is reported under
      // R.id.data before any nested binding is attempted.
      View data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }
      // The nested binding is built from the included root before the remaining lookups, so it is
      // discarded if nodata or title_bar is then missing.
      ListviewdataBinding binding_data = ListviewdataBinding.bind(data);

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityRapidpayBinding((RelativeLayout) rootView, binding_data, nodata,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
