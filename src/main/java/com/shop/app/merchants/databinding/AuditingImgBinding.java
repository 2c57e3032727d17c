/*
 * Binds the auditing_img layout's NoScrollGridView and EditText to final fields. inflate builds
 * the view tree, and bind looks up both children by id and throws NullPointerException naming the
 * first one that is absent. Only when both are found does the private constructor store them with
 * the root.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;

public final class AuditingImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final EditText miaoshuEditText;

  private AuditingImgBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridviewimg, @NonNull EditText miaoshuEditText) {
    this.rootView = rootView;
    this.gridviewimg = gridviewimg;
    this.miaoshuEditText = miaoshuEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the layout's own root even when a parent is
    // given; the parent only supplies layout parameters until the explicit addView.
    View root = inflater.inflate(R.layout.auditing_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditingImgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridviewimg;
      // If gridviewimg is missing, miaoshuEditText is never looked up and the message names
      // gridviewimg.
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.miaoshuEditText;
      EditText miaoshuEditText = rootView.findViewById(id);
      if (miaoshuEditText == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout.
      return new AuditingImgBinding((LinearLayout) rootView, gridviewimg, miaoshuEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
