/*
 * Holds the two image views and the TextView of an inflated regiongroup layout together with its
 * LinearLayout root. bind looks up cb, groupIcon and titleTextView in that order. The inflate
 * overloads reach bind only after inflating, so every instance has all three views resolved.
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

public final class RegiongroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cb;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView titleTextView;

  private RegiongroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView cb,
      @NonNull ImageView groupIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cb = cb;
    this.groupIcon = groupIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegiongroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegiongroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView on it throws.
    View root = inflater.inflate(R.layout.regiongroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegiongroupBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to that lookup. If groupIcon is missing, for
    // example, id is R.id.groupIcon and titleTextView is never searched for.
    missingId: {
      id = R.id.cb;
      ImageView cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.groupIcon;
      ImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RegiongroupBinding((LinearLayout) rootView, cb, groupIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers receive either a fully bound object or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
