/*
 * Binds a layout with two ListViews under a LinearLayout root and exposes them as name and value.
 * inflate creates the layout and delegates to bind. bind checks name before value, so when both
 * are absent the error names only the name id.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class PopScreenCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView here, while ProductDetailShowItemsBinding types the same id as a TextView; each
   * binding checks only against its own layout.
   */
  @NonNull
  public final ListView name;

  @NonNull
  public final ListView value;

  private PopScreenCityBinding(@NonNull LinearLayout rootView, @NonNull ListView name,
      @NonNull ListView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScreenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScreenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so attaching
    // relies on the addView below and a non-null parent.
    View root = inflater.inflate(R.layout.pop_screen_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScreenCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.name;
      ListView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      ListView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Built only after both lists are found; if the root is not a LinearLayout, this cast throws
      // ClassCastException.
      return new PopScreenCityBinding((LinearLayout) rootView, name, value);
    }
    // This resolves whichever of the two ids failed into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
