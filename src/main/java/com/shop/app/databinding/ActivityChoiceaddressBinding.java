/*
 * Binds the activity_choiceaddress layout to a ListView, a LinearLayout named nodata and a
 * TitleBarView. bind looks them up by id in that order, stops at the first null with a
 * NullPointerException naming the resource, and casts the root to LinearLayout. inflate builds the
 * tree unattached and hands it to bind.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityChoiceaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Here nodata is a plain LinearLayout, while ActivityBrandBinding binds an include of the same
   * id through HasNoDataBinding.
   */
  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityChoiceaddressBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout nodata, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.nodata = nodata;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choiceaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceaddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the message
    // below.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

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

      return new ActivityChoiceaddressBinding((LinearLayout) rootView, listview, nodata, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
