/*
 * Inflates the fragment_enter layout, whose root is a RelativeLayout, and exposes its two title
 * TextViews, logo ImageView and two buttons as final fields. Callers go through one of the inflate
 * overloads or call bind on an already-inflated view. bind checks that all five views exist before
 * constructing anything, so a partially filled binding never exists.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterBigTitle;

  @NonNull
  public final Button enterLogin;

  @NonNull
  public final ImageView enterLogo;

  @NonNull
  public final TextView enterMinTitle;

  @NonNull
  public final Button enterRegister;

  /**
   * Called only from bind after every lookup returned non-null.
   */
  private FragmentEnterBinding(@NonNull RelativeLayout rootView, @NonNull TextView enterBigTitle,
      @NonNull Button enterLogin, @NonNull ImageView enterLogo, @NonNull TextView enterMinTitle,
      @NonNull Button enterRegister) {
    this.rootView = rootView;
    this.enterBigTitle = enterBigTitle;
    this.enterLogin = enterLogin;
    this.enterLogo = enterLogo;
    this.enterMinTitle = enterMinTitle;
    this.enterRegister = enterRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing is added to any container until the caller does it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the returned view equal to the
    // layout root, and the explicit addView below performs any attachment. That addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before calling findViewById, which searches rootView and its
    // descendants. A null result breaks out with id still naming the absent view.
    missingId: {
      id = R.id.enter_big_title;
      TextView enterBigTitle = rootView.findViewById(id);
      if (enterBigTitle == null) {
        break missingId;
      }

      id = R.id.enter_login;
      Button enterLogin = rootView.findViewById(id);
      if (enterLogin == null) {
        break missingId;
      }

      id = R.id.enter_logo;
      ImageView enterLogo = rootView.findViewById(id);
      if (enterLogo == null) {
        break missingId;
      }

      id = R.id.enter_min_title;
      TextView enterMinTitle = rootView.findViewById(id);
      if (enterMinTitle == null) {
        break missingId;
      }

      id = R.id.enter_register;
      Button enterRegister = rootView.findViewById(id);
      if (enterRegister == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other type fails this cast.
      return new FragmentEnterBinding((RelativeLayout) rootView, enterBigTitle, enterLogin,
          enterLogo, enterMinTitle, enterRegister);
    }
    // For example, if enter_logo is absent while enter_big_title and enter_login exist, the break
    // happens on the third lookup. The message carries enter_logo's full resource name, and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
