/*
 * Binds one order row layout, exposing its shop name, status, three product summary texts, a
 * container for product entries, a checkbox and twelve action buttons as typed fields. inflate
 * builds the row from its layout resource and passes it to bind. bind looks up all nineteen child
 * views by id and constructs the binding only after every lookup succeeds, so an instance never
 * holds a null field. A layout lacking any of those ids makes bind throw instead of returning, and
 * the message names the first id that is missing in lookup order.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class OrdersallfragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelOrderBtn;

  /**
   * The only checkable widget in the row; its checked state lives in the view itself, not in this
   * binding.
   */
  @NonNull
  public final CheckBox checkpay;

  @NonNull
  public final Button contactSellerBtn;

  @NonNull
  public final Button diffPriceBtn;

  @NonNull
  public final Button getConfirmBtn;

  @NonNull
  public final Button invoiceBtn;

  /**
   * Typed as LinearLayout rather than View, so callers can add or remove child views in it
   * directly.
   */
  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final Button lookEmailBtn;

  @NonNull
  public final Button noticeSendBtn;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView productEmailInfo;

  @NonNull
  public final TextView productNumInfo;

  @NonNull
  public final TextView productPriceInfo;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final Button reEvluateBtn;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final Button returnGoodsBtn;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView status;

  /**
   * The constructor is private, so an instance can only come from inflate or bind, which pass only
   * views that were actually found.
   */
  private OrdersallfragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelOrderBtn, @NonNull CheckBox checkpay,
      @NonNull Button contactSellerBtn, @NonNull Button diffPriceBtn, @NonNull Button getConfirmBtn,
      @NonNull Button invoiceBtn, @NonNull LinearLayout llProductList, @NonNull Button lookEmailBtn,
      @NonNull Button noticeSendBtn, @NonNull Button payBtn, @NonNull TextView productEmailInfo,
      @NonNull TextView productNumInfo, @NonNull TextView productPriceInfo,
      @NonNull Button rateBtn, @NonNull Button reEvluateBtn, @NonNull Button refundBtn,
      @NonNull Button returnGoodsBtn, @NonNull TextView shopname, @NonNull TextView status) {
    // Every field is final and assigned once here, so a binding keeps pointing at the same row
    // views for its whole life.
    this.rootView = rootView;
    this.cancelOrderBtn = cancelOrderBtn;
    this.checkpay = checkpay;
    this.contactSellerBtn = contactSellerBtn;
    this.diffPriceBtn = diffPriceBtn;
    this.getConfirmBtn = getConfirmBtn;
    this.invoiceBtn = invoiceBtn;
    this.llProductList = llProductList;
    this.lookEmailBtn = lookEmailBtn;
    this.noticeSendBtn = noticeSendBtn;
    this.payBtn = payBtn;
    this.productEmailInfo = productEmailInfo;
    this.productNumInfo = productNumInfo;
    this.productPriceInfo = productPriceInfo;
    this.rateBtn = rateBtn;
    this.reEvluateBtn = reEvluateBtn;
    this.refundBtn = refundBtn;
    this.returnGoodsBtn = returnGoodsBtn;
    this.shopname = shopname;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row's outer LinearLayout, which is the view to place in a parent container.
    return rootView;
  }

  @NonNull
  public static OrdersallfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from the XML are not applied
    // until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersallfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the explicit addView below does the
    // attaching, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.ordersallfragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersallfragmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cancel_order_btn;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth inside the row.
      Button cancelOrderBtn = rootView.findViewById(id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.checkpay;
      CheckBox checkpay = rootView.findViewById(id);
      if (checkpay == null) {
        break missingId;
      }

      id = R.id.contact_seller_btn;
      Button contactSellerBtn = rootView.findViewById(id);
      if (contactSellerBtn == null) {
        break missingId;
      }

      id = R.id.diff_price_btn;
      Button diffPriceBtn = rootView.findViewById(id);
      if (diffPriceBtn == null) {
        break missingId;
      }

      id = R.id.get_confirm_btn;
      Button getConfirmBtn = rootView.findViewById(id);
      if (getConfirmBtn == null) {
        break missingId;
      }

      id = R.id.invoice_btn;
      Button invoiceBtn = rootView.findViewById(id);
      if (invoiceBtn == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      // If the view under this id is of another class, the implicit cast on assignment throws
      // ClassCastException rather than taking the break path.
      LinearLayout llProductList = rootView.findViewById(id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.look_email_btn;
      Button lookEmailBtn = rootView.findViewById(id);
      if (lookEmailBtn == null) {
        break missingId;
      }

      id = R.id.notice_send_btn;
      Button noticeSendBtn = rootView.findViewById(id);
      if (noticeSendBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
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

      id = R.id.rate_btn;
      Button rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.re_evluate_btn;
      Button reEvluateBtn = rootView.findViewById(id);
      if (reEvluateBtn == null) {
        break missingId;
      }

      id = R.id.refund_btn;
      Button refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.return_goods_btn;
      Button returnGoodsBtn = rootView.findViewById(id);
      if (returnGoodsBtn == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = rootView.findViewById(id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast still requires the row
      // layout's root to be a LinearLayout.
      return new OrdersallfragmentItemBinding((LinearLayout) rootView, cancelOrderBtn, checkpay,
          contactSellerBtn, diffPriceBtn, getConfirmBtn, invoiceBtn, llProductList, lookEmailBtn,
          noticeSendBtn, payBtn, productEmailInfo, productNumInfo, productPriceInfo, rateBtn,
          reEvluateBtn, refundBtn, returnGoodsBtn, shopname, status);
    }
    // id holds whatever was assigned just before the break, so if pay_btn is the first absent
    // view, the message ends with that id's resource name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
