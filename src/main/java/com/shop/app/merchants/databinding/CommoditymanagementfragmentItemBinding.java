/*
 * Binds the commoditymanagementfragment_item layout, whose six children include a CheckBox
 * alongside an ImageView and four TextViews. inflate creates the tree and calls bind. bind finds
 * the children in field order and throws NullPointerException with the resource name of the first
 * one that is missing. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class CommoditymanagementfragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  @NonNull
  public final TextView kucunTextView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Held as a CheckBox, so its checked state can be read and set directly through the binding.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView yishouTextView;

  private CommoditymanagementfragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgImageView, @NonNull TextView kucunTextView,
      @NonNull TextView moneyTextView, @NonNull TextView nameTextView,
      @NonNull CheckBox selectCheckBox, @NonNull TextView yishouTextView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
    this.kucunTextView = kucunTextView;
    this.moneyTextView = moneyTextView;
    this.nameTextView = nameTextView;
    this.selectCheckBox = selectCheckBox;
    this.yishouTextView = yishouTextView;
  }

  /**
   * Uses a covariant LinearLayout return type; the object returned is the one bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditymanagementfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditymanagementfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root; attaching follows only when
    // requested.
    View root = inflater.inflate(R.layout.commoditymanagementfragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditymanagementfragmentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgImageView;
      ImageView imgImageView = rootView.findViewById(id);
      if (imgImageView == null) {
        break missingId;
      }

      id = R.id.kucunTextView;
      TextView kucunTextView = rootView.findViewById(id);
      if (kucunTextView == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // If the selectCheckBox id belongs to a view that is not a CheckBox, this assignment throws
      // ClassCastException instead of the missing-view error.
      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.yishouTextView;
      TextView yishouTextView = rootView.findViewById(id);
      if (yishouTextView == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned views.
      return new CommoditymanagementfragmentItemBinding((LinearLayout) rootView, imgImageView,
          kucunTextView, moneyTextView, nameTextView, selectCheckBox, yishouTextView);
    }
    // id holds the id of the failed lookup. For instance, a root without selectCheckBox passes
    // four checks, and the message names selectCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
