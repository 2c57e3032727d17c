/*
 * Binds the activity_base_chat layout to three views: a title bar, a Material TabLayout named
 * tlMain and a NoScrollViewPager named viewpage. inflate creates the tree from the layout and
 * passes the root to bind, which finds title_bar, tl_main and viewpage under that root and builds
 * the binding through the private constructor. bind can be used alone on a tree of this layout
 * that was inflated elsewhere.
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
import com.google.android.material.tabs.TabLayout;

import common.app.base.view.NoScrollViewPager;
import common.app.ui.view.TitleBarView;

public final class ActivityBaseChatBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final NoScrollViewPager viewpage;

  private ActivityBaseChatBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull TabLayout tlMain, @NonNull NoScrollViewPager viewpage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tlMain = tlMain;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If title_bar and viewpage are both missing, title_bar is checked first, so its name is the
      // one thrown.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl_main;
      TabLayout tlMain = rootView.findViewById(id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.viewpage;
      NoScrollViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast.
      return new ActivityBaseChatBinding((LinearLayout) rootView, titleBar, tlMain, viewpage);
    }
    // The id is turned into a package:id/entry style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
