/*
 * Maps the activity_bind_email layout onto seven final fields: the buttons bindBtn, bindNext and
 * getCode, the inputs code and phone, the container phoneLayout and a title bar. inflate builds
 * the tree from the layout and passes its root to bind. bind finds each id under that root and
 * calls the private constructor only once all seven views are present. A tree already inflated
 * from this layout can be passed straight to bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final Button bindNext;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters follow bind's lookup order, alphabetical by id from bind_btn to title_bar; bind is
   * the only caller.
   */
  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull Button bindBtn,
      @NonNull Button bindNext, @NonNull EditText code, @NonNull Button getCode,
      @NonNull EditText phone, @NonNull LinearLayout phoneLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindNext = bindNext;
    this.code = code;
    this.getCode = getCode;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is carried out by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides the reported id: with code and phone both missing, code, checked
      // third, is named in the exception.
      id = R.id.bind_btn;
      Button bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_next;
      Button bindNext = rootView.findViewById(id);
      if (bindNext == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Found by its own id, so it must exist even if phone lies inside it.
      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast further requires the root element
      // to be a LinearLayout.
      return new ActivityBindEmailBinding((LinearLayout) rootView, bindBtn, bindNext, code, getCode,
          phone, phoneLayout, titleBar);
    }
    // The failing id becomes a package:id/entry style name, so a missing get_code yields a message
    // ending in :id/get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
