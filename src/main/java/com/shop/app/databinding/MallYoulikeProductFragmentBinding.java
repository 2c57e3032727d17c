/*
 * Binds the mall_youlike_product_fragment layout. It collects a plain View under jiange, a loading
 * TextView, a nodata LinearLayout, a PullToRefreshLayout and a PullableRecyclerView beneath a
 * RelativeLayout root. bind looks the children up one after another inside a labelled block, and
 * the first absent id breaks out to a single throw. Only when all five are found does the private
 * constructor receive them, along with the root reused as likeGoodsBody.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

public final class MallYoulikeProductFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View jiange;

  @NonNull
  public final RelativeLayout likeGoodsBody;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final PullableRecyclerView youlikeProductList;

  private MallYoulikeProductFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View jiange,
      @NonNull RelativeLayout likeGoodsBody, @NonNull TextView loading,
      @NonNull LinearLayout nodata, @NonNull PullToRefreshLayout refreshView,
      @NonNull PullableRecyclerView youlikeProductList) {
    this.rootView = rootView;
    this.jiange = jiange;
    this.likeGoodsBody = likeGoodsBody;
    this.loading = loading;
    this.nodata = nodata;
    this.refreshView = refreshView;
    this.youlikeProductList = youlikeProductList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallYoulikeProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallYoulikeProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it gets false, so the returned view is this
    // layout's root, which bind needs. The view is then added to parent separately.
    View root = inflater.inflate(R.layout.mall_youlike_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallYoulikeProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View jiange = rootView.findViewById(R.id.jiange);
      if (jiange == null) {
        id = R.id.jiange;
        break missingId;
      }

      // likeGoodsBody is the root reused rather than looked up, and the cast runs only after
      // jiange's check. For example, a tree lacking jiange whose root is a FrameLayout reports the
      // missing jiange, not a cast error.
      RelativeLayout likeGoodsBody = (RelativeLayout) rootView;

      TextView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      LinearLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        id = R.id.nodata;
        break missingId;
      }

      PullToRefreshLayout refreshView = rootView.findViewById(R.id.refresh_view);
      if (refreshView == null) {
        id = R.id.refresh_view;
        break missingId;
      }

      PullableRecyclerView youlikeProductList = rootView.findViewById(R.id.youlike_product_list);
      if (youlikeProductList == null) {
        id = R.id.youlike_product_list;
        break missingId;
      }

      // This cast repeats the one above, so rootView and likeGoodsBody end up as the same object.
      return new MallYoulikeProductFragmentBinding((RelativeLayout) rootView, jiange,
          likeGoodsBody, loading, nodata, refreshView, youlikeProductList);
    }
    // id is whichever value was assigned just before the break. For example, it is
    // R.id.refresh_view when jiange, loading and nodata exist but the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
