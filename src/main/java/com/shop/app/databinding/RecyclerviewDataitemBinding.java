/*
 * Wraps a product list item layout whose root is a LinearLayout, holding its image, name and price
 * views. inflate builds the tree from the layout resource and passes it to bind. bind resolves the
 * three child views by ID before constructing the object, and a missing child ends in a
 * NullPointerException naming its resource.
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

public final class RecyclerviewDataitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private RecyclerviewDataitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBody, @NonNull ImageView productImg,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.itemBody = itemBody;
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
  public static RecyclerviewDataitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDataitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than passed to the inflater, so the returned
    // view is the item's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_dataitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDataitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as itemBody, so no lookup can fail for it; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemBody = (LinearLayout) rootView;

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

      return new RecyclerviewDataitemBinding((LinearLayout) rootView, itemBody, productImg,
          productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
