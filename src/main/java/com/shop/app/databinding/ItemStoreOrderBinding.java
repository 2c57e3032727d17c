/*
 * Wraps the item_store_order layout: inflate creates a LinearLayout tree, and bind resolves twelve
 * views under it and passes them to the constructor. These are ten TextViews in plain and
 * 2-suffixed pairs, the LinearLayout order2 and an untyped orderView. Each pair is looked up as
 * two separate ids, so both copies must exist in the layout. The first id not found stops the
 * lookups and is named in the thrown exception.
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

public final class ItemStoreOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView buyNum2;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyPrice2;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final TextView buyTime2;

  @NonNull
  public final TextView buyUsername;

  @NonNull
  public final TextView buyUsername2;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponName2;

  /**
   * Kept as a LinearLayout, so bind casts the order2 view to that class and fails with
   * ClassCastException if the layout uses another one.
   */
  @NonNull
  public final LinearLayout order2;

  /**
   * Typed as plain View, so any view class with the order_view id is accepted without a cast.
   */
  @NonNull
  public final View orderView;

  /**
   * Thirteen arguments in the same order as bind passes them. A swap between two TextView
   * parameters would still compile, so the order here and in the return statement in bind must
   * stay aligned.
   */
  private ItemStoreOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView buyNum,
      @NonNull TextView buyNum2, @NonNull TextView buyPrice, @NonNull TextView buyPrice2,
      @NonNull TextView buyTime, @NonNull TextView buyTime2, @NonNull TextView buyUsername,
      @NonNull TextView buyUsername2, @NonNull TextView couponName,
      @NonNull TextView couponName2, @NonNull LinearLayout order2, @NonNull View orderView) {
    this.rootView = rootView;
    this.buyNum = buyNum;
    this.buyNum2 = buyNum2;
    this.buyPrice = buyPrice;
    this.buyPrice2 = buyPrice2;
    this.buyTime = buyTime;
    this.buyTime2 = buyTime2;
    this.buyUsername = buyUsername;
    this.buyUsername2 = buyUsername2;
    this.couponName = couponName;
    this.couponName2 = couponName2;
    this.order2 = order2;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it. The
   * inflater itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Lookups run from buy_num through order_view. For example, if the first nine resolve and
    // coupon_name2 does not, id is R.id.coupon_name2, and order2 and order_view are never
    // searched.
    missingId: {
      id = R.id.buy_num;
      TextView buyNum = (TextView) rootView.findViewById(id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buy_num2;
      TextView buyNum2 = (TextView) rootView.findViewById(id);
      if (buyNum2 == null) {
        break missingId;
      }

      id = R.id.buy_price;
      TextView buyPrice = (TextView) rootView.findViewById(id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.buy_price2;
      TextView buyPrice2 = (TextView) rootView.findViewById(id);
      if (buyPrice2 == null) {
        break missingId;
      }

      id = R.id.buy_time;
      TextView buyTime = (TextView) rootView.findViewById(id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.buy_time2;
      TextView buyTime2 = (TextView) rootView.findViewById(id);
      if (buyTime2 == null) {
        break missingId;
      }

      id = R.id.buy_username;
      TextView buyUsername = (TextView) rootView.findViewById(id);
      if (buyUsername == null) {
        break missingId;
      }

      id = R.id.buy_username2;
      TextView buyUsername2 = (TextView) rootView.findViewById(id);
      if (buyUsername2 == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = (TextView) rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_name2;
      TextView couponName2 = (TextView) rootView.findViewById(id);
      if (couponName2 == null) {
        break missingId;
      }

      id = R.id.order2;
      LinearLayout order2 = (LinearLayout) rootView.findViewById(id);
      if (order2 == null) {
        break missingId;
      }

      id = R.id.order_view;
      View orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout's top view is a LinearLayout.
      return new ItemStoreOrderBinding((LinearLayout) rootView, buyNum, buyNum2, buyPrice,
          buyPrice2, buyTime, buyTime2, buyUsername, buyUsername2, couponName, couponName2, order2,
          orderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
