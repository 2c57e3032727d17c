/*
 * Gives the activity_loginpassword screen typed access to its root and seven child views through
 * final fields. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * each child by id and either builds the instance or throws, naming the first id it could not
 * find. Every field refers to a view inside the tree that getRoot returns.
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

public final class ActivityLoginpasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only by getRoot; bind requires it to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginNumber;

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
  public final TextView wangjimima;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every argument
   * for null, which keeps the NonNull field annotations true.
   */
  private ActivityLoginpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginNumber, @NonNull EditText newPwd, @NonNull EditText oldPwd,
      @NonNull EditText reNewPwd, @NonNull TitleBarView titleBar, @NonNull Button update,
      @NonNull TextView wangjimima) {
    this.rootView = rootView;
    this.loginNumber = loginNumber;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.reNewPwd = reNewPwd;
    this.titleBar = titleBar;
    this.update = update;
    this.wangjimima = wangjimima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout parameters against it without
    // attaching. Attaching happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_loginpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are looked up in a fixed order: if login_number is found but newPwd is not, id stays
      // R.id.newPwd and the five later lookups never run.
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

      id = R.id.wangjimima;
      TextView wangjimima = rootView.findViewById(id);
      if (wangjimima == null) {
        break missingId;
      }

      return new ActivityLoginpasswordBinding((LinearLayout) rootView, loginNumber, newPwd, oldPwd,
          reNewPwd, titleBar, update, wangjimima);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
