/*
 * Binds the logisticscompany_item layout, which exposes only its LinearLayout root and no child
 * views. bind therefore skips ID lookups and only wraps the root.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class LogisticscompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LogisticscompanyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticscompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticscompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.logisticscompany_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticscompanyItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the one check here is for a null root, reported with the
    // parameter name instead of a resource ID; a non-LinearLayout root still fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LogisticscompanyItemBinding((LinearLayout) rootView);
  }
}
