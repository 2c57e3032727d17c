/*
 * Binds the activity_recharge layout, keeping a LinearLayout root and ten required child views as
 * final public fields. The two inflate methods build the view tree with a LayoutInflater and pass
 * it to bind. bind looks up the children by resource id in a fixed order and builds the binding
 * only when all of them are found. Otherwise it stops at the first id it cannot find and throws a
 * NullPointerException naming that id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object passed to bind, cast to LinearLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreenment;

  @NonNull
  public final CheckBox agress;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final Button tijiao;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final Spinner walletType;

  @NonNull
  public final LinearLayout zhifufangshi;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView agreenment,
      @NonNull CheckBox agress, @NonNull EditText number, @NonNull TextView payWay,
      @NonNull SeekBar sb, @NonNull Button tijiao, @NonNull TitleBarView titleBar,
      @NonNull TextView tv, @NonNull Spinner walletType, @NonNull LinearLayout zhifufangshi) {
    this.rootView = rootView;
    this.agreenment = agreenment;
    this.agress = agress;
    this.number = number;
    this.payWay = payWay;
    this.sb = sb;
    this.tijiao = tijiao;
    this.titleBar = titleBar;
    this.tv = tv;
    this.walletType = walletType;
    this.zhifufangshi = zhifufangshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, while a
    // non-null parent still supplies its LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below breaks out of this block on null; only the return at its end leaves the
    // method normally.
    missingId: {
      id = R.id.agreenment;
      // findViewById infers its type from this TextView variable, so a view with this id that is
      // of an unrelated class throws ClassCastException before the null test.
      TextView agreenment = rootView.findViewById(id);
      if (agreenment == null) {
        break missingId;
      }

      id = R.id.agress;
      CheckBox agress = rootView.findViewById(id);
      if (agress == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = rootView.findViewById(id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tijiao;
      Button tijiao = rootView.findViewById(id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.wallet_type;
      Spinner walletType = rootView.findViewById(id);
      if (walletType == null) {
        break missingId;
      }

      id = R.id.zhifufangshi;
      LinearLayout zhifufangshi = rootView.findViewById(id);
      if (zhifufangshi == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // all children were found.
      return new ActivityRechargeBinding((LinearLayout) rootView, agreenment, agress, number,
          payWay, sb, tijiao, titleBar, tv, walletType, zhifufangshi);
    }
    // Example: if agreenment, agress and number are found but pay_way is absent, id still equals
    // R.id.pay_way, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
