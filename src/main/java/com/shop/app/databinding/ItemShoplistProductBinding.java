/*
 * Wraps the item_shoplist_product layout: inflate creates a LinearLayout tree and bind finds its
 * ImageView and price TextView by id, so a product cell can be filled through two typed fields.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemShoplistProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so it is the view reported when both are absent.
   */
  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productPrice;

  private ItemShoplistProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImg, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ItemShoplistProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoplistProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoplist_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoplistProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Each lookup sets id before searching. For example, if product_img is found but product_price
    // is not, id is R.id.product_price when the block is left, and that name goes into the
    // exception.
    missingId: {
      id = R.id.product_img;
      ImageView productImg = (ImageView) rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      return new ItemShoplistProductBinding((LinearLayout) rootView, productImg, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
