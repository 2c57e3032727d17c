/*
 * Binds the activity_check_phone layout to typed fields for eight required views under a
 * LinearLayout root: two ImageViews, three EditTexts, two Buttons and a TextView. inflate creates
 * the tree and passes it to bind. bind fetches each view by id in declaration order and returns an
 * instance only when all eight are found. Otherwise it throws NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.app.databinding;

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

import com.app.R;

public final class ActivityCheckPhoneBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final EditText paypwd;

  @NonNull
  public final Button register4code;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final Button registerNext;

  @NonNull
  public final ImageView resetPwdEye;

  @NonNull
  public final TextView userphone;

  private ActivityCheckPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull EditText loginPwd, @NonNull EditText paypwd, @NonNull Button register4code,
      @NonNull EditText registerCode, @NonNull Button registerNext, @NonNull ImageView resetPwdEye,
      @NonNull TextView userphone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.loginPwd = loginPwd;
    this.paypwd = paypwd;
    this.register4code = register4code;
    this.registerCode = registerCode;
    this.registerNext = registerNext;
    this.resetPwdEye = resetPwdEye;
    this.userphone = userphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching, if requested, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups stop at the first null. If register_code and userphone are both absent, the block
    // breaks at register_code, the error names register_code, and userphone is never searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.paypwd;
      EditText paypwd = rootView.findViewById(id);
      if (paypwd == null) {
        break missingId;
      }

      // R.id.register4code and R.id.register_code are separate ids, bound to a Button and an
      // EditText.
      id = R.id.register4code;
      Button register4code = rootView.findViewById(id);
      if (register4code == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText registerCode = rootView.findViewById(id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_next;
      Button registerNext = rootView.findViewById(id);
      if (registerNext == null) {
        break missingId;
      }

      id = R.id.reset_pwd_eye;
      ImageView resetPwdEye = rootView.findViewById(id);
      if (resetPwdEye == null) {
        break missingId;
      }

      id = R.id.userphone;
      TextView userphone = rootView.findViewById(id);
      if (userphone == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCheckPhoneBinding((LinearLayout) rootView, imgBack, loginPwd, paypwd,
          register4code, registerCode, registerNext, resetPwdEye, userphone);
    }
    // id is whatever was assigned just before the break, so it identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
