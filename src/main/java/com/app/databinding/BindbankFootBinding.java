/*
 * Binds the bindbank_foot layout, a LinearLayout root with one child LinearLayout. With only one
 * view to check, bind tests it directly: if the view is absent it throws a NullPointerException
 * carrying the view's resource name, and otherwise it builds the binding.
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

public final class BindbankFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankcard;

  private BindbankFootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bankcard) {
    this.rootView = rootView;
    this.bankcard = bankcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindbankFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindbankFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the footer's own root is returned and passed to bind.
    View root = inflater.inflate(R.layout.bindbank_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindbankFootBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the id is used directly instead of being tracked in a variable.
    LinearLayout bankcard = rootView.findViewById(R.id.bankcard);
    if (bankcard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bankcard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the check; a root of another type throws ClassCastException.
    return new BindbankFootBinding((LinearLayout) rootView, bankcard);
  }
}
