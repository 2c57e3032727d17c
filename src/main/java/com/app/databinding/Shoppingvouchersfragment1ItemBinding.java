/*
 * Wraps the shoppingvouchersfragment1_item layout and exposes only its root LinearLayout. bind
 * does no child lookups, so it succeeds for any non-null LinearLayout.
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

public final class Shoppingvouchersfragment1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Shoppingvouchersfragment1ItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Shoppingvouchersfragment1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Shoppingvouchersfragment1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoppingvouchersfragment1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Shoppingvouchersfragment1ItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This null check and the cast below are
    // the only validation, and a null root is reported with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Shoppingvouchersfragment1ItemBinding((LinearLayout) rootView);
  }
}
