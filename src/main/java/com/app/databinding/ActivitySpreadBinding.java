/*
 * Wraps the activity_spread layout, exposing a title bar, two plain views named topview and
 * view_jianmnge, and a WebView. inflate creates the tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four ids in order and throws naming the first
 * that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivitySpreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * topview and viewJianmnge are typed as plain View, so any widget-specific use needs a cast by
   * the caller.
   */
  @NonNull
  public final View topview;

  @NonNull
  public final View viewJianmnge;

  @NonNull
  public final WebView web;

  private ActivitySpreadBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull View topview, @NonNull View viewJianmnge, @NonNull WebView web) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.topview = topview;
    this.viewJianmnge = viewJianmnge;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, rather than parent, needs attachToRoot false here;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpreadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Checks run title_bar, topview, view_jianmnge, web; a missing view stops the block with id
    // left at that view's id.
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topview;
      View topview = rootView.findViewById(id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.view_jianmnge;
      View viewJianmnge = rootView.findViewById(id);
      if (viewJianmnge == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySpreadBinding((LinearLayout) rootView, titleBar, topview, viewJianmnge,
          web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
