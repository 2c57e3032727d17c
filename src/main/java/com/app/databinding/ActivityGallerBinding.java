/*
 * Binds the activity_galler layout: a LinearLayout root with a ViewPagerFixed and a TitleBarView.
 * Both inflate overloads finish in bind, which resolves the two children by ID in order and
 * returns a holder of final references, or throws naming the first missing one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.zoom.ViewPagerFixed;
import common.app.ui.view.TitleBarView;

public final class ActivityGallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerFixed gallery01;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityGallerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerFixed gallery01, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.gallery01 = gallery01;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_galler, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gallery01;
      // Checked before title_bar, so when both are absent the exception names gallery01.
      ViewPagerFixed gallery01 = rootView.findViewById(id);
      if (gallery01 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityGallerBinding((LinearLayout) rootView, gallery01, titleBar);
    }
    // For example, gallery01 found but title_bar absent leaves id at R.id.title_bar for this
    // lookup of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
