/*
 * Binds the views of the activity_order_detail layout to typed fields, so callers reach them
 * without looking each one up by ID. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a tree that is already
 * inflated. bind looks up all twenty-six field IDs under the root in a fixed order. It constructs
 * the object only when every one is found; the first ID not found makes it throw with that ID's
 * resource name. All fields are final, so a binding points at the same views for its whole life.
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

import common.app.ui.view.TitleBarView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found for the matching ID (app_shouhuo_layout for this
   * one, and so on down the list); bind has already rejected null, so callers can use them without
   * checks.
   */
  @NonNull
  public final LinearLayout appShouhuoLayout;

  @NonNull
  public final TextView appShouhuotime;

  @NonNull
  public final TextView appTime;

  @NonNull
  public final LinearLayout appTimeLayout;

  @NonNull
  public final LinearLayout contactSeller;

  @NonNull
  public final LinearLayout dizhi;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final LinearLayout payTimeLayout;

  @NonNull
  public final TextView productEmailInfo;

  @NonNull
  public final TextView productNumInfo;

  @NonNull
  public final TextView productPriceInfo;

  @NonNull
  public final TextView recAddr;

  @NonNull
  public final TextView recMobile;

  @NonNull
  public final TextView recName;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final LinearLayout returnTimeLayout;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final LinearLayout transTimeLayout;

  @NonNull
  public final TextView walletInfo;

  /**
   * Private, so the only way to build a binding is through bind, which has null-checked every
   * argument; the constructor only stores the references.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appShouhuoLayout, @NonNull TextView appShouhuotime,
      @NonNull TextView appTime, @NonNull LinearLayout appTimeLayout,
      @NonNull LinearLayout contactSeller, @NonNull LinearLayout dizhi,
      @NonNull LinearLayout llProductList, @NonNull TextView orderNo,
      @NonNull TextView orderRemark, @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView payTime, @NonNull LinearLayout payTimeLayout,
      @NonNull TextView productEmailInfo, @NonNull TextView productNumInfo,
      @NonNull TextView productPriceInfo, @NonNull TextView recAddr, @NonNull TextView recMobile,
      @NonNull TextView recName, @NonNull TextView returnTime,
      @NonNull LinearLayout returnTimeLayout, @NonNull TextView shopname,
      @NonNull TitleBarView titleBar, @NonNull TextView transTime,
      @NonNull LinearLayout transTimeLayout, @NonNull TextView walletInfo) {
    this.rootView = rootView;
    this.appShouhuoLayout = appShouhuoLayout;
    this.appShouhuotime = appShouhuotime;
    this.appTime = appTime;
    this.appTimeLayout = appTimeLayout;
    this.contactSeller = contactSeller;
    this.dizhi = dizhi;
    this.llProductList = llProductList;
    this.orderNo = orderNo;
    this.orderRemark = orderRemark;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.payTime = payTime;
    this.payTimeLayout = payTimeLayout;
    this.productEmailInfo = productEmailInfo;
    this.productNumInfo = productNumInfo;
    this.productPriceInfo = productPriceInfo;
    this.recAddr = recAddr;
    this.recMobile = recMobile;
    this.recName = recName;
    this.returnTime = returnTime;
    this.returnTimeLayout = returnTimeLayout;
    this.shopname = shopname;
    this.titleBar = titleBar;
    this.transTime = transTime;
    this.transTimeLayout = transTimeLayout;
    this.walletInfo = walletInfo;
  }

  /**
   * Returns the root exactly as given to bind: the layout's own top view, never the parent passed
   * to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every bound view under rootView and returns a binding holding them, or throws if any
   * is absent.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and assigned before each lookup, so after a break
    // it still holds the ID that was not found.
    int id;
    // Any break leaves this block and falls through to the throw below; the return inside is
    // reached only if all lookups succeeded.
    missingId: {
      id = R.id.app_shouhuo_layout;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID, as when bind is given a tree from another layout.
      LinearLayout appShouhuoLayout = rootView.findViewById(id);
      if (appShouhuoLayout == null) {
        break missingId;
      }

      id = R.id.app_shouhuotime;
      TextView appShouhuotime = rootView.findViewById(id);
      if (appShouhuotime == null) {
        break missingId;
      }

      id = R.id.app_time;
      TextView appTime = rootView.findViewById(id);
      if (appTime == null) {
        break missingId;
      }

      id = R.id.app_time_layout;
      LinearLayout appTimeLayout = rootView.findViewById(id);
      if (appTimeLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_product_list;
      LinearLayout llProductList = rootView.findViewById(id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_remark;
      TextView orderRemark = rootView.findViewById(id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_time_layout;
      LinearLayout payTimeLayout = rootView.findViewById(id);
      if (payTimeLayout == null) {
        break missingId;
      }

      id = R.id.product_email_info;
      TextView productEmailInfo = rootView.findViewById(id);
      if (productEmailInfo == null) {
        break missingId;
      }

      id = R.id.product_num_info;
      TextView productNumInfo = rootView.findViewById(id);
      if (productNumInfo == null) {
        break missingId;
      }

      id = R.id.product_price_info;
      TextView productPriceInfo = rootView.findViewById(id);
      if (productPriceInfo == null) {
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

      id = R.id.rec_name;
      TextView recName = rootView.findViewById(id);
      if (recName == null) {
        break missingId;
      }

      id = R.id.return_time;
      TextView returnTime = rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.return_time_layout;
      LinearLayout returnTimeLayout = rootView.findViewById(id);
      if (returnTimeLayout == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = rootView.findViewById(id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = rootView.findViewById(id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.trans_time_layout;
      LinearLayout transTimeLayout = rootView.findViewById(id);
      if (transTimeLayout == null) {
        break missingId;
      }

      id = R.id.wallet_info;
      TextView walletInfo = rootView.findViewById(id);
      if (walletInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, appShouhuoLayout,
          appShouhuotime, appTime, appTimeLayout, contactSeller, dizhi, llProductList, orderNo,
          orderRemark, orderStatus, orderTime, payTime, payTimeLayout, productEmailInfo,
          productNumInfo, productPriceInfo, recAddr, recMobile, recName, returnTime,
          returnTimeLayout, shopname, titleBar, transTime, transTimeLayout, walletInfo);
    }
    // getResourceName maps the int ID back to its full package:type/entry name. For example, if
    // app_shouhuo_layout is found but app_shouhuotime is not, id still holds app_shouhuotime's ID
    // and the message names it; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, not later
    // when the field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
