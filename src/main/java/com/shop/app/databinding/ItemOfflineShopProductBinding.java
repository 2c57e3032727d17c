/*
 * Gives typed access to the views of the item_offline_shop_product layout. Either inflate method
 * builds the tree and calls bind, which resolves five children by ID in a fixed order. bind stops
 * at the first missing child with a NullPointerException naming it. When all are found, it pairs
 * them with the LinearLayout root in the private constructor, and the fields stay fixed from then
 * on.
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

public final class ItemOfflineShopProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final TextView productCollection;

  /**
   * Typed as ImageView; the view under R.id.product_img must be one, since the generic
   * findViewById casts on assignment.
   */
  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private ItemOfflineShopProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chanpin, @NonNull TextView productCollection,
      @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.productCollection = productCollection;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root's layout params
    // aren't derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching, so the returned view is the layout's
    // top view. Attaching is done by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_offline_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineShopProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: with chanpin and product_collection present but product_img absent, id equals
    // R.id.product_img at the break, and product_name and product_price are never searched.
    missingId: {
      id = R.id.chanpin;
      LinearLayout chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.product_collection;
      TextView productCollection = rootView.findViewById(id);
      if (productCollection == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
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

      return new ItemOfflineShopProductBinding((LinearLayout) rootView, chanpin, productCollection,
          productImg, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
