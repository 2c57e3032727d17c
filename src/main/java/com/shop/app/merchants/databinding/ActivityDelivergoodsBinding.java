/*
 * Binds the activity_delivergoods layout into typed fields for its eighteen child views under a
 * LinearLayout root, including an EditText, a NoScrollListView and a TitleBarView. Construction
 * always goes through bind, either via the two inflate methods or by passing an existing root.
 * bind checks each ID in turn and stops at the first absent one, building the binding only when
 * none is missing, so callers never see a binding with a null field.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

public final class ActivityDelivergoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approve;

  @NonNull
  public final LinearLayout dizhi;

  @NonNull
  public final EditText kuaidihaoEditText;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView numTextView;

  /**
   * The ID order_noTextView maps to orderNoTextView: each underscore is dropped and the next
   * letter upper-cased, while existing capitals are kept.
   */
  @NonNull
  public final TextView orderNoTextView;

  @NonNull
  public final TextView recAddr;

  @NonNull
  public final TextView recMobile;

  @NonNull
  public final TextView recNameTextView;

  @NonNull
  public final LinearLayout tiaoma;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView xiadanzhanghuTextView;

  @NonNull
  public final TextView youfeiTextView;

  /**
   * yunfei and yunfeiTextView are separate IDs, a LinearLayout and a TextView, each checked on its
   * own in bind.
   */
  @NonNull
  public final LinearLayout yunfei;

  @NonNull
  public final TextView yunfeiTextView;

  private ActivityDelivergoodsBinding(@NonNull LinearLayout rootView, @NonNull Button approve,
      @NonNull LinearLayout dizhi, @NonNull EditText kuaidihaoEditText,
      @NonNull NoScrollListView listview, @NonNull TextView moneyTextView,
      @NonNull TextView numTextView, @NonNull TextView orderNoTextView, @NonNull TextView recAddr,
      @NonNull TextView recMobile, @NonNull TextView recNameTextView, @NonNull LinearLayout tiaoma,
      @NonNull TextView timeTextView, @NonNull TitleBarView titleBar, @NonNull LinearLayout top,
      @NonNull TextView xiadanzhanghuTextView, @NonNull TextView youfeiTextView,
      @NonNull LinearLayout yunfei, @NonNull TextView yunfeiTextView) {
    // Stores the views found by bind. No argument is checked here, so the non-null guarantee rests
    // on bind being the sole caller.
    this.rootView = rootView;
    this.approve = approve;
    this.dizhi = dizhi;
    this.kuaidihaoEditText = kuaidihaoEditText;
    this.listview = listview;
    this.moneyTextView = moneyTextView;
    this.numTextView = numTextView;
    this.orderNoTextView = orderNoTextView;
    this.recAddr = recAddr;
    this.recMobile = recMobile;
    this.recNameTextView = recNameTextView;
    this.tiaoma = tiaoma;
    this.timeTextView = timeTextView;
    this.titleBar = titleBar;
    this.top = top;
    this.xiadanzhanghuTextView = xiadanzhanghuTextView;
    this.youfeiTextView = youfeiTextView;
    this.yunfei = yunfei;
    this.yunfeiTextView = yunfeiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelivergoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelivergoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, while a
    // non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.activity_delivergoods, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelivergoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.approve;
      Button approve = rootView.findViewById(id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.dizhi;
      LinearLayout dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.kuaidihaoEditText;
      // A view under kuaidihaoEditText that is not an EditText fails the implicit cast with
      // ClassCastException instead of breaking out.
      EditText kuaidihaoEditText = rootView.findViewById(id);
      if (kuaidihaoEditText == null) {
        break missingId;
      }

      id = R.id.listview;
      // The view under listview must be a NoScrollListView or subclass; an instance of another
      // list class fails this cast.
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.numTextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.order_noTextView;
      // Lookups follow this fixed order, so with both order_noTextView and rec_addr absent, the
      // message names only order_noTextView.
      TextView orderNoTextView = rootView.findViewById(id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.rec_addr;
      TextView recAddr = rootView.findViewById(id);
      if (recAddr == null) {
        break missingId;
      }

      id = R.id.rec_mobile;
      TextView recMobile = rootView.findViewById(id);
      if (recMobile == null) {
        break missingId;
      }

      id = R.id.rec_nameTextView;
      TextView recNameTextView = rootView.findViewById(id);
      if (recNameTextView == null) {
        break missingId;
      }

      id = R.id.tiaoma;
      LinearLayout tiaoma = rootView.findViewById(id);
      if (tiaoma == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.xiadanzhanghuTextView;
      TextView xiadanzhanghuTextView = rootView.findViewById(id);
      if (xiadanzhanghuTextView == null) {
        break missingId;
      }

      id = R.id.youfeiTextView;
      TextView youfeiTextView = rootView.findViewById(id);
      if (youfeiTextView == null) {
        break missingId;
      }

      id = R.id.yunfei;
      LinearLayout yunfei = rootView.findViewById(id);
      if (yunfei == null) {
        break missingId;
      }

      id = R.id.yunfeiTextView;
      TextView yunfeiTextView = rootView.findViewById(id);
      if (yunfeiTextView == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; a root that is not a LinearLayout still
      // fails at this cast.
      return new ActivityDelivergoodsBinding((LinearLayout) rootView, approve, dizhi,
          kuaidihaoEditText, listview, moneyTextView, numTextView, orderNoTextView, recAddr,
          recMobile, recNameTextView, tiaoma, timeTextView, titleBar, top, xiadanzhanghuTextView,
          youfeiTextView, yunfei, yunfeiTextView);
    }
    // id is the value set just before the failed lookup, e.g. R.id.yunfeiTextView when that view
    // alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
