/*
 * Wraps a category row layout with a LinearLayout root containing a category name text, a
 * RelativeLayout body, a plain View on the left and a selection image. inflate builds the tree and
 * passes it to bind. bind resolves the four children by ID in sequence and constructs the object
 * only when all are found; otherwise it throws with the missing view's resource name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ShopingcarClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout itemBody;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final ImageView productChoose;

  private ShopingcarClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull RelativeLayout itemBody, @NonNull View leftView,
      @NonNull ImageView productChoose) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.itemBody = itemBody;
    this.leftView = leftView;
    this.productChoose = productChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopingcarClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopingcarClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the row's own root; a true attachToParent
    // adds it afterward and then needs a non-null parent.
    View root = inflater.inflate(R.layout.shopingcar_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopingcarClassItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.item_body;
      // Looked up by ID, so the view carrying item_body must be a RelativeLayout; the row root is
      // cast to LinearLayout separately when the object is built.
      RelativeLayout itemBody = rootView.findViewById(id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.product_choose;
      ImageView productChoose = rootView.findViewById(id);
      if (productChoose == null) {
        break missingId;
      }

      return new ShopingcarClassItemBinding((LinearLayout) rootView, categoryName, itemBody,
          leftView, productChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
