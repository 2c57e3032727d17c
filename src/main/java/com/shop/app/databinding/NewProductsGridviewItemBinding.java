/*
 * Gives typed access to a grid item layout made of a product image, a buy-count text and a price
 * text. Both inflate methods end in bind. bind can also be called on a view inflated elsewhere. It
 * searches the tree once and keeps each view in a final field, so later reads cost no lookup.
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

public final class NewProductsGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView otherBuyCount;

  @NonNull
  public final TextView price;

  /**
   * Same object as rootView: bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout productLayout;

  private NewProductsGridviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView otherBuyCount, @NonNull TextView price,
      @NonNull LinearLayout productLayout) {
    this.rootView = rootView;
    this.img = img;
    this.otherBuyCount = otherBuyCount;
    this.price = price;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductsGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductsGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the item root
    // instead of the parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_products_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductsGridviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so leaving the block reports that exact view. If img
    // and other_buy_count are found but price is not, the message ends with the resource name of
    // price.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.other_buy_count;
      TextView otherBuyCount = rootView.findViewById(id);
      if (otherBuyCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      LinearLayout productLayout = (LinearLayout) rootView;

      return new NewProductsGridviewItemBinding((LinearLayout) rootView, img, otherBuyCount, price,
          productLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
