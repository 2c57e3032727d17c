/*
 * Binds the activity_cashier layout to twelve typed views, among them a submit button, two
 * EditText inputs, a CircularImage logo and a TitleBarView. inflate builds the tree without
 * attaching it and passes it to bind. bind looks the views up by id in field order and ends at the
 * first null with a NullPointerException naming that resource. The root is cast to LinearLayout
 * and kept private, reachable only through getRoot.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

public final class ActivityCashierBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, which returns it as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView businessCode;

  @NonNull
  public final CircularImage businessLogo;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView helpPayMoney;

  @NonNull
  public final TextView helpPayName;

  @NonNull
  public final EditText joinMoney;

  @NonNull
  public final ImageView joinMoneyCheck;

  @NonNull
  public final TextView needpayMoney;

  @NonNull
  public final EditText notJoinMoney;

  @NonNull
  public final LinearLayout notJoinMoneyLin;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCashierBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView businessCode, @NonNull CircularImage businessLogo,
      @NonNull TextView businessName, @NonNull TextView helpPayMoney,
      @NonNull TextView helpPayName, @NonNull EditText joinMoney,
      @NonNull ImageView joinMoneyCheck, @NonNull TextView needpayMoney,
      @NonNull EditText notJoinMoney, @NonNull LinearLayout notJoinMoneyLin,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.businessCode = businessCode;
    this.businessLogo = businessLogo;
    this.businessName = businessName;
    this.helpPayMoney = helpPayMoney;
    this.helpPayName = helpPayName;
    this.joinMoney = joinMoney;
    this.joinMoneyCheck = joinMoneyCheck;
    this.needpayMoney = needpayMoney;
    this.notJoinMoney = notJoinMoney;
    this.notJoinMoneyLin = notJoinMoneyLin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The false flag keeps inflate from attaching,
    // and addView does the attaching below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is set before every lookup and left as it is on break, so the code after the block knows
    // which view was missing. A view that exists but has a different class than declared fails
    // with ClassCastException on assignment instead.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.business_code;
      TextView businessCode = rootView.findViewById(id);
      if (businessCode == null) {
        break missingId;
      }

      id = R.id.business_logo;
      CircularImage businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.help_pay_money;
      TextView helpPayMoney = rootView.findViewById(id);
      if (helpPayMoney == null) {
        break missingId;
      }

      id = R.id.help_pay_name;
      TextView helpPayName = rootView.findViewById(id);
      if (helpPayName == null) {
        break missingId;
      }

      id = R.id.join_money;
      EditText joinMoney = rootView.findViewById(id);
      if (joinMoney == null) {
        break missingId;
      }

      id = R.id.join_money_check;
      ImageView joinMoneyCheck = rootView.findViewById(id);
      if (joinMoneyCheck == null) {
        break missingId;
      }

      id = R.id.needpay_money;
      TextView needpayMoney = rootView.findViewById(id);
      if (needpayMoney == null) {
        break missingId;
      }

      // not_join_money and not_join_money_lin are separate lookups, an EditText and a
      // LinearLayout, and each must exist on its own.
      id = R.id.not_join_money;
      EditText notJoinMoney = rootView.findViewById(id);
      if (notJoinMoney == null) {
        break missingId;
      }

      id = R.id.not_join_money_lin;
      LinearLayout notJoinMoneyLin = rootView.findViewById(id);
      if (notJoinMoneyLin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All twelve views are found before anything is built, so a partly bound object never
      // exists.
      return new ActivityCashierBinding((LinearLayout) rootView, btnSubmit, businessCode,
          businessLogo, businessName, helpPayMoney, helpPayName, joinMoney, joinMoneyCheck,
          needpayMoney, notJoinMoney, notJoinMoneyLin, titleBar);
    }
    // Reached only by a break. getResourceName resolves the id left over from the failed lookup
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
