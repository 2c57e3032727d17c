/*
 * Binds the gridview_dataitem layout, rooted at a LinearLayout, to four views. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the views in alphabetical
 * id order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class GridviewDataitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here chanpin is a LinearLayout, whereas HanedLstvBinding binds the same R.id.chanpin to an
   * ImageView; the type each binding expects follows its own layout.
   */
  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private GridviewDataitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull ImageView productImg, @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.chanpin = chanpin;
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
  public static GridviewDataitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewDataitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.gridview_dataitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewDataitemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chanpin;
      LinearLayout chanpin = rootView.findViewById(id);
      if (chanpin == null) {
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

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new GridviewDataitemBinding((LinearLayout) rootView, chanpin, productImg, productName,
          productPrice);
    }
    // If product_img and product_price are both absent, product_img is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
