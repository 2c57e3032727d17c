/*
 * Binds a row of two TextViews, name and value, under a LinearLayout root. inflate creates the row
 * from its layout resource and delegates to bind. bind looks up name and then value, and
 * constructs the binding only when both are found; otherwise it throws with the resource name of
 * the first id missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ProductDetailShowItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ProductDetailShowItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView value) {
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
  public static ProductDetailShowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailShowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; a true attachToParent then adds the row
    // through addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.product_detail_show_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailShowItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.name;
      // PopScreenCityBinding binds this same id to a ListView; here the found view must be a
      // TextView, or the assignment throws ClassCastException.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Both fields are non-null here; the root must still be a LinearLayout for this cast to
      // succeed.
      return new ProductDetailShowItemsBinding((LinearLayout) rootView, name, value);
    }
    // The id is converted to its resource name, so a row lacking value yields a message naming
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
