/*
 * Wraps the mall_category_top_adv layout, holding its LinearLayout root, a RoundImageView and a
 * RelativeLayout. The inflate methods end in bind, which looks both children up from the root. If
 * either is missing, bind throws a NullPointerException naming the missing ID rather than
 * returning a binding with empty fields.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class MallCategoryTopAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView categoryImg;

  @NonNull
  public final RelativeLayout categoryLin;

  private MallCategoryTopAdvBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView categoryImg, @NonNull RelativeLayout categoryLin) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryLin = categoryLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCategoryTopAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCategoryTopAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attachToParent only controls the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_category_top_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCategoryTopAdvBinding bind(@NonNull View rootView) {
    int id;
    // If category_img is missing, the break happens before category_lin is checked, so the message
    // names only category_img.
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

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new MallCategoryTopAdvBinding((LinearLayout) rootView, categoryImg, categoryLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
