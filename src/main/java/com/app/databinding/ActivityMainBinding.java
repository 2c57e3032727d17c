/*
 * Gives the activity_main screen typed access to a DrawerLayout root, a TabLayout and a
 * NoScrollLazyViewPager. The drawer field is the root itself rather than a view found by id, so
 * bind searches only for the tab layout and the pager.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.google.android.material.tabs.TabLayout;

import common.app.my.abstracts.NoScrollLazyViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final DrawerLayout dlMainTab;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final NoScrollLazyViewPager vpMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlMainTab,
      @NonNull TabLayout tlMain, @NonNull NoScrollLazyViewPager vpMain) {
    this.rootView = rootView;
    this.dlMainTab = dlMainTab;
    this.tlMain = tlMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is inflated detached and then
    // added to it by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a DrawerLayout fails with
      // ClassCastException and never reaches the missing-view message.
      DrawerLayout dlMainTab = (DrawerLayout) rootView;

      // If tl_main is absent, id is R.id.tl_main and vp_main is not searched.
      id = R.id.tl_main;
      TabLayout tlMain = rootView.findViewById(id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NoScrollLazyViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, dlMainTab, tlMain, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
