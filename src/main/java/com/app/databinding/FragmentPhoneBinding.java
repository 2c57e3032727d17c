/*
 * Binds the phone layout's root LinearLayout and its required child views to typed fields by the
 * same path as the other bindings: inflate builds the tree, and bind looks up each id and throws
 * on the first one absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * Built only through bind, so every view field is non-null once an instance exists.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView ver4code;

  @NonNull
  public final EditText verCode;

  @NonNull
  public final Button verLogin;

  @NonNull
  public final EditText verPhone;

  @NonNull
  public final RelativeLayout weichatLoginTopbar;

  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull TextView ver4code, @NonNull EditText verCode, @NonNull Button verLogin,
      @NonNull EditText verPhone, @NonNull RelativeLayout weichatLoginTopbar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.ver4code = ver4code;
    this.verCode = verCode;
    this.verLogin = verLogin;
    this.verPhone = verPhone;
    this.weichatLoginTopbar = weichatLoginTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below so that root stays
    // the inflated view, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Ids are checked in alphabetical order, from btn_left through weichat_login_topbar, and the
    // first absent one is the only one named in the exception.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.ver4code;
      TextView ver4code = rootView.findViewById(id);
      if (ver4code == null) {
        break missingId;
      }

      id = R.id.ver_code;
      EditText verCode = rootView.findViewById(id);
      if (verCode == null) {
        break missingId;
      }

      id = R.id.ver_login;
      Button verLogin = rootView.findViewById(id);
      if (verLogin == null) {
        break missingId;
      }

      id = R.id.ver_phone;
      EditText verPhone = rootView.findViewById(id);
      if (verPhone == null) {
        break missingId;
      }

      id = R.id.weichat_login_topbar;
      RelativeLayout weichatLoginTopbar = rootView.findViewById(id);
      if (weichatLoginTopbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException even
      // after every child was found.
      return new FragmentPhoneBinding((LinearLayout) rootView, btnLeft, ver4code, verCode,
          verLogin, verPhone, weichatLoginTopbar);
    }
    // getResourceName turns the failed id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
