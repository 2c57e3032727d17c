/*
 * Binds the shoppinggridviewitem layout, whose eighteen child views form two parallel groups. Each
 * of nine names appears once plain and once with a 1 suffix, covering a container, two images, and
 * text views for name, price, unit, shop, collection and huaxian. The inflate overloads create the
 * view tree and pass it to bind. bind looks up all eighteen children by ID, alternating between
 * the plain and suffixed member of each pair, and returns a binding only if every one is found.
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

public final class ShoppinggridviewitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The plain and 1-suffixed fields refer to different views with their own IDs, so updating one
   * never changes its partner.
   */
  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final LinearLayout chanpin1;

  @NonNull
  public final TextView huaxian;

  @NonNull
  public final TextView huaxian1;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView priceUnit1;

  @NonNull
  public final TextView productCollection;

  @NonNull
  public final TextView productCollection1;

  /**
   * productImg and productLable are both ImageViews; declaring another view type under these IDs
   * in the layout makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productImg1;

  @NonNull
  public final ImageView productLable;

  @NonNull
  public final ImageView productLable1;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productName1;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPrice1;

  @NonNull
  public final TextView productShop;

  @NonNull
  public final TextView productShop1;

  /**
   * Takes the root plus all eighteen children in field order. bind is the only caller, so every
   * argument has already been checked non-null.
   */
  private ShoppinggridviewitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chanpin, @NonNull LinearLayout chanpin1, @NonNull TextView huaxian,
      @NonNull TextView huaxian1, @NonNull TextView priceUnit, @NonNull TextView priceUnit1,
      @NonNull TextView productCollection, @NonNull TextView productCollection1,
      @NonNull ImageView productImg, @NonNull ImageView productImg1,
      @NonNull ImageView productLable, @NonNull ImageView productLable1,
      @NonNull TextView productName, @NonNull TextView productName1,
      @NonNull TextView productPrice, @NonNull TextView productPrice1,
      @NonNull TextView productShop, @NonNull TextView productShop1) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.chanpin1 = chanpin1;
    this.huaxian = huaxian;
    this.huaxian1 = huaxian1;
    this.priceUnit = priceUnit;
    this.priceUnit1 = priceUnit1;
    this.productCollection = productCollection;
    this.productCollection1 = productCollection1;
    this.productImg = productImg;
    this.productImg1 = productImg1;
    this.productLable = productLable;
    this.productLable1 = productLable1;
    this.productName = productName;
    this.productName1 = productName1;
    this.productPrice = productPrice;
    this.productPrice1 = productPrice1;
    this.productShop = productShop;
    this.productShop1 = productShop1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinggridviewitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build parameters from, so
    // its declared size and margins are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinggridviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only contributes layout parameters. Attachment
    // happens below when requested, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.shoppinggridviewitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinggridviewitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so whichever of the eighteen finds nothing leaves its
    // own ID in id. If chanpin and chanpin1 exist but huaxian does not, the break carries
    // R.id.huaxian to the throw.
    missingId: {
      id = R.id.chanpin;
      LinearLayout chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.chanpin1;
      LinearLayout chanpin1 = rootView.findViewById(id);
      if (chanpin1 == null) {
        break missingId;
      }

      id = R.id.huaxian;
      TextView huaxian = rootView.findViewById(id);
      if (huaxian == null) {
        break missingId;
      }

      id = R.id.huaxian1;
      TextView huaxian1 = rootView.findViewById(id);
      if (huaxian1 == null) {
        break missingId;
      }

      // Underscore resource names such as price_unit map to camel-case fields such as priceUnit.
      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.price_unit1;
      TextView priceUnit1 = rootView.findViewById(id);
      if (priceUnit1 == null) {
        break missingId;
      }

      id = R.id.product_collection;
      TextView productCollection = rootView.findViewById(id);
      if (productCollection == null) {
        break missingId;
      }

      id = R.id.product_collection1;
      TextView productCollection1 = rootView.findViewById(id);
      if (productCollection1 == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_img1;
      ImageView productImg1 = rootView.findViewById(id);
      if (productImg1 == null) {
        break missingId;
      }

      id = R.id.product_lable;
      ImageView productLable = rootView.findViewById(id);
      if (productLable == null) {
        break missingId;
      }

      id = R.id.product_lable1;
      ImageView productLable1 = rootView.findViewById(id);
      if (productLable1 == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name1;
      TextView productName1 = rootView.findViewById(id);
      if (productName1 == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price1;
      TextView productPrice1 = rootView.findViewById(id);
      if (productPrice1 == null) {
        break missingId;
      }

      id = R.id.product_shop;
      TextView productShop = rootView.findViewById(id);
      if (productShop == null) {
        break missingId;
      }

      id = R.id.product_shop1;
      TextView productShop1 = rootView.findViewById(id);
      if (productShop1 == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The root is cast rather than looked up, so a
      // non-LinearLayout root throws ClassCastException here.
      return new ShoppinggridviewitemBinding((LinearLayout) rootView, chanpin, chanpin1, huaxian,
          huaxian1, priceUnit, priceUnit1, productCollection, productCollection1, productImg,
          productImg1, productLable, productLable1, productName, productName1, productPrice,
          productPrice1, productShop, productShop1);
    }
    // getResourceName gives the package:type/name form of the ID, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
