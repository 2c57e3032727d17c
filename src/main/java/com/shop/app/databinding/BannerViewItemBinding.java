/*
 * Binds a layout whose root view is itself an ImageCycleView, exposed both by getRoot and as
 * viewPager. The inflate overloads create the tree and call bind, which does no child lookup and
 * only casts the root.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.bannervew.ImageCycleView;

public final class BannerViewItemBinding implements ViewBinding {
  @NonNull
  private final ImageCycleView rootView;

  @NonNull
  public final ImageCycleView viewPager;

  private BannerViewItemBinding(@NonNull ImageCycleView rootView,
      @NonNull ImageCycleView viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ImageCycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ImageCycleView root because attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.banner_view_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-ID path, so a null rootView is the only case that
    // throws NullPointerException, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager and rootView are the same object, and this cast throws ClassCastException if the
    // layout root is not an ImageCycleView.
    ImageCycleView viewPager = (ImageCycleView) rootView;

    return new BannerViewItemBinding((ImageCycleView) rootView, viewPager);
  }
}
