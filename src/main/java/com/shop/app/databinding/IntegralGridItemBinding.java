/*
 * Wraps the integral_grid_item layout and keeps typed references to ten required children of its
 * LinearLayout root: one layout, two images and seven text views. inflate creates the tree from
 * the layout resource and hands it to bind. bind resolves every child by id in turn and constructs
 * the binding only when all ten are present. A missing child raises an exception naming its
 * resource id, and no partial binding is returned.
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

public final class IntegralGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final TextView huaxian;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView productCollection;

  @NonNull
  public final TextView productFreight;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productLable;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productShop;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private IntegralGridItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull TextView huaxian, @NonNull TextView priceUnit,
      @NonNull TextView productCollection, @NonNull TextView productFreight,
      @NonNull ImageView productImg, @NonNull ImageView productLable,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productShop) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.huaxian = huaxian;
    this.priceUnit = priceUnit;
    this.productCollection = productCollection;
    this.productFreight = productFreight;
    this.productImg = productImg;
    this.productLable = productLable;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productShop = productShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. When attachToParent is true, the root is added
    // through addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.integral_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Each findViewById searches the root and its descendants. Its result is cast to the declared
    // type, so an id bound to a view of another class throws ClassCastException rather than
    // breaking out.
    missingId: {
      id = R.id.chanpin;
      LinearLayout chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.huaxian;
      TextView huaxian = rootView.findViewById(id);
      if (huaxian == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.product_collection;
      TextView productCollection = rootView.findViewById(id);
      if (productCollection == null) {
        break missingId;
      }

      id = R.id.product_freight;
      TextView productFreight = rootView.findViewById(id);
      if (productFreight == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_lable;
      ImageView productLable = rootView.findViewById(id);
      if (productLable == null) {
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

      id = R.id.product_shop;
      TextView productShop = rootView.findViewById(id);
      if (productShop == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top view is another type fails
      // here after all ten lookups have passed.
      return new IntegralGridItemBinding((LinearLayout) rootView, chanpin, huaxian, priceUnit,
          productCollection, productFreight, productImg, productLable, productName, productPrice,
          productShop);
    }
    // id still holds the value from the failed step, so with chanpin present and huaxian absent
    // the message names huaxian and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
