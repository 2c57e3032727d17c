/*
 * Holds direct references to the children of an inflated merchantfragment_item_item layout: one
 * image view and four text views under a LinearLayout root. The two inflate overloads inflate the
 * layout and hand the root to bind, which looks up each child by ID. The binding is built only
 * once all five are found, and any missing child aborts with a NullPointerException naming its
 * resource.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class MerchantfragmentItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guigeTextView;

  @NonNull
  public final ImageView imgImageView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numTextView;

  private MerchantfragmentItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guigeTextView, @NonNull ImageView imgImageView,
      @NonNull TextView moneyTextView, @NonNull TextView nameTextView,
      @NonNull TextView numTextView) {
    this.rootView = rootView;
    this.guigeTextView = guigeTextView;
    this.imgImageView = imgImageView;
    this.moneyTextView = moneyTextView;
    this.nameTextView = nameTextView;
    this.numTextView = numTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantfragmentItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantfragmentItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here because attachToRoot is false. The
    // explicit addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.merchantfragment_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantfragmentItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guigeTextView;
      TextView guigeTextView = rootView.findViewById(id);
      if (guigeTextView == null) {
        break missingId;
      }

      id = R.id.imgImageView;
      ImageView imgImageView = rootView.findViewById(id);
      if (imgImageView == null) {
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

      id = R.id.numTextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view whose root is some
      // other type throws ClassCastException after every child was found.
      return new MerchantfragmentItemItemBinding((LinearLayout) rootView, guigeTextView, imgImageView,
          moneyTextView, nameTextView, numTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
