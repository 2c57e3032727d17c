/*
 * Gives typed access to the views of the item_productdetails layout, whose root is a LinearLayout.
 * The inflate methods build the tree and pass the root to bind. bind resolves seven children by
 * ID, one after another, and either constructs the binding with all of them or throws a
 * NullPointerException naming the first ID not found. After construction the public final fields
 * always refer to the same views.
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

public final class ItemProductdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final TextView huaxian;

  @NonNull
  public final TextView productCollection;

  /**
   * Declared as RoundImageView, so bind needs the view under R.id.product_img to be that type, or
   * the assignment there throws ClassCastException.
   */
  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView xiaoshu;

  /**
   * Private: bind is the one path in, and it calls this only after all seven lookups succeed.
   */
  private ItemProductdetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull TextView huaxian, @NonNull TextView productCollection,
      @NonNull RoundImageView productImg, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView xiaoshu) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.huaxian = huaxian;
    this.productCollection = productCollection;
    this.productImg = productImg;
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
  public static ItemProductdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; the attach step follows, and with
    // attachToParent true a null parent can't be used.
    View root = inflater.inflate(R.layout.item_productdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductdetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if xiaoshu alone is missing, the six earlier lookups succeed, the break fires with
    // id equal to R.id.xiaoshu, and no binding is built.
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

      id = R.id.product_collection;
      TextView productCollection = rootView.findViewById(id);
      if (productCollection == null) {
        break missingId;
      }

      id = R.id.product_img;
      RoundImageView productImg = rootView.findViewById(id);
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

      id = R.id.xiaoshu;
      TextView xiaoshu = rootView.findViewById(id);
      if (xiaoshu == null) {
        break missingId;
      }

      return new ItemProductdetailsBinding((LinearLayout) rootView, chanpin, huaxian,
          productCollection, productImg, productName, productPrice, xiaoshu);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
