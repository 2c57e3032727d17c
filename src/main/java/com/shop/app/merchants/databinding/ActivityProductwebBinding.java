/*
 * Wraps the activity_productweb layout, exposing its WebView and TitleBarView as final fields next
 * to the LinearLayout root. bind verifies that both IDs exist before building the instance, so
 * code holding a binding can use showdiarys and titleBar without null checks.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

public final class ActivityProductwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView showdiarys;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityProductwebBinding(@NonNull LinearLayout rootView, @NonNull WebView showdiarys,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.showdiarys = showdiarys;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductwebBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent; the caller is responsible for placing getRoot() in
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is the explicit addView below, which
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_productweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductwebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run showdiarys first, then title_bar. If both are absent, only showdiarys is named
    // in the exception.
    missingId: {
      id = R.id.showdiarys;
      WebView showdiarys = rootView.findViewById(id);
      if (showdiarys == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityProductwebBinding((LinearLayout) rootView, showdiarys, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
