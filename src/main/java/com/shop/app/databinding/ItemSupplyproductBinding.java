/*
 * Wraps the item_supplyproduct layout: inflate creates a LinearLayout tree, and bind resolves a
 * title TextView, a NoScrollGridView and the newsGoodsMore TextView by id, so callers reach all
 * three through typed final fields.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class ItemSupplyproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classTitle;

  /**
   * Declared as NoScrollGridView, so bind casts the gridview view to that class, and a layout
   * using another class makes the cast throw.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView newsGoodsMore;

  private ItemSupplyproductBinding(@NonNull LinearLayout rootView, @NonNull TextView classTitle,
      @NonNull NoScrollGridView gridview, @NonNull TextView newsGoodsMore) {
    this.rootView = rootView;
    this.classTitle = classTitle;
    this.gridview = gridview;
    this.newsGoodsMore = newsGoodsMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemSupplyproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supplyproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyproductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // class_title, gridview and news_goods_more are tried in that order. If gridview is absent, id
    // holds R.id.gridview when the block ends, and news_goods_more is never searched.
    missingId: {
      id = R.id.class_title;
      TextView classTitle = (TextView) rootView.findViewById(id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = (NoScrollGridView) rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.news_goods_more;
      TextView newsGoodsMore = (TextView) rootView.findViewById(id);
      if (newsGoodsMore == null) {
        break missingId;
      }

      return new ItemSupplyproductBinding((LinearLayout) rootView, classTitle, gridview,
          newsGoodsMore);
    }
    // Turns the int id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
