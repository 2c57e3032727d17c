/*
 * Gives typed access to an order product row: one image and five text views. bind resolves the six
 * children in the order evluate_btn, product_attri, product_img, product_name, product_num,
 * product_price and stores them with the root. Every inflation path ends in bind.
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

public final class OrderProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evluateBtn;

  @NonNull
  public final TextView productAttri;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNum;

  @NonNull
  public final TextView productPrice;

  /**
   * Five of the six child parameters are TextViews, so the compiler cannot catch a swap among
   * evluateBtn, productAttri, productName, productNum and productPrice. The call in bind must keep
   * this order.
   */
  private OrderProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView evluateBtn,
      @NonNull TextView productAttri, @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productNum, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.evluateBtn = evluateBtn;
    this.productAttri = productAttri;
    this.productImg = productImg;
    this.productName = productName;
    this.productNum = productNum;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed as attachToRoot keeps the return value the row root; the flag is applied
    // separately below.
    View root = inflater.inflate(R.layout.order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Failure path: if product_num does not exist, evluate_btn through product_name are found, id
    // is set to R.id.product_num, and the block is left. NullPointerException then reports that
    // name.
    missingId: {
      id = R.id.evluate_btn;
      TextView evluateBtn = rootView.findViewById(id);
      if (evluateBtn == null) {
        break missingId;
      }

      id = R.id.product_attri;
      TextView productAttri = rootView.findViewById(id);
      if (productAttri == null) {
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

      id = R.id.product_num;
      TextView productNum = rootView.findViewById(id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      return new OrderProductItemBinding((LinearLayout) rootView, evluateBtn, productAttri,
          productImg, productName, productNum, productPrice);
    }
    // The name, not the raw int, goes into the message so the absent view is readable in a stack
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
