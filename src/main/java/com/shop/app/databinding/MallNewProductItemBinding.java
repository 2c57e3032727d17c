/*
 * Wraps the mall_new_product_item layout, exposing an item body, a left-side view, a
 * RoundImageView logo, and name and price texts under a LinearLayout root. Both inflate methods
 * inflate without attaching, add the root to parent only when asked, and then hand it to bind.
 * bind resolves the five children in a fixed order and throws a NullPointerException naming the
 * first missing ID, so a returned binding never has a null field.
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

import common.app.base.view.RoundImageView;

public final class MallNewProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBody;

  /**
   * Declared as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final RoundImageView productLogo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private MallNewProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBody, @NonNull View leftView,
      @NonNull RoundImageView productLogo, @NonNull TextView productName,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.itemBody = itemBody;
    this.leftView = leftView;
    this.productLogo = productLogo;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallNewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallNewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only lends layout parameters; attachToParent true with a null
    // parent fails in the addView call below.
    View root = inflater.inflate(R.layout.mall_new_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallNewProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. For example, with product_name and product_price
    // both missing, the break happens at product_name and id holds R.id.product_name.
    missingId: {
      id = R.id.item_body;
      LinearLayout itemBody = rootView.findViewById(id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.product_logo;
      RoundImageView productLogo = rootView.findViewById(id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other type throws ClassCastException.
      return new MallNewProductItemBinding((LinearLayout) rootView, itemBody, leftView, productLogo,
          productName, productPrice);
    }
    // Resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
