/*
 * Gives typed access to the two required views of the activity_shop_map layout: a MapView from
 * com.baidu.mapapi.map and a title bar. bind looks up the map first and the title bar second. It
 * throws naming the first one missing, and otherwise wraps both with the root, which must be a
 * LinearLayout.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityShopMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The map view is exposed directly, so any lifecycle calls it needs are made by the caller on
   * this field.
   */
  @NonNull
  public final MapView mainBdmap;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityShopMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mainBdmap,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mainBdmap = mainBdmap;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root comes back for bind; parent, if given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_shop_map, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMapBinding bind(@NonNull View rootView) {
    int id;
    // If main_bdmap is missing, the title bar is never looked up and the error names main_bdmap.
    missingId: {
      id = R.id.main_bdmap;
      MapView mainBdmap = rootView.findViewById(id);
      if (mainBdmap == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails if the root is not a LinearLayout.
      return new ActivityShopMapBinding((LinearLayout) rootView, mainBdmap, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
