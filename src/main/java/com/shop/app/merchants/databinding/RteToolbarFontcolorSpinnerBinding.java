/*
 * Binds the rte_toolbar_fontcolor_spinner layout, whose root is a single ImageView without
 * children to resolve. inflate builds the view and passes it to bind, which checks only that the
 * root is not null and then casts it. getRoot hands back that ImageView.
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

public final class RteToolbarFontcolorSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RteToolbarFontcolorSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ImageView root instead of parent.
    View root = inflater.inflate(R.layout.rte_toolbar_fontcolor_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; otherwise this cast throws ClassCastException.
    return new RteToolbarFontcolorSpinnerBinding((ImageView) rootView);
  }
}
