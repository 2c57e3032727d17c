/*
 * Binds the activity_quanmainfo layout, whose root is a RelativeLayout, to eleven typed fields.
 * inflate creates the view tree and passes its root to bind, and bind can also wrap a tree created
 * elsewhere. bind looks up each required id in a fixed order and builds the binding only when all
 * of them are present; otherwise it throws a NullPointerException that names the first id not
 * found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.RoundImageView;
import common.app.ui.view.TitleBarView;

public final class ActivityQuanmainfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderUser;

  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Reachable only from bind, which passes a non-null view for every parameter.
   */
  private ActivityQuanmainfoBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull TextView orderMoney, @NonNull TextView orderNo,
      @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView orderUser,
      @NonNull RoundImageView productImg, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.orderMoney = orderMoney;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderUser = orderUser;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuanmainfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuanmainfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, since attachToRoot is false, while a non-null parent still
    // provides LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_quanmainfo, parent, false);
    // Requires a non-null parent when the flag is true; the root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuanmainfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the code after it, with id naming the view that
    // could not be found.
    missingId: {
      // Lookups follow a fixed order: if both buttons are present but order_money is not, id ends
      // as R.id.order_money and that name appears in the exception.
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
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

      id = R.id.order_user;
      TextView orderUser = rootView.findViewById(id);
      if (orderUser == null) {
        break missingId;
      }

      id = R.id.product_img;
      // Besides being null, a lookup can fail if the view under this id is not a RoundImageView,
      // in which case the implicit cast throws ClassCastException.
      RoundImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the cast requires the bound root to be a
      // RelativeLayout.
      return new ActivityQuanmainfoBinding((RelativeLayout) rootView, cancelBtn, confirmBtn,
          orderMoney, orderNo, orderStatus, orderTime, orderUser, productImg, productName,
          productPrice, titleBar);
    }
    // getResourceName produces the package:type/name form of the id, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
