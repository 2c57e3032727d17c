/*
 * Binds the regiongrid_item layout, exposing its one TextView, daquTextView, beside the
 * LinearLayout root returned by getRoot. bind performs the lookup, and the inflate overloads
 * inflate the layout first and then delegate to it.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class RegiongridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daquTextView;

  private RegiongridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView daquTextView) {
    this.rootView = rootView;
    this.daquTextView = daquTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegiongridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegiongridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regiongrid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegiongridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the TextView may sit at any
      // depth; if it is absent, id still holds this value when the exception is built.
      id = R.id.daquTextView;
      TextView daquTextView = rootView.findViewById(id);
      if (daquTextView == null) {
        break missingId;
      }

      return new RegiongridItemBinding((LinearLayout) rootView, daquTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
