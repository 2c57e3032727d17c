/*
 * Wraps the mall_category_product layout, exposing a RoundImageView, a RelativeLayout and a
 * RecyclerView under a LinearLayout root. The inflate methods inflate detached, optionally add the
 * root to a parent, and then call bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class MallCategoryProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView categoryImg;

  @NonNull
  public final RelativeLayout categoryLin;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categoryList;

  private MallCategoryProductBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView categoryImg, @NonNull RelativeLayout categoryLin,
      @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryLin = categoryLin;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, when given, only provides layout
    // parameters. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.mall_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCategoryProductBinding bind(@NonNull View rootView) {
    int id;
    // A break to this label skips the constructor call and leaves id naming the failed lookup.
    missingId: {
      id = R.id.category_img;
      RoundImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_lin;
      RelativeLayout categoryLin = rootView.findViewById(id);
      if (categoryLin == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MallCategoryProductBinding((LinearLayout) rootView, categoryImg, categoryLin,
          categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
