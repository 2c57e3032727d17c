/*
 * Binds the mall_viewpage_product layout, whose LinearLayout root must contain one
 * WrapContentHeightViewPager under the viewpage_product_list id. Inflation always ends in bind,
 * which returns the holder or throws if that view is absent.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.WrapContentHeightViewPager;

public final class MallViewpageProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentHeightViewPager viewpageProductList;

  private MallViewpageProductBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentHeightViewPager viewpageProductList) {
    this.rootView = rootView;
    this.viewpageProductList = viewpageProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallViewpageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallViewpageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_viewpage_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallViewpageProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the root itself and then its descendants, so null means no view in
      // this tree carries the id.
      WrapContentHeightViewPager viewpageProductList = rootView.findViewById(R.id.viewpage_product_list);
      if (viewpageProductList == null) {
        id = R.id.viewpage_product_list;
        break missingId;
      }

      return new MallViewpageProductBinding((LinearLayout) rootView, viewpageProductList);
    }
    // getResourceName renders the numeric id in package:id/entry form, ending in
    // id/viewpage_product_list here, so the exception names the layout id rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
