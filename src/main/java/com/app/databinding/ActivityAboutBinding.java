package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final LinearLayout bugSubmit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCheckVer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final LinearLayout xieyi;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVer,
      @NonNull LinearLayout bugSubmit, @NonNull ImageView ivLogo, @NonNull LinearLayout llCheckVer,
      @NonNull TextView privacyPolicy, @NonNull TitleBarView titleBar,
      @NonNull TextView tvCopyright, @NonNull LinearLayout xieyi) {
    this.rootView = rootView;
    this.appVer = appVer;
    this.bugSubmit = bugSubmit;
    this.ivLogo = ivLogo;
    this.llCheckVer = llCheckVer;
    this.privacyPolicy = privacyPolicy;
    this.titleBar = titleBar;
    this.tvCopyright = tvCopyright;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so the view returned by inflate is always the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_ver, bug_submit, iv_logo, ll_check_ver, privacyPolicy,
    // title_bar, tv_copyright, xieyi. If both title_bar and xieyi are absent, the error names
    // title_bar.
    missingId: {
      id = R.id.app_ver;
      TextView appVer = rootView.findViewById(id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.bug_submit;
      LinearLayout bugSubmit = rootView.findViewById(id);
      if (bugSubmit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_check_ver;
      LinearLayout llCheckVer = rootView.findViewById(id);
      if (llCheckVer == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById's result is cast to the declared type on assignment. A view that exists under
      // this id but is not a TitleBarView therefore throws ClassCastException instead of reporting
      // a missing id.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.xieyi;
      LinearLayout xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, appVer, bugSubmit, ivLogo, llCheckVer,
          privacyPolicy, titleBar, tvCopyright, xieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
