/*
 * Wraps the mall_tabcategory_item layout: a LinearLayout root with a category name text, a
 * RelativeLayout item body, a left-side view and a product_choose image. The inflate methods end
 * in bind, which resolves all four children in order. bind throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class MallTabcategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * If the layout's item_body is not a RelativeLayout, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemBody;

  @NonNull
  public final View leftView;

  @NonNull
  public final ImageView productChoose;

  private MallTabcategoryItemBinding(@NonNull LinearLayout rootView,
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
  public static MallTabcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTabcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the following addView is the only attach step, and it fails if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.mall_tabcategory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTabcategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking here skips the constructor; id then holds the first ID whose lookup returned null.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.item_body;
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

      // Throws ClassCastException unless the root is a LinearLayout.
      return new MallTabcategoryItemBinding((LinearLayout) rootView, categoryName, itemBody,
          leftView, productChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
