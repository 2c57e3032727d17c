/*
 * Binds the rte_toolbar_font_spinner layout, whose root is a lone ImageView. inflate creates the
 * view and passes it to bind, which has no child lookups and only rejects a null root before
 * casting. getRoot returns the ImageView itself.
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

public final class RteToolbarFontSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RteToolbarFontSpinnerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarFontSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarFontSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ImageView root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.rte_toolbar_font_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarFontSpinnerBinding bind(@NonNull View rootView) {
    // Without child IDs, a null root is the only failure reported, as NullPointerException with
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException.
    return new RteToolbarFontSpinnerBinding((ImageView) rootView);
  }
}
