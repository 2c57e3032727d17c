/*
 * Binds the activity_merchantorderdetail layout: fifteen child views, mostly TextViews plus a
 * NoScrollListView, a TitleBarView and three LinearLayouts, are resolved once and exposed as
 * public final fields. inflate creates the view tree and passes its root to bind. bind checks each
 * id in a fixed order, exits a labelled block on the first one missing, and turns that id into a
 * NullPointerException message. Only when all fifteen are found does it run the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

public final class ActivityMerchantorderdetailBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so a layout whose top view has another class fails with
   * ClassCastException there, after all lookups have passed.
   */
  private final LinearLayout rootView;

  public final LinearLayout contactSeller;

  public final LinearLayout dizhi;

  public final NoScrollListView listview;

  public final TextView moneyTextView;

  public final TextView numTextView;

  public final TextView orderNoTextView;

  public final TextView orderRemark;

  public final TextView recAddr;

  public final TextView recMobile;

  public final TextView recNameTextView;

  public final TextView timeTextView;

  public final TitleBarView titleBar;

  public final LinearLayout top;

  public final TextView xiadanzhanghuTextView;

  public final TextView youfeiTextView;

  /**
   * Takes the views in the same order bind looks them up. bind has null-checked each one, and the
   * constructor is private so no other path can pass a null.
   */
  private ActivityMerchantorderdetailBinding(LinearLayout rootView, LinearLayout contactSeller,
      LinearLayout dizhi, NoScrollListView listview, TextView moneyTextView, TextView numTextView,
      TextView orderNoTextView, TextView orderRemark, TextView recAddr, TextView recMobile,
      TextView recNameTextView, TextView timeTextView, TitleBarView titleBar, LinearLayout top,
      TextView xiadanzhanghuTextView, TextView youfeiTextView) {
    this.rootView = rootView;
    this.contactSeller = contactSeller;
    this.dizhi = dizhi;
    this.listview = listview;
    this.moneyTextView = moneyTextView;
    this.numTextView = numTextView;
    this.orderNoTextView = orderNoTextView;
    this.orderRemark = orderRemark;
    this.recAddr = recAddr;
    this.recMobile = recMobile;
    this.recNameTextView = recNameTextView;
    this.timeTextView = timeTextView;
    this.titleBar = titleBar;
    this.top = top;
    this.xiadanzhanghuTextView = xiadanzhanghuTextView;
    this.youfeiTextView = youfeiTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMerchantorderdetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching so the returned view is the layout's own root, not
   * parent. With attachToParent true the root is added to parent afterwards, so parent must not be
   * null then.
   */
  public static ActivityMerchantorderdetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchantorderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMerchantorderdetailBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Because ids are checked in this order, a layout lacking both dizhi and timeTextView reports
    // only dizhi. The break fires at the second lookup with id equal to R.id.dizhi, and the later
    // thirteen lookups never run.
    missingId: {
      id = R.id.contact_seller;
      LinearLayout contactSeller = rootView.findViewById(id);
      if (contactSeller == null) {
        break missingId;
      }

      id = R.id.dizhi;
      LinearLayout dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.listview;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeats the listview id only one of those views is bound.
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
      TextView orderNoTextView = rootView.findViewById(id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.order_remark;
      TextView orderRemark = rootView.findViewById(id);
      if (orderRemark == null) {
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

      return new ActivityMerchantorderdetailBinding((LinearLayout) rootView, contactSeller, dizhi,
          listview, moneyTextView, numTextView, orderNoTextView, orderRemark, recAddr, recMobile,
          recNameTextView, timeTextView, titleBar, top, xiadanzhanghuTextView, youfeiTextView);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces. getResourceName yields a package:type/entry string,
    // such as one ending in id/dizhi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
