/*
 * Binds the security_setting layout, a LinearLayout root holding one TitleBarView and seven
 * SettingItem rows, to final public fields. The inflate methods end in bind, which resolves all
 * eight children by id. Callers may also hand bind a view inflated elsewhere, as long as its root
 * is a LinearLayout and all eight ids are present beneath it. Any failure throws before an
 * instance exists, so the fields never hold null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

public final class SecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem authent;

  @NonNull
  public final SettingItem bangdingyinhangka;

  @NonNull
  public final SettingItem bangdingzhanghao;

  @NonNull
  public final SettingItem googleVerify;

  @NonNull
  public final SettingItem security;

  @NonNull
  public final SettingItem securityVerify;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SettingItem xiugaimima;

  private SecuritySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingItem authent,
      @NonNull SettingItem bangdingyinhangka, @NonNull SettingItem bangdingzhanghao,
      @NonNull SettingItem googleVerify, @NonNull SettingItem security,
      @NonNull SettingItem securityVerify, @NonNull TitleBarView titleBar,
      @NonNull SettingItem xiugaimima) {
    this.rootView = rootView;
    this.authent = authent;
    this.bangdingyinhangka = bangdingyinhangka;
    this.bangdingzhanghao = bangdingzhanghao;
    this.googleVerify = googleVerify;
    this.security = security;
    this.securityVerify = securityVerify;
    this.titleBar = titleBar;
    this.xiugaimima = xiugaimima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, which the next lines do only when attachToParent is true.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecuritySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authent;
      // The generic findViewById result is cast to SettingItem at this assignment. If the view
      // under this id is of another type, a ClassCastException is thrown here instead of the
      // missing-view exception.
      SettingItem authent = rootView.findViewById(id);
      if (authent == null) {
        break missingId;
      }

      id = R.id.bangdingyinhangka;
      SettingItem bangdingyinhangka = rootView.findViewById(id);
      if (bangdingyinhangka == null) {
        break missingId;
      }

      id = R.id.bangdingzhanghao;
      SettingItem bangdingzhanghao = rootView.findViewById(id);
      if (bangdingzhanghao == null) {
        break missingId;
      }

      id = R.id.google_verify;
      SettingItem googleVerify = rootView.findViewById(id);
      if (googleVerify == null) {
        break missingId;
      }

      id = R.id.security;
      SettingItem security = rootView.findViewById(id);
      if (security == null) {
        break missingId;
      }

      id = R.id.security_verify;
      SettingItem securityVerify = rootView.findViewById(id);
      if (securityVerify == null) {
        break missingId;
      }

      // This is the only lookup of a different type: the title bar must be a TitleBarView, while
      // every other child in this layout is looked up as SettingItem.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xiugaimima;
      SettingItem xiugaimima = rootView.findViewById(id);
      if (xiugaimima == null) {
        break missingId;
      }

      return new SecuritySettingBinding((LinearLayout) rootView, authent, bangdingyinhangka,
          bangdingzhanghao, googleVerify, security, securityVerify, titleBar, xiugaimima);
    }
    // For example, if authent through security resolve but security_verify does not, id still
    // holds R.id.security_verify, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
