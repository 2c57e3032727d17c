/*
 * Binds a layout holding two TextViews, one for a class number and one for a class price, under a
 * LinearLayout root. inflate creates the layout from its resource and delegates to bind. bind
 * finds product_class_num and then product_class_price, and constructs the binding only if both
 * exist; if not, it throws with the resource name of the first one missing.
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

public final class ProductDetailClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productClassNum;

  @NonNull
  public final TextView productClassPrice;

  private ProductDetailClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productClassNum, @NonNull TextView productClassPrice) {
    this.rootView = rootView;
    this.productClassNum = productClassNum;
    this.productClassPrice = productClassPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is resolved against parent for layout params but is not attached; the addView below
    // attaches it, and so needs a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailClassLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.product_class_num;
      // The view is searched for in the root and its descendants; if the found view is not a
      // TextView, the assignment throws ClassCastException.
      TextView productClassNum = rootView.findViewById(id);
      if (productClassNum == null) {
        break missingId;
      }

      id = R.id.product_class_price;
      TextView productClassPrice = rootView.findViewById(id);
      if (productClassPrice == null) {
        break missingId;
      }

      // Both text views are known to be non-null here; only the root cast to LinearLayout can
      // still fail.
      return new ProductDetailClassLayoutBinding((LinearLayout) rootView, productClassNum,
          productClassPrice);
    }
    // If product_class_num is absent, the message names it even when the price view is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
