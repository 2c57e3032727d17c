/*
 * Binds the since_item layout, whose root LinearLayout holds three text views for the dizhi,
 * mobile and name fields. Inflation passes the new view tree to bind. bind checks each of the
 * three IDs in turn and either builds the binding or throws naming the first ID not found.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class SinceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dizhiTextView;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Private: bind is the only caller and passes non-null views, keeping the NonNull promises on
   * the public fields.
   */
  private SinceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dizhiTextView,
      @NonNull TextView mobileTextView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.dizhiTextView = dizhiTextView;
    this.mobileTextView = mobileTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of here. When it is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.since_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is dizhiTextView, mobileTextView, nameTextView. If only the last is absent, id
    // ends as R.id.nameTextView and the message names it.
    missingId: {
      id = R.id.dizhiTextView;
      TextView dizhiTextView = rootView.findViewById(id);
      if (dizhiTextView == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      TextView mobileTextView = rootView.findViewById(id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new SinceItemBinding((LinearLayout) rootView, dizhiTextView, mobileTextView,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
