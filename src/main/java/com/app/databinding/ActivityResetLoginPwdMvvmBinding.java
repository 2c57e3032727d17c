/*
 * Binds the activity_reset_login_pwd_mvvm layout: a LinearLayout root with three EditText fields,
 * a TitleBarView, a Button and two TextViews. inflate creates the view tree and hands it to bind.
 * bind resolves the seven children by id in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The fields are
 * final and set once, so a binding keeps the views it was bound to for its whole lifetime.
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

public final class ActivityResetLoginPwdMvvmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final EditText reNewPwd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView wangjimima;

  /**
   * Reached only through bind, which has null-checked every argument.
   */
  private ActivityResetLoginPwdMvvmBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd,
      @NonNull EditText oldPwd, @NonNull EditText reNewPwd, @NonNull TitleBarView titleBar,
      @NonNull Button update, @NonNull TextView userName, @NonNull TextView wangjimima) {
    this.rootView = rootView;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.reNewPwd = reNewPwd;
    this.titleBar = titleBar;
    this.update = update;
    this.userName = userName;
    this.wangjimima = wangjimima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetLoginPwdMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetLoginPwdMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the call returns the new root instead of the parent; a
    // given parent is used only to generate LayoutParams.
    View root = inflater.inflate(R.layout.activity_reset_login_pwd_mvvm, parent, false);
    // Attaching by hand requires parent to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetLoginPwdMvvmBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path can report which id was missing.
    int id;
    missingId: {
      id = R.id.newPwd;
      // The result is typed by this EditText variable, so a view with this id that is not an
      // EditText throws ClassCastException instead of reaching the null check.
      EditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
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

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityResetLoginPwdMvvmBinding((LinearLayout) rootView, newPwd, oldPwd, reNewPwd,
          titleBar, update, userName, wangjimima);
    }
    // Example: if newPwd and oldPwd resolve but reNewPwd does not, the block is left with id equal
    // to R.id.reNewPwd, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
