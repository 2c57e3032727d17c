/*
 * Inflates or wraps the toast_view2 layout and exposes an ImageView (toastImg) and a TextView
 * (toastText) under a LinearLayout root. Both inflate overloads run through bind. bind checks the
 * two children in that order and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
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

public final class ToastView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastText;

  private ToastView2Binding(@NonNull LinearLayout rootView, @NonNull ImageView toastImg,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastImg = toastImg;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own LinearLayout root for bind, while the parent, if
    // any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.toast_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastView2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so toast_img may sit at any depth
      // below the LinearLayout root.
      id = R.id.toast_img;
      ImageView toastImg = rootView.findViewById(id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastView2Binding((LinearLayout) rootView, toastImg, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
