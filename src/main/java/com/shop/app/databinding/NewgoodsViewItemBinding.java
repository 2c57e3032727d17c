/*
 * Gives typed access to a section layout holding a text view and a RecyclerView list. Inflation
 * goes through bind, which finds both children once, in a fixed order, and stores them in final
 * fields. The root is kept as a LinearLayout for getRoot.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class NewgoodsViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsGoodsMore;

  @NonNull
  public final RecyclerView newsGoodslist;

  private NewgoodsViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newsGoodsMore,
      @NonNull RecyclerView newsGoodslist) {
    this.rootView = rootView;
    this.newsGoodsMore = newsGoodsMore;
    this.newsGoodslist = newsGoodslist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewgoodsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewgoodsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is left to the explicit addView
    // so the returned root is the inflated section, and attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.newgoods_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewgoodsViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // news_goods_more is checked before news_goodslist, so when both are absent the exception
      // names news_goods_more.
      id = R.id.news_goods_more;
      TextView newsGoodsMore = rootView.findViewById(id);
      if (newsGoodsMore == null) {
        break missingId;
      }

      id = R.id.news_goodslist;
      RecyclerView newsGoodslist = rootView.findViewById(id);
      if (newsGoodslist == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewgoodsViewItemBinding((LinearLayout) rootView, newsGoodsMore, newsGoodslist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
