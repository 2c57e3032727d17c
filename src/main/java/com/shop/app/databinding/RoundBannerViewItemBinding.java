/*
 * Wraps a layout whose only view is its root, a RoundImageCycleView, exposed both as the root and
 * as viewPager. inflate creates the view and passes it to bind, which performs no ID lookups and
 * simply casts the root.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.bannervew.RoundImageCycleView;

public final class RoundBannerViewItemBinding implements ViewBinding {
  @NonNull
  private final RoundImageCycleView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RoundImageCycleView viewPager;

  private RoundBannerViewItemBinding(@NonNull RoundImageCycleView rootView,
      @NonNull RoundImageCycleView viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundImageCycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundBannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundBannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.round_banner_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundBannerViewItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would leave both fields null;
    // here it fails at once with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    RoundImageCycleView viewPager = (RoundImageCycleView) rootView;

    return new RoundBannerViewItemBinding((RoundImageCycleView) rootView, viewPager);
  }
}
