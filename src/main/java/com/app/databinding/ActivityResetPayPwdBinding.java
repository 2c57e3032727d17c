/*
 * Binds the activity_reset_pay_pwd layout, keeping a LinearLayout root and eight required
 * children. These include three EditText fields, a nested LinearLayout and a Button. inflate
 * builds the tree and passes it to bind, which finds the children in a fixed order. bind throws a
 * NullPointerException with the resource name of the first missing id. Otherwise it returns a
 * binding whose final fields never change.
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

public final class ActivityResetPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPwd;

  /**
   * Required like every other child, so bind fails if the layout has no old_pay_pwd_layout view.
   */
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
  public final TextView userName;

  @NonNull
  public final TextView wangjimima;

  /**
   * Private; only bind creates instances, after all eight lookups succeed.
   */
  private ActivityResetPayPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd,
      @NonNull LinearLayout oldPayPwdLayout, @NonNull EditText oldPwd, @NonNull EditText reNewPwd,
      @NonNull Button set, @NonNull TitleBarView titleBar, @NonNull TextView userName,
      @NonNull TextView wangjimima) {
    this.rootView = rootView;
    this.newPwd = newPwd;
    this.oldPayPwdLayout = oldPayPwdLayout;
    this.oldPwd = oldPwd;
    this.reNewPwd = reNewPwd;
    this.set = set;
    this.titleBar = titleBar;
    this.userName = userName;
    this.wangjimima = wangjimima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent; a non-null parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_reset_pay_pwd, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPayPwdBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the missing one whenever the block below is left
    // by break.
    int id;
    missingId: {
      id = R.id.newPwd;
      EditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pay_pwd_layout;
      // A view with id old_pay_pwd_layout that is not a LinearLayout fails with ClassCastException
      // at this assignment, not through the null check.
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

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wangjimima;
      TextView wangjimima = rootView.findViewById(id);
      if (wangjimima == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityResetPayPwdBinding((LinearLayout) rootView, newPwd, oldPayPwdLayout,
          oldPwd, reNewPwd, set, titleBar, userName, wangjimima);
    }
    // Example: if every child up to set is present but title_bar is absent, id equals
    // R.id.title_bar here and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
