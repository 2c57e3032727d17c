/*
 * Binds the mall_youlike_product layout: a RelativeLayout root, a nodata LinearLayout and a
 * RecyclerView. bind checks the two children in that order and throws for the first one missing.
 * The holder it returns stores the root view itself in likeGoodsBody, so getRoot and likeGoodsBody
 * refer to one object.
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

public final class MallYoulikeProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout likeGoodsBody;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView youlikeProductList;

  private MallYoulikeProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout likeGoodsBody, @NonNull LinearLayout nodata,
      @NonNull RecyclerView youlikeProductList) {
    this.rootView = rootView;
    this.likeGoodsBody = likeGoodsBody;
    this.nodata = nodata;
    this.youlikeProductList = youlikeProductList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallYoulikeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallYoulikeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_youlike_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallYoulikeProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done because this view is the root. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout, before any child check runs.
      RelativeLayout likeGoodsBody = (RelativeLayout) rootView;

      LinearLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        id = R.id.nodata;
        break missingId;
      }

      // Reached only when nodata was found, so a layout missing both views reports nodata.
      RecyclerView youlikeProductList = rootView.findViewById(R.id.youlike_product_list);
      if (youlikeProductList == null) {
        id = R.id.youlike_product_list;
        break missingId;
      }

      return new MallYoulikeProductBinding((RelativeLayout) rootView, likeGoodsBody, nodata,
          youlikeProductList);
    }
    // Runs only after a break, where id already holds the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
