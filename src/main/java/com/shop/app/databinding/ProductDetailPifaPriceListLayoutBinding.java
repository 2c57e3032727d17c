/*
 * Binds a layout made of a single RecyclerView root, exposed both through getRoot and as itemBody.
 * There are no child lookups, so bind can fail only on a null argument or on a root that is not a
 * RecyclerView.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ProductDetailPifaPriceListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemBody;

  private ProductDetailPifaPriceListLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemBody) {
    this.rootView = rootView;
    this.itemBody = itemBody;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPifaPriceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPifaPriceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.product_detail_pifa_price_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPifaPriceListLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the casts below, because casting null
    // never fails, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view class.
    RecyclerView itemBody = (RecyclerView) rootView;

    return new ProductDetailPifaPriceListLayoutBinding((RecyclerView) rootView, itemBody);
  }
}
