/*
 * Binds the custom_full_port layout, exposing its RelativeLayout root, the ImageView btnBack and
 * the nested RelativeLayout loginTopbar. Callers reach bind either directly or through the inflate
 * overloads. bind checks each child in turn, btn_back then login_topbar, and constructs the holder
 * only if both are present. Otherwise it throws naming the first absent one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class CustomFullPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout loginTopbar;

  private CustomFullPortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout loginTopbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loginTopbar = loginTopbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if any, only supplies layout
    // params, and a true attachToParent with a null parent cannot reach a successful addView.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.login_topbar;
      // findViewById also checks the view it is called on. If the root itself carried
      // login_topbar, the same object would be returned here and stored both as root and as
      // loginTopbar.
      RelativeLayout loginTopbar = rootView.findViewById(id);
      if (loginTopbar == null) {
        break missingId;
      }

      return new CustomFullPortBinding((RelativeLayout) rootView, btnBack, loginTopbar);
    }
    // Only a break reaches here, so id always holds a looked-up id. If btn_back is found but
    // login_topbar is not, the message names login_topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
