/*
 * Holds typed references to the 27 named child views of the store_head layout and to its
 * LinearLayout root, so callers read fields instead of calling findViewById again and again.
 * Either inflate method builds the view tree from R.layout.store_head and hands it to bind. bind
 * looks up each id in a fixed order and passes the views it finds to the private constructor. The
 * fields are final and set once, so a binding always describes the one tree it was built from. If
 * any id is absent, bind throws rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.bannervew.ImageCycleView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing the
 * concrete set of fields.
 */
public final class StoreHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View that was passed to bind,
   * cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView businessAd;

  @NonNull
  public final TextView businessContent;

  @NonNull
  public final ImageView businessLogo;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView classJingpin;

  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final LinearLayout collectionLin;

  @NonNull
  public final TextView dzthAllNum;

  @NonNull
  public final TextView dzthBalance;

  @NonNull
  public final TextView dzthGiveNum;

  @NonNull
  public final LinearLayout dzthLayout;

  @NonNull
  public final TextView dzthMore;

  @NonNull
  public final TextView dzthNum;

  @NonNull
  public final LinearLayout dzthRecordsLayout;

  @NonNull
  public final TextView dzthRules;

  /**
   * A ViewFlipper shows one child at a time; this binding only holds the reference and does not
   * add or change any children.
   */
  @NonNull
  public final ViewFlipper dzthVf;

  @NonNull
  public final TextView dzthYestordayNum;

  @NonNull
  public final TextView goShop;

  @NonNull
  public final ImageView mustLookBottem;

  @NonNull
  public final ImageView mustLookLeft;

  @NonNull
  public final ImageView mustLookRight;

  @NonNull
  public final ImageView mustLookRight2;

  @NonNull
  public final LinearLayout shopAd;

  @NonNull
  public final TextView storeAllClass;

  @NonNull
  public final TextView storeAllProduct;

  @NonNull
  public final TextView storeClassNew;

  /**
   * Looked up by R.id.view_pager, the last id bind checks, so it is reported as missing only when
   * every other view was found.
   */
  @NonNull
  public final ImageCycleView viewPager;

  /**
   * Private, so an instance can only be built through bind, which makes sure every argument was
   * found and is non-null; the constructor just stores each reference.
   */
  private StoreHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView businessAd,
      @NonNull TextView businessContent, @NonNull ImageView businessLogo,
      @NonNull TextView businessName, @NonNull TextView classJingpin,
      @NonNull ImageView collectionImg, @NonNull LinearLayout collectionLin,
      @NonNull TextView dzthAllNum, @NonNull TextView dzthBalance, @NonNull TextView dzthGiveNum,
      @NonNull LinearLayout dzthLayout, @NonNull TextView dzthMore, @NonNull TextView dzthNum,
      @NonNull LinearLayout dzthRecordsLayout, @NonNull TextView dzthRules,
      @NonNull ViewFlipper dzthVf, @NonNull TextView dzthYestordayNum, @NonNull TextView goShop,
      @NonNull ImageView mustLookBottem, @NonNull ImageView mustLookLeft,
      @NonNull ImageView mustLookRight, @NonNull ImageView mustLookRight2,
      @NonNull LinearLayout shopAd, @NonNull TextView storeAllClass,
      @NonNull TextView storeAllProduct, @NonNull TextView storeClassNew,
      @NonNull ImageCycleView viewPager) {
    this.rootView = rootView;
    this.businessAd = businessAd;
    this.businessContent = businessContent;
    this.businessLogo = businessLogo;
    this.businessName = businessName;
    this.classJingpin = classJingpin;
    this.collectionImg = collectionImg;
    this.collectionLin = collectionLin;
    this.dzthAllNum = dzthAllNum;
    this.dzthBalance = dzthBalance;
    this.dzthGiveNum = dzthGiveNum;
    this.dzthLayout = dzthLayout;
    this.dzthMore = dzthMore;
    this.dzthNum = dzthNum;
    this.dzthRecordsLayout = dzthRecordsLayout;
    this.dzthRules = dzthRules;
    this.dzthVf = dzthVf;
    this.dzthYestordayNum = dzthYestordayNum;
    this.goShop = goShop;
    this.mustLookBottem = mustLookBottem;
    this.mustLookLeft = mustLookLeft;
    this.mustLookRight = mustLookRight;
    this.mustLookRight2 = mustLookRight2;
    this.shopAd = shopAd;
    this.storeAllClass = storeAllClass;
    this.storeAllProduct = storeAllProduct;
    this.storeClassNew = storeClassNew;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than a View, narrowing the ViewBinding return type
    // so callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static StoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false for attach lets the inflater build layout params
    // from the parent's type. It still returns the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.store_head, parent, false);
    // Attaches by hand after inflation; parent must then be non-null, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup that finds nothing breaks out of this block to the error path below; execution
    // reaches the return only when all 27 views exist.
    missingId: {
      // Ids are checked in this fixed order and the first absent one ends the search. For example,
      // if business_logo and go_shop were both missing, only business_logo is reported.
      id = R.id.business_ad;
      ImageView businessAd = rootView.findViewById(id);
      if (businessAd == null) {
        break missingId;
      }

      id = R.id.business_content;
      TextView businessContent = rootView.findViewById(id);
      if (businessContent == null) {
        break missingId;
      }

      id = R.id.business_logo;
      ImageView businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.class_jingpin;
      TextView classJingpin = rootView.findViewById(id);
      if (classJingpin == null) {
        break missingId;
      }

      id = R.id.collection_img;
      ImageView collectionImg = rootView.findViewById(id);
      if (collectionImg == null) {
        break missingId;
      }

      id = R.id.collection_lin;
      LinearLayout collectionLin = rootView.findViewById(id);
      if (collectionLin == null) {
        break missingId;
      }

      id = R.id.dzth_all_num;
      TextView dzthAllNum = rootView.findViewById(id);
      if (dzthAllNum == null) {
        break missingId;
      }

      id = R.id.dzth_balance;
      TextView dzthBalance = rootView.findViewById(id);
      if (dzthBalance == null) {
        break missingId;
      }

      id = R.id.dzth_give_num;
      TextView dzthGiveNum = rootView.findViewById(id);
      if (dzthGiveNum == null) {
        break missingId;
      }

      id = R.id.dzth_layout;
      LinearLayout dzthLayout = rootView.findViewById(id);
      if (dzthLayout == null) {
        break missingId;
      }

      id = R.id.dzth_more;
      TextView dzthMore = rootView.findViewById(id);
      if (dzthMore == null) {
        break missingId;
      }

      id = R.id.dzth_num;
      TextView dzthNum = rootView.findViewById(id);
      if (dzthNum == null) {
        break missingId;
      }

      id = R.id.dzth_records_layout;
      LinearLayout dzthRecordsLayout = rootView.findViewById(id);
      if (dzthRecordsLayout == null) {
        break missingId;
      }

      id = R.id.dzth_rules;
      TextView dzthRules = rootView.findViewById(id);
      if (dzthRules == null) {
        break missingId;
      }

      id = R.id.dzth_vf;
      ViewFlipper dzthVf = rootView.findViewById(id);
      if (dzthVf == null) {
        break missingId;
      }

      id = R.id.dzth_yestorday_num;
      TextView dzthYestordayNum = rootView.findViewById(id);
      if (dzthYestordayNum == null) {
        break missingId;
      }

      id = R.id.go_shop;
      TextView goShop = rootView.findViewById(id);
      if (goShop == null) {
        break missingId;
      }

      id = R.id.must_look_bottem;
      ImageView mustLookBottem = rootView.findViewById(id);
      if (mustLookBottem == null) {
        break missingId;
      }

      id = R.id.must_look_left;
      ImageView mustLookLeft = rootView.findViewById(id);
      if (mustLookLeft == null) {
        break missingId;
      }

      id = R.id.must_look_right;
      ImageView mustLookRight = rootView.findViewById(id);
      if (mustLookRight == null) {
        break missingId;
      }

      id = R.id.must_look_right2;
      ImageView mustLookRight2 = rootView.findViewById(id);
      if (mustLookRight2 == null) {
        break missingId;
      }

      id = R.id.shop_ad;
      LinearLayout shopAd = rootView.findViewById(id);
      if (shopAd == null) {
        break missingId;
      }

      id = R.id.store_all_class;
      TextView storeAllClass = rootView.findViewById(id);
      if (storeAllClass == null) {
        break missingId;
      }

      id = R.id.store_all_product;
      TextView storeAllProduct = rootView.findViewById(id);
      if (storeAllProduct == null) {
        break missingId;
      }

      id = R.id.store_class_new;
      TextView storeClassNew = rootView.findViewById(id);
      if (storeClassNew == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ImageCycleView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-id error.
      return new StoreHeadBinding((LinearLayout) rootView, businessAd, businessContent,
          businessLogo, businessName, classJingpin, collectionImg, collectionLin, dzthAllNum,
          dzthBalance, dzthGiveNum, dzthLayout, dzthMore, dzthNum, dzthRecordsLayout, dzthRules,
          dzthVf, dzthYestordayNum, goShop, mustLookBottem, mustLookLeft, mustLookRight,
          mustLookRight2, shopAd, storeAllClass, storeAllProduct, storeClassNew, viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // business_logo gives a message ending in id/business_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required id; it is thrown at bind time
    // rather than later, when the field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
