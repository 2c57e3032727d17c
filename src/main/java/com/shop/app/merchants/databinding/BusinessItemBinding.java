/*
 * Wraps the business_item layout, exposing its ImageView and two TextViews through final fields.
 * inflate produces the view tree and calls bind. bind checks img, sum and title in that order and
 * builds the binding only when all three are found.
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

public final class BusinessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  private BusinessItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView sum, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.sum = sum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_item, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast to work.
      return new BusinessItemBinding((LinearLayout) rootView, img, sum, title);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
