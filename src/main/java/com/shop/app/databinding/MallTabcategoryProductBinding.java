/*
 * Wraps the mall_tabcategory_product layout, holding a RelativeLayout root, a TabLayout and a
 * LazyViewPager. The inflate methods end in bind, which looks up the tab bar and the pager and
 * throws a NullPointerException naming any missing ID. itemBody is not looked up; it is the root
 * itself, so it and getRoot return the same object.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;

import common.app.my.view.LazyViewPager;

public final class MallTabcategoryProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout categoryTab;

  /**
   * The same view as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout itemBody;

  @NonNull
  public final LazyViewPager viewpageProductList;

  private MallTabcategoryProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout categoryTab, @NonNull RelativeLayout itemBody,
      @NonNull LazyViewPager viewpageProductList) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.itemBody = itemBody;
    this.viewpageProductList = viewpageProductList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTabcategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTabcategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the branch below adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.mall_tabcategory_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTabcategoryProductBinding bind(@NonNull View rootView) {
    int id;
    // A missing category_tab or viewpage_product_list breaks here, leaving id set to that ID.
    missingId: {
      id = R.id.category_tab;
      TabLayout categoryTab = rootView.findViewById(id);
      if (categoryTab == null) {
        break missingId;
      }

      // Runs only after category_tab is found, and throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout itemBody = (RelativeLayout) rootView;

      id = R.id.viewpage_product_list;
      LazyViewPager viewpageProductList = rootView.findViewById(id);
      if (viewpageProductList == null) {
        break missingId;
      }

      return new MallTabcategoryProductBinding((RelativeLayout) rootView, categoryTab, itemBody,
          viewpageProductList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
