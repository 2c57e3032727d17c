/*
 * Binds the mall_youlike_product_item layout beneath a LinearLayout root. It gives typed access to
 * a RoundImageView product_logo, an item_body LinearLayout and five TextViews: product_name,
 * product_price, price_unit, huaxian and xiaoshu. bind resolves them in field order and builds the
 * holder only when every lookup succeeds. Otherwise it raises one exception naming the earliest
 * missing id.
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

/**
 * Instances come only from bind, since the constructor is private, and each field refers into the
 * tree that was passed to bind.
 */
public final class MallYoulikeProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView huaxian;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final RoundImageView productLogo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView xiaoshu;

  private MallYoulikeProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView huaxian,
      @NonNull LinearLayout itemBody, @NonNull TextView priceUnit,
      @NonNull RoundImageView productLogo, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView xiaoshu) {
    this.rootView = rootView;
    this.huaxian = huaxian;
    this.itemBody = itemBody;
    this.priceUnit = priceUnit;
    this.productLogo = productLogo;
    this.productName = productName;
    this.productPrice = productPrice;
    this.xiaoshu = xiaoshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallYoulikeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallYoulikeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root, so bind
    // receives the LinearLayout this class casts to.
    View root = inflater.inflate(R.layout.mall_youlike_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallYoulikeProductItemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw below. Each branch sets id first, so
    // if only product_price and xiaoshu are missing, id is R.id.product_price when the block
    // exits.
    missingId: {
      TextView huaxian = rootView.findViewById(R.id.huaxian);
      if (huaxian == null) {
        id = R.id.huaxian;
        break missingId;
      }

      LinearLayout itemBody = rootView.findViewById(R.id.item_body);
      if (itemBody == null) {
        id = R.id.item_body;
        break missingId;
      }

      TextView priceUnit = rootView.findViewById(R.id.price_unit);
      if (priceUnit == null) {
        id = R.id.price_unit;
        break missingId;
      }

      RoundImageView productLogo = rootView.findViewById(R.id.product_logo);
      if (productLogo == null) {
        id = R.id.product_logo;
        break missingId;
      }

      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        id = R.id.product_name;
        break missingId;
      }

      TextView productPrice = rootView.findViewById(R.id.product_price);
      if (productPrice == null) {
        id = R.id.product_price;
        break missingId;
      }

      TextView xiaoshu = rootView.findViewById(R.id.xiaoshu);
      if (xiaoshu == null) {
        id = R.id.xiaoshu;
        break missingId;
      }

      // Reached only with all seven children non-null, which matches the @NonNull fields.
      return new MallYoulikeProductItemBinding((LinearLayout) rootView, huaxian, itemBody,
          priceUnit, productLogo, productName, productPrice, xiaoshu);
    }
    // Converts id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
