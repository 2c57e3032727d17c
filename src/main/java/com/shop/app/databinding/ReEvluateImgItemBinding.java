/*
 * Wraps an inflated image item layout whose root is a RelativeLayout, exposing an image view and a
 * remove button as fields. Callers get an instance through one of the inflate overloads or through
 * bind. inflate creates the view tree and hands it to bind, which looks up both child views and
 * builds the object only when each one is found.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ReEvluateImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageButton removeBtn;

  private ReEvluateImgItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIv,
      @NonNull ImageButton removeBtn) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReEvluateImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReEvluateImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root rather
    // than the parent, and bind receives the view it casts; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.re_evluate_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReEvluateImgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      ImageButton removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      return new ReEvluateImgItemBinding((RelativeLayout) rootView, imageIv, removeBtn);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view, for
    // example remove_btn when the image view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
