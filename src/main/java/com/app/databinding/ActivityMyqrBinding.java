/*
 * Gives typed access to the views of the activity_myqr layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up seven views by id and hands them, with the
 * root, to the private constructor. If any view is missing, a NullPointerException is thrown
 * instead of returning a half-filled binding, and afterwards the instance only holds those view
 * references.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.RoundImageView;
import common.app.ui.view.TitleBarView;

public final class ActivityMyqrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qrSuggest;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityMyqrBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView head,
      @NonNull TextView name, @NonNull TextView qrSuggest, @NonNull ImageView qrcode,
      @NonNull Button saveBtn, @NonNull Button shareBtn, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.head = head;
    this.name = name;
    this.qrSuggest = qrSuggest;
    this.qrcode = qrcode;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it, but attach is always
    // false here. With true, LayoutInflater would return parent rather than the inflated root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_myqr, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException;
      // the one-argument overload passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyqrBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.head;
      RoundImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qr_suggest;
      TextView qrSuggest = rootView.findViewById(id);
      if (qrSuggest == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new ActivityMyqrBinding((LinearLayout) rootView, head, name, qrSuggest, qrcode,
          saveBtn, shareBtn, titleBar);
    }
    // Only a break reaches here, so id still holds the last id tried. For example, if qr_suggest
    // is absent, head and name are found, id is left as R.id.qr_suggest, and the message ends with
    // that resource's name in the package:id/qr_suggest form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
