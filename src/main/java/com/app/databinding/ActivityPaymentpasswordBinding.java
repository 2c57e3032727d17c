/*
 * Provides typed references to the eight views of the activity_paymentpassword layout, among them
 * three EditTexts and the LinearLayout with id old_pay_pwd_layout. inflate builds the tree and
 * defers to bind, which looks up the eight ids in order and passes them to the private
 * constructor. A lookup that returns null ends bind with a NullPointerException carrying that id's
 * resource name. The binding holds no state besides the final view references.
 */
package com.app.databinding;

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

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityPaymentpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginNumber;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final LinearLayout oldPayPwdLayout;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final EditText reNewPwd;

  @NonNull
  public final Button set;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView wangjimima;

  private ActivityPaymentpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginNumber, @NonNull EditText newPwd,
      @NonNull LinearLayout oldPayPwdLayout, @NonNull EditText oldPwd, @NonNull EditText reNewPwd,
      @NonNull Button set, @NonNull TitleBarView titleBar, @NonNull TextView wangjimima) {
    this.rootView = rootView;
    this.loginNumber = loginNumber;
    this.newPwd = newPwd;
    this.oldPayPwdLayout = oldPayPwdLayout;
    this.oldPwd = oldPwd;
    this.reNewPwd = reNewPwd;
    this.set = set;
    this.titleBar = titleBar;
    this.wangjimima = wangjimima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent, while parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_paymentpassword, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentpasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.login_number;
      TextView loginNumber = rootView.findViewById(id);
      if (loginNumber == null) {
        break missingId;
      }

      id = R.id.newPwd;
      EditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pay_pwd_layout;
      LinearLayout oldPayPwdLayout = rootView.findViewById(id);
      if (oldPayPwdLayout == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      EditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.reNewPwd;
      EditText reNewPwd = rootView.findViewById(id);
      if (reNewPwd == null) {
        break missingId;
      }

      id = R.id.set;
      Button set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wangjimima;
      TextView wangjimima = rootView.findViewById(id);
      if (wangjimima == null) {
        break missingId;
      }

      // Requires a LinearLayout as the top view; the constructor arguments must stay in the same
      // order as its parameters.
      return new ActivityPaymentpasswordBinding((LinearLayout) rootView, loginNumber, newPwd,
          oldPayPwdLayout, oldPwd, reNewPwd, set, titleBar, wangjimima);
    }
    // For example, if oldPwd is missing, login_number, newPwd and old_pay_pwd_layout are found
    // first, and the message names oldPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
