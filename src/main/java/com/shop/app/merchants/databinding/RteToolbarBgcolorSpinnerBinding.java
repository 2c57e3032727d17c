/*
 * Binds the rte_toolbar_bgcolor_spinner layout, whose root is a single ImageView with no children
 * to look up. inflate builds it and calls bind, which only checks the root for null and casts it.
 * getRoot returns that ImageView directly.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class RteToolbarBgcolorSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RteToolbarBgcolorSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarBgcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarBgcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned View is the ImageView root, not parent.
    View root = inflater.inflate(R.layout.rte_toolbar_bgcolor_spinner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarBgcolorSpinnerBinding bind(@NonNull View rootView) {
    // With no child IDs to check, the only failure reported is a null root, signalled by
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new RteToolbarBgcolorSpinnerBinding((ImageView) rootView);
  }
}
