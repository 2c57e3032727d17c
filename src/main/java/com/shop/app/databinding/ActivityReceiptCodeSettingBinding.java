/*
 * Gives typed access to the six required views of the activity_receipt_code_setting layout, two of
 * which are editable fields and one a button. Both inflate methods inflate the layout and then
 * call bind, which finds each view by id in a fixed order. bind throws naming the first id not
 * found, and otherwise passes them to the private constructor together with the root, which must
 * be a LinearLayout.
 */
package com.shop.app.databinding;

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

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityReceiptCodeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nojoin;

  @NonNull
  public final EditText notJoinMoney;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final EditText xiaofeiPrice;

  @NonNull
  public final Button xinzeng;

  /**
   * Reached only from bind once all six lookups succeed, so every argument is non-null.
   */
  private ActivityReceiptCodeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView nojoin,
      @NonNull EditText notJoinMoney, @NonNull TitleBarView titleBar, @NonNull LinearLayout top,
      @NonNull EditText xiaofeiPrice, @NonNull Button xinzeng) {
    this.rootView = rootView;
    this.nojoin = nojoin;
    this.notJoinMoney = notJoinMoney;
    this.titleBar = titleBar;
    this.top = top;
    this.xiaofeiPrice = xiaofeiPrice;
    this.xinzeng = xinzeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_receipt_code_setting, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptCodeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view; for
    // example, if xinzeng alone is absent, the earlier five lookups pass and the error reports
    // xinzeng's resource name.
    missingId: {
      id = R.id.nojoin;
      TextView nojoin = rootView.findViewById(id);
      if (nojoin == null) {
        break missingId;
      }

      id = R.id.not_join_money;
      EditText notJoinMoney = rootView.findViewById(id);
      if (notJoinMoney == null) {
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

      id = R.id.xiaofei_price;
      EditText xiaofeiPrice = rootView.findViewById(id);
      if (xiaofeiPrice == null) {
        break missingId;
      }

      id = R.id.xinzeng;
      Button xinzeng = rootView.findViewById(id);
      if (xinzeng == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReceiptCodeSettingBinding((LinearLayout) rootView, nojoin, notJoinMoney,
          titleBar, top, xiaofeiPrice, xinzeng);
    }
    // Turns the numeric id into its package:type/entry name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
