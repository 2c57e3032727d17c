/*
 * Binds the view_offline_menu_viewpager layout, whose root is a LinearLayout. bind finds
 * pager_banner, a WrapContentHeightViewPager, and the LinearLayout viewGroup by id, and reuses the
 * root itself for adRl instead of looking it up. The binding is created only when both lookups
 * succeed; otherwise bind throws, naming the missing id.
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

import common.app.ui.view.WrapContentHeightViewPager;

public final class ViewOfflineMenuViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same object as rootView, so adRl and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout adRl;

  @NonNull
  public final WrapContentHeightViewPager pagerBanner;

  @NonNull
  public final LinearLayout viewGroup;

  private ViewOfflineMenuViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adRl, @NonNull WrapContentHeightViewPager pagerBanner,
      @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.pagerBanner = pagerBanner;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_offline_menu_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineMenuViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by findViewById, so it can never be null and needs
      // no check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout adRl = (LinearLayout) rootView;

      id = R.id.pager_banner;
      WrapContentHeightViewPager pagerBanner = rootView.findViewById(id);
      if (pagerBanner == null) {
        break missingId;
      }

      // Checked after pager_banner, so it is named in the error only when pager_banner was found.
      id = R.id.viewGroup;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ViewOfflineMenuViewpagerBinding((LinearLayout) rootView, adRl, pagerBanner,
          viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
