/*
 * Wraps the mall_category_item layout: a LinearLayout root holding a category name text, an item
 * body layout, a left-side view and a product_choose image. Inflation always goes through bind,
 * which looks up the four children in order. If one is missing, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partial binding.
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

public final class MallCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout itemBody;

  /**
   * Typed as View, so the layout may use any view class for left_view.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final ImageView productChoose;

  private MallCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout itemBody, @NonNull View leftView,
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
  public static MallCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the following branch adds it to parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that lookup's ID. For example, a missing
    // product_choose leaves id as R.id.product_choose for the message below.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.item_body;
      LinearLayout itemBody = rootView.findViewById(id);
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

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new MallCategoryItemBinding((LinearLayout) rootView, categoryName, itemBody, leftView,
          productChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
