/*
 * Binds the haned_lstv layout, rooted at a LinearLayout, to fifteen views: images, containers,
 * lists, a ViewFlipper, a RecyclerView and app-defined pager and banner views. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the fifteen ids in
 * alphabetical order, from chanpin to view_pager, and stops at the first one that is absent. Only
 * when all fifteen lookups succeed are the found views handed to the private constructor in that
 * same order, so each field of a returned binding is non-null and refers to a view inside
 * getRoot().
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.ui.view.NoScrollListView;

public final class HanedLstvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chanpin and chanpin1 are ImageViews here, while GridviewDataitemBinding binds R.id.chanpin to
   * a LinearLayout, so a shared id may carry different types in different layouts.
   */
  @NonNull
  public final ImageView chanpin;

  @NonNull
  public final ImageView chanpin1;

  /**
   * The id for this field is camelCase, R.id.fenleiListview, unlike the snake_case ids of most
   * other fields.
   */
  @NonNull
  public final NoScrollListView fenleiListview;

  @NonNull
  public final ImageView gridviewdata;

  @NonNull
  public final ImageView gridviewdata1;

  @NonNull
  public final LinearLayout idMainSwitcherLin;

  @NonNull
  public final LinearLayout likeGoodslin;

  @NonNull
  public final MenuPageView mallMenuViewpage;

  @NonNull
  public final ViewFlipper marqueeView;

  @NonNull
  public final TextView newsGoodsMore;

  @NonNull
  public final LinearLayout newsGoodslin;

  /**
   * A RecyclerView from androidx, bound as-is.
   */
  @NonNull
  public final RecyclerView newsGoodslist;

  @NonNull
  public final TextView productSum;

  @NonNull
  public final TextView todayAdd;

  @NonNull
  public final ImageCycleView viewPager;

  /**
   * The parameter order matches bind's lookup order; when adding a view, keep the constructor, the
   * assignments and bind's final call in step.
   */
  private HanedLstvBinding(@NonNull LinearLayout rootView, @NonNull ImageView chanpin,
      @NonNull ImageView chanpin1, @NonNull NoScrollListView fenleiListview,
      @NonNull ImageView gridviewdata, @NonNull ImageView gridviewdata1,
      @NonNull LinearLayout idMainSwitcherLin, @NonNull LinearLayout likeGoodslin,
      @NonNull MenuPageView mallMenuViewpage, @NonNull ViewFlipper marqueeView,
      @NonNull TextView newsGoodsMore, @NonNull LinearLayout newsGoodslin,
      @NonNull RecyclerView newsGoodslist, @NonNull TextView productSum, @NonNull TextView todayAdd,
      @NonNull ImageCycleView viewPager) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.chanpin1 = chanpin1;
    this.fenleiListview = fenleiListview;
    this.gridviewdata = gridviewdata;
    this.gridviewdata1 = gridviewdata1;
    this.idMainSwitcherLin = idMainSwitcherLin;
    this.likeGoodslin = likeGoodslin;
    this.mallMenuViewpage = mallMenuViewpage;
    this.marqueeView = marqueeView;
    this.newsGoodsMore = newsGoodsMore;
    this.newsGoodslin = newsGoodslin;
    this.newsGoodslist = newsGoodslist;
    this.productSum = productSum;
    this.todayAdd = todayAdd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HanedLstvBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HanedLstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.haned_lstv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HanedLstvBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chanpin;
      ImageView chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.chanpin1;
      ImageView chanpin1 = rootView.findViewById(id);
      if (chanpin1 == null) {
        break missingId;
      }

      // Third of fifteen checks; once chanpin and chanpin1 are found, a missing fenleiListview
      // stops binding before gridviewdata is tried.
      id = R.id.fenleiListview;
      NoScrollListView fenleiListview = rootView.findViewById(id);
      if (fenleiListview == null) {
        break missingId;
      }

      id = R.id.gridviewdata;
      ImageView gridviewdata = rootView.findViewById(id);
      if (gridviewdata == null) {
        break missingId;
      }

      id = R.id.gridviewdata1;
      ImageView gridviewdata1 = rootView.findViewById(id);
      if (gridviewdata1 == null) {
        break missingId;
      }

      id = R.id.id_main_switcher_lin;
      LinearLayout idMainSwitcherLin = rootView.findViewById(id);
      if (idMainSwitcherLin == null) {
        break missingId;
      }

      id = R.id.like_goodslin;
      LinearLayout likeGoodslin = rootView.findViewById(id);
      if (likeGoodslin == null) {
        break missingId;
      }

      id = R.id.mall_menu_viewpage;
      MenuPageView mallMenuViewpage = rootView.findViewById(id);
      if (mallMenuViewpage == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      ViewFlipper marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.news_goods_more;
      TextView newsGoodsMore = rootView.findViewById(id);
      if (newsGoodsMore == null) {
        break missingId;
      }

      id = R.id.news_goodslin;
      LinearLayout newsGoodslin = rootView.findViewById(id);
      if (newsGoodslin == null) {
        break missingId;
      }

      id = R.id.news_goodslist;
      RecyclerView newsGoodslist = rootView.findViewById(id);
      if (newsGoodslist == null) {
        break missingId;
      }

      id = R.id.product_sum;
      TextView productSum = rootView.findViewById(id);
      if (productSum == null) {
        break missingId;
      }

      id = R.id.today_add;
      TextView todayAdd = rootView.findViewById(id);
      if (todayAdd == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ImageCycleView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HanedLstvBinding((LinearLayout) rootView, chanpin, chanpin1, fenleiListview,
          gridviewdata, gridviewdata1, idMainSwitcherLin, likeGoodslin, mallMenuViewpage,
          marqueeView, newsGoodsMore, newsGoodslin, newsGoodslist, productSum, todayAdd, viewPager);
    }
    // A root lacking only view_pager passes the first fourteen checks and then reports view_pager;
    // a root lacking both chanpin1 and today_add reports chanpin1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
