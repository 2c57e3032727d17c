/*
 * Inflates the commodity list layout and keeps typed references to twenty-five parts of it: a
 * drawer, a grid and a list each inside its own pull-to-refresh container, a search bar, a row of
 * four top tabs each with text and image, several icons, and an included empty-state layout.
 * inflate delegates to bind, which looks up every ID in a fixed order, wraps the included
 * empty-state view in its own HasNoDataBinding, and builds the binding only when all lookups
 * succeed. Otherwise it throws naming the first absent ID, so no field of a returned binding is
 * ever null.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableGridView;
import common.app.ui.view.PullableListView;

public final class ActivityCommoditylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PullableGridView gridView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final LinearLayout mTitle;

  /**
   * Unlike the other fields this holds a nested binding for the included empty-state layout rather
   * than a plain view; reach its views through it and its root through its getRoot().
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final RelativeLayout productData;

  @NonNull
  public final ImageView qiehuan;

  /**
   * refreshView and refreshViews are two separate pull-to-refresh containers found by different
   * IDs; they are distinct fields, not aliases.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final PullToRefreshLayout refreshViews;

  @NonNull
  public final TextView seachText;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout shaixuan;

  @NonNull
  public final ImageView shopingCar;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView topImg1;

  @NonNull
  public final ImageView topImg2;

  @NonNull
  public final ImageView topImg3;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final LinearLayout topText1Lin;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final TextView topText3;

  @NonNull
  public final LinearLayout topText3Lin;

  @NonNull
  public final LinearLayout topTextLin;

  /**
   * All twenty-six arguments are positional and many share a type (ImageView, TextView,
   * LinearLayout), so a caller that swaps two of the same type compiles but binds the wrong views.
   */
  private ActivityCommoditylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull DrawerLayout drawerLayout, @NonNull PullableGridView gridView,
      @NonNull PullableListView listView, @NonNull LinearLayout mTitle,
      @NonNull HasNoDataBinding nodata, @NonNull RelativeLayout productData,
      @NonNull ImageView qiehuan, @NonNull PullToRefreshLayout refreshView,
      @NonNull PullToRefreshLayout refreshViews, @NonNull TextView seachText,
      @NonNull LinearLayout search, @NonNull LinearLayout shaixuan, @NonNull ImageView shopingCar,
      @NonNull ImageView topImg, @NonNull ImageView topImg1, @NonNull ImageView topImg2,
      @NonNull ImageView topImg3, @NonNull TextView topText, @NonNull TextView topText1,
      @NonNull LinearLayout topText1Lin, @NonNull TextView topText2, @NonNull TextView topText3,
      @NonNull LinearLayout topText3Lin, @NonNull LinearLayout topTextLin) {
    this.rootView = rootView;
    this.back = back;
    this.drawerLayout = drawerLayout;
    this.gridView = gridView;
    this.listView = listView;
    this.mTitle = mTitle;
    this.nodata = nodata;
    this.productData = productData;
    this.qiehuan = qiehuan;
    this.refreshView = refreshView;
    this.refreshViews = refreshViews;
    this.seachText = seachText;
    this.search = search;
    this.shaixuan = shaixuan;
    this.shopingCar = shopingCar;
    this.topImg = topImg;
    this.topImg1 = topImg1;
    this.topImg2 = topImg2;
    this.topImg3 = topImg3;
    this.topText = topText;
    this.topText1 = topText1;
    this.topText1Lin = topText1Lin;
    this.topText2 = topText2;
    this.topText3 = topText3;
    this.topText3Lin = topText3Lin;
    this.topTextLin = topTextLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params; the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so attachment is decided only by
    // the flag below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_commoditylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first absent view; views checked later are not searched at all.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      PullableGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      LinearLayout mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.nodata;
      // The include is looked up as a plain View because only its own root is needed here; its
      // children are bound in the next step.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view such as
      // product_data is absent it is built and then dropped when the block breaks.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      id = R.id.product_data;
      RelativeLayout productData = rootView.findViewById(id);
      if (productData == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      ImageView qiehuan = rootView.findViewById(id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.refresh_views;
      PullToRefreshLayout refreshViews = rootView.findViewById(id);
      if (refreshViews == null) {
        break missingId;
      }

      id = R.id.seach_text;
      TextView seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shaixuan;
      LinearLayout shaixuan = rootView.findViewById(id);
      if (shaixuan == null) {
        break missingId;
      }

      id = R.id.shoping_car;
      ImageView shopingCar = rootView.findViewById(id);
      if (shopingCar == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_img1;
      ImageView topImg1 = rootView.findViewById(id);
      if (topImg1 == null) {
        break missingId;
      }

      id = R.id.top_img2;
      ImageView topImg2 = rootView.findViewById(id);
      if (topImg2 == null) {
        break missingId;
      }

      id = R.id.top_img3;
      ImageView topImg3 = rootView.findViewById(id);
      if (topImg3 == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.top_text1;
      TextView topText1 = rootView.findViewById(id);
      if (topText1 == null) {
        break missingId;
      }

      id = R.id.top_text1_lin;
      LinearLayout topText1Lin = rootView.findViewById(id);
      if (topText1Lin == null) {
        break missingId;
      }

      id = R.id.top_text2;
      TextView topText2 = rootView.findViewById(id);
      if (topText2 == null) {
        break missingId;
      }

      id = R.id.top_text3;
      TextView topText3 = rootView.findViewById(id);
      if (topText3 == null) {
        break missingId;
      }

      id = R.id.top_text3_lin;
      LinearLayout topText3Lin = rootView.findViewById(id);
      if (topText3Lin == null) {
        break missingId;
      }

      id = R.id.top_text_lin;
      LinearLayout topTextLin = rootView.findViewById(id);
      if (topTextLin == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter order exactly, since same-typed
      // views are easy to swap unnoticed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCommoditylistBinding((LinearLayout) rootView, back, drawerLayout, gridView,
          listView, mTitle, binding_nodata, productData, qiehuan, refreshView, refreshViews,
          seachText, search, shaixuan, shopingCar, topImg, topImg1, topImg2, topImg3, topText,
          topText1, topText1Lin, topText2, topText3, topText3Lin, topTextLin);
    }
    // Example: if back and drawer_layout are found but grid_view is absent, id is R.id.grid_view
    // here and the exception message ends with that resource's name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
