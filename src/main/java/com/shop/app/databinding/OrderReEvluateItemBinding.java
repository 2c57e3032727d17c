/*
 * Gives typed access to a row layout with an EditText, a NoScrollGridView, an ImageView and a
 * TextView under a LinearLayout root. bind fills all four fields from one search each. It rejects
 * the root when any is missing, naming the first absent id in the order content, img_gv,
 * product_img, product_name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class OrderReEvluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  /**
   * Declared as the NoScrollGridView subclass, so the layout must use that class for img_gv or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView imgGv;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  private OrderReEvluateItemBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull NoScrollGridView imgGv, @NonNull ImageView productImg,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.content = content;
    this.imgGv = imgGv;
    this.productImg = productImg;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReEvluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReEvluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters. Attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.order_re_evluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReEvluateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_gv;
      NoScrollGridView imgGv = rootView.findViewById(id);
      if (imgGv == null) {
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

      // Reached only after all four lookups returned non-null, so every field of the new binding
      // is set.
      return new OrderReEvluateItemBinding((LinearLayout) rootView, content, imgGv, productImg,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
