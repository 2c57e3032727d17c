/*
 * Wraps the item_shaixuan_pop_gv layout, whose root is a FrameLayout holding a CheckBox and an
 * ImageView. inflate creates the tree and bind resolves both children by id, so callers get typed
 * references or an exception naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemShaixuanPopGvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBoxPinpai;

  @NonNull
  public final ImageView imagePinpai;

  private ItemShaixuanPopGvBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBoxPinpai, @NonNull ImageView imagePinpai) {
    this.rootView = rootView;
    this.checkBoxPinpai = checkBoxPinpai;
    this.imagePinpai = imagePinpai;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShaixuanPopGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShaixuanPopGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shaixuan_pop_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShaixuanPopGvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // check_box_pinpai is tried before image_pinpai, so if both are absent the message names
    // check_box_pinpai.
    missingId: {
      id = R.id.check_box_pinpai;
      // If the id is found on a view of another class, the cast to CheckBox throws
      // ClassCastException rather than the missing-view error.
      CheckBox checkBoxPinpai = (CheckBox) rootView.findViewById(id);
      if (checkBoxPinpai == null) {
        break missingId;
      }

      id = R.id.image_pinpai;
      ImageView imagePinpai = (ImageView) rootView.findViewById(id);
      if (imagePinpai == null) {
        break missingId;
      }

      return new ItemShaixuanPopGvBinding((FrameLayout) rootView, checkBoxPinpai, imagePinpai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
