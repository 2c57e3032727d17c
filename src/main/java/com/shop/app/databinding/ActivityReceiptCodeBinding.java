/*
 * Gives typed access to the views of the activity_receipt_code layout, so callers never look them
 * up by id. Both inflate methods inflate R.layout.activity_receipt_code and then call bind, and a
 * caller can also pass an already inflated root straight to bind. bind finds sixteen required
 * child views in a fixed order and throws on the first one that is absent. Otherwise it hands
 * them, with the root, to the private constructor, and every field is final and set only there.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

/**
 * Fulfils the ViewBinding contract by exposing the layout root through getRoot and each required
 * child as a public final field.
 */
public final class ActivityReceiptCodeBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout businessSetting;

  @NonNull
  public final ImageView downImg;

  @NonNull
  public final LinearLayout downView;

  @NonNull
  public final TextView notJoinMoney;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView receiptHistory;

  @NonNull
  public final TextView receiptJieshao;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView saveQrcode;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleSaoyisao2;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userSetting;

  @NonNull
  public final TextView xiaofeiPrice;

  @NonNull
  public final TextView xiaofeiPrice2;

  /**
   * Only bind calls this constructor, and only after all sixteen lookups have succeeded, so none
   * of the arguments is null.
   */
  private ActivityReceiptCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessSetting, @NonNull ImageView downImg,
      @NonNull LinearLayout downView, @NonNull TextView notJoinMoney, @NonNull ImageView qrcode,
      @NonNull TextView receiptHistory, @NonNull TextView receiptJieshao,
      @NonNull TextView remarks, @NonNull TextView saveQrcode, @NonNull TitleBarView titleBar,
      @NonNull TextView titleSaoyisao2, @NonNull LinearLayout top, @NonNull TextView userName,
      @NonNull LinearLayout userSetting, @NonNull TextView xiaofeiPrice,
      @NonNull TextView xiaofeiPrice2) {
    this.rootView = rootView;
    this.businessSetting = businessSetting;
    this.downImg = downImg;
    this.downView = downView;
    this.notJoinMoney = notJoinMoney;
    this.qrcode = qrcode;
    this.receiptHistory = receiptHistory;
    this.receiptJieshao = receiptJieshao;
    this.remarks = remarks;
    this.saveQrcode = saveQrcode;
    this.titleBar = titleBar;
    this.titleSaoyisao2 = titleSaoyisao2;
    this.top = top;
    this.userName = userName;
    this.userSetting = userSetting;
    this.xiaofeiPrice = xiaofeiPrice;
    this.xiaofeiPrice2 = xiaofeiPrice2;
  }

  /**
   * Returns the same view object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityReceiptCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; a non-null parent still supplies the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_receipt_code, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, but the root itself must be a
   * LinearLayout because of the cast before construction.
   */
  @NonNull
  public static ActivityReceiptCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id
    // holding the first view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.business_setting;
      LinearLayout businessSetting = rootView.findViewById(id);
      if (businessSetting == null) {
        break missingId;
      }

      id = R.id.down_img;
      ImageView downImg = rootView.findViewById(id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.down_view;
      LinearLayout downView = rootView.findViewById(id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.not_join_money;
      TextView notJoinMoney = rootView.findViewById(id);
      if (notJoinMoney == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.receipt_history;
      TextView receiptHistory = rootView.findViewById(id);
      if (receiptHistory == null) {
        break missingId;
      }

      id = R.id.receipt_jieshao;
      TextView receiptJieshao = rootView.findViewById(id);
      if (receiptJieshao == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.save_qrcode;
      TextView saveQrcode = rootView.findViewById(id);
      if (saveQrcode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_saoyisao_2;
      TextView titleSaoyisao2 = rootView.findViewById(id);
      if (titleSaoyisao2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_setting;
      LinearLayout userSetting = rootView.findViewById(id);
      if (userSetting == null) {
        break missingId;
      }

      id = R.id.xiaofei_price;
      TextView xiaofeiPrice = rootView.findViewById(id);
      if (xiaofeiPrice == null) {
        break missingId;
      }

      id = R.id.xiaofei_price2;
      TextView xiaofeiPrice2 = rootView.findViewById(id);
      if (xiaofeiPrice2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityReceiptCodeBinding((LinearLayout) rootView, businessSetting, downImg,
          downView, notJoinMoney, qrcode, receiptHistory, receiptJieshao, remarks, saveQrcode,
          titleBar, titleSaoyisao2, top, userName, userSetting, xiaofeiPrice, xiaofeiPrice2);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing qrcode
    // gives a message ending in ":id/qrcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
