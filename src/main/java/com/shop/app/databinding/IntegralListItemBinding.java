/*
 * Wraps the integral_list_item layout and keeps typed references to eleven required children of
 * its LinearLayout root: one layout, two images and eight text views. The inflate overloads build
 * the tree and delegate to bind. bind resolves the children by id one after another and creates
 * the binding only when none is missing. Otherwise it throws with the resource name of the first
 * absent id, so callers either get every field non-null or get an exception.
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

public final class IntegralListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final TextView huaxian;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView productFreight;

  @NonNull
  public final TextView productGoShop;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productLable;

  @NonNull
  public final TextView productLook;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productType;

  /**
   * Private, so bind is the only way in, and it reaches this constructor only after all eleven
   * lookups returned non-null views.
   */
  private IntegralListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull TextView huaxian, @NonNull TextView priceUnit,
      @NonNull TextView productFreight, @NonNull TextView productGoShop,
      @NonNull ImageView productImg, @NonNull ImageView productLable,
      @NonNull TextView productLook, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productType) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.huaxian = huaxian;
    this.priceUnit = priceUnit;
    this.productFreight = productFreight;
    this.productGoShop = productGoShop;
    this.productImg = productImg;
    this.productLable = productLable;
    this.productLook = productLook;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productType = productType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is built without parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.integral_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // The order of checks decides which id is reported. chanpin is tested first and product_type
    // last, so if both are missing the message names chanpin.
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

      id = R.id.product_freight;
      TextView productFreight = rootView.findViewById(id);
      if (productFreight == null) {
        break missingId;
      }

      id = R.id.product_go_shop;
      TextView productGoShop = rootView.findViewById(id);
      if (productGoShop == null) {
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

      id = R.id.product_look;
      TextView productLook = rootView.findViewById(id);
      if (productLook == null) {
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

      id = R.id.product_type;
      TextView productType = rootView.findViewById(id);
      if (productType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // a different type.
      return new IntegralListItemBinding((LinearLayout) rootView, chanpin, huaxian, priceUnit,
          productFreight, productGoShop, productImg, productLable, productLook, productName,
          productPrice, productType);
    }
    // getResourceName produces the package:type/entry form of the id, which follows the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
