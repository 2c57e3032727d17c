/*
 * Binds the twenty-six child views of the activity_offlineshop layout to public final fields,
 * alongside a RelativeLayout root. Callers either inflate the layout through an inflate overload,
 * which passes the new root to bind, or call bind on a root they already have. bind fetches every
 * child by ID in a fixed order and calls the private constructor only when all of them are
 * present; otherwise it throws an exception naming the first absent ID. Nothing changes after
 * construction, and the fields are plain references into the view tree.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.bannervew.ImageCycleView;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

public final class ActivityOfflineshopBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView businessCollection;

  @NonNull
  public final TextView businessCommandNum;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView businessProductMore;

  @NonNull
  public final TextView businessSellCount;

  @NonNull
  public final ImageView businessShare;

  /**
   * businessStars, stars1, stars2 and stars3 share the Stars type, but they are separate views
   * under separate IDs, and bind checks each one on its own.
   */
  @NonNull
  public final Stars businessStars;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final NoScrollListView commandList;

  @NonNull
  public final TextView fuwu;

  @NonNull
  public final Button gotopay;

  @NonNull
  public final TextView huanjing;

  @NonNull
  public final LinearLayout lookMoreCommand;

  @NonNull
  public final TextView lookMoreImg;

  @NonNull
  public final TextView offlineShopCommand;

  @NonNull
  public final NoScrollGridView productList;

  @NonNull
  public final RelativeLayout saomagou;

  @NonNull
  public final TextView shangpin;

  @NonNull
  public final TextView shopaddress;

  @NonNull
  public final Stars stars1;

  @NonNull
  public final Stars stars2;

  @NonNull
  public final Stars stars3;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageCycleView viewPager;

  @NonNull
  public final ImageView viewPagerNo;

  /**
   * Private, so bind is the only way in. It takes the views in the same order as the field
   * declarations and stores them unchanged.
   */
  private ActivityOfflineshopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView businessCollection, @NonNull TextView businessCommandNum,
      @NonNull TextView businessName, @NonNull TextView businessProductMore,
      @NonNull TextView businessSellCount, @NonNull ImageView businessShare,
      @NonNull Stars businessStars, @NonNull ImageView callPhone,
      @NonNull NoScrollListView commandList, @NonNull TextView fuwu, @NonNull Button gotopay,
      @NonNull TextView huanjing, @NonNull LinearLayout lookMoreCommand,
      @NonNull TextView lookMoreImg, @NonNull TextView offlineShopCommand,
      @NonNull NoScrollGridView productList, @NonNull RelativeLayout saomagou,
      @NonNull TextView shangpin, @NonNull TextView shopaddress, @NonNull Stars stars1,
      @NonNull Stars stars2, @NonNull Stars stars3, @NonNull RelativeLayout top,
      @NonNull ImageCycleView viewPager, @NonNull ImageView viewPagerNo) {
    this.rootView = rootView;
    this.back = back;
    this.businessCollection = businessCollection;
    this.businessCommandNum = businessCommandNum;
    this.businessName = businessName;
    this.businessProductMore = businessProductMore;
    this.businessSellCount = businessSellCount;
    this.businessShare = businessShare;
    this.businessStars = businessStars;
    this.callPhone = callPhone;
    this.commandList = commandList;
    this.fuwu = fuwu;
    this.gotopay = gotopay;
    this.huanjing = huanjing;
    this.lookMoreCommand = lookMoreCommand;
    this.lookMoreImg = lookMoreImg;
    this.offlineShopCommand = offlineShopCommand;
    this.productList = productList;
    this.saomagou = saomagou;
    this.shangpin = shangpin;
    this.shopaddress = shopaddress;
    this.stars1 = stars1;
    this.stars2 = stars2;
    this.stars3 = stars3;
    this.top = top;
    this.viewPager = viewPager;
    this.viewPagerNo = viewPagerNo;
  }

  /**
   * Returns RelativeLayout rather than View, relying on the cast in bind having succeeded.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root's XML layout attributes are not turned into
   * LayoutParams, so the caller must supply them if it adds the root to a container later.
   */
  @NonNull
  public static ActivityOfflineshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout root, and bind would search and cast the wrong view. parent is still passed so
    // that the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_offlineshop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineshopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow the alphabetical order of the ID names, e.g. business_share before
    // business_stars and shangpin before shopaddress. When several views are missing, the earliest
    // name in that order is the one reported.
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the ID whose lookup
      // returned null.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.business_collection;
      ImageView businessCollection = rootView.findViewById(id);
      if (businessCollection == null) {
        break missingId;
      }

      id = R.id.business_command_num;
      TextView businessCommandNum = rootView.findViewById(id);
      if (businessCommandNum == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_product_more;
      TextView businessProductMore = rootView.findViewById(id);
      if (businessProductMore == null) {
        break missingId;
      }

      id = R.id.business_sell_count;
      TextView businessSellCount = rootView.findViewById(id);
      if (businessSellCount == null) {
        break missingId;
      }

      id = R.id.business_share;
      ImageView businessShare = rootView.findViewById(id);
      if (businessShare == null) {
        break missingId;
      }

      id = R.id.business_stars;
      Stars businessStars = rootView.findViewById(id);
      if (businessStars == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.command_list;
      // findViewById is generic, and the cast happens at this assignment, so a view of another
      // class under command_list throws ClassCastException instead of the missing-view exception.
      // The same holds for every typed lookup here.
      NoScrollListView commandList = rootView.findViewById(id);
      if (commandList == null) {
        break missingId;
      }

      id = R.id.fuwu;
      TextView fuwu = rootView.findViewById(id);
      if (fuwu == null) {
        break missingId;
      }

      id = R.id.gotopay;
      Button gotopay = rootView.findViewById(id);
      if (gotopay == null) {
        break missingId;
      }

      id = R.id.huanjing;
      TextView huanjing = rootView.findViewById(id);
      if (huanjing == null) {
        break missingId;
      }

      id = R.id.look_more_command;
      LinearLayout lookMoreCommand = rootView.findViewById(id);
      if (lookMoreCommand == null) {
        break missingId;
      }

      id = R.id.look_more_img;
      TextView lookMoreImg = rootView.findViewById(id);
      if (lookMoreImg == null) {
        break missingId;
      }

      id = R.id.offline_shop_command;
      TextView offlineShopCommand = rootView.findViewById(id);
      if (offlineShopCommand == null) {
        break missingId;
      }

      id = R.id.product_list;
      NoScrollGridView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.saomagou;
      RelativeLayout saomagou = rootView.findViewById(id);
      if (saomagou == null) {
        break missingId;
      }

      id = R.id.shangpin;
      TextView shangpin = rootView.findViewById(id);
      if (shangpin == null) {
        break missingId;
      }

      id = R.id.shopaddress;
      TextView shopaddress = rootView.findViewById(id);
      if (shopaddress == null) {
        break missingId;
      }

      id = R.id.stars1;
      Stars stars1 = rootView.findViewById(id);
      if (stars1 == null) {
        break missingId;
      }

      id = R.id.stars2;
      Stars stars2 = rootView.findViewById(id);
      if (stars2 == null) {
        break missingId;
      }

      id = R.id.stars3;
      Stars stars3 = rootView.findViewById(id);
      if (stars3 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ImageCycleView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_no;
      ImageView viewPagerNo = rootView.findViewById(id);
      if (viewPagerNo == null) {
        break missingId;
      }

      // Runs only when none of the twenty-six lookups failed. The RelativeLayout cast on rootView
      // is the last requirement and throws ClassCastException for any other root type.
      return new ActivityOfflineshopBinding((RelativeLayout) rootView, back, businessCollection,
          businessCommandNum, businessName, businessProductMore, businessSellCount, businessShare,
          businessStars, callPhone, commandList, fuwu, gotopay, huanjing, lookMoreCommand,
          lookMoreImg, offlineShopCommand, productList, saomagou, shangpin, shopaddress, stars1,
          stars2, stars3, top, viewPager, viewPagerNo);
    }
    // getResourceName gives the package:type/entry form, e.g. package:id/gotopay when the gotopay
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind returns either a fully filled binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
