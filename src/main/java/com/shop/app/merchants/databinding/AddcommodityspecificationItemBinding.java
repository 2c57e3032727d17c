/*
 * Wraps the addcommodityspecification_item layout, giving typed access to an ImageView, a TextView
 * and an EditText under a LinearLayout root. Each inflate call creates a new tree and binds it.
 * bind resolves the three views and fails on the first one that is absent.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class AddcommodityspecificationItemBinding implements ViewBinding {
  /**
   * The tree bind received; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText valueEditText;

  private AddcommodityspecificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView nameTextView,
      @NonNull EditText valueEditText) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.nameTextView = nameTextView;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddcommodityspecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddcommodityspecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.addcommodityspecification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddcommodityspecificationItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it identifies the missing view,
    // checked in the order deleteImageView, nameTextView, valueEditText.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = (ImageView) rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.valueEditText;
      EditText valueEditText = (EditText) rootView.findViewById(id);
      if (valueEditText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's top view is not a
      // LinearLayout.
      return new AddcommodityspecificationItemBinding((LinearLayout) rootView, deleteImageView,
          nameTextView, valueEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
