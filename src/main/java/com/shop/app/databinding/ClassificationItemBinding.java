/*
 * Binds the classification_item layout, finding two ImageViews and a TextView beneath a
 * LinearLayout root. Both inflate methods end in bind, which checks the three lookups in order and
 * builds the immutable holder only when all succeed.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ClassificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView goImageView;

  @NonNull
  public final TextView titleTextView;

  private ClassificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull ImageView goImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.goImageView = goImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: passing the parent only shapes the root's layout params, and attaching
    // here would make inflate return the parent.
    View root = inflater.inflate(R.layout.classification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view; for example, a missing goImageView
    // after a found deleteImageView reports goImageView.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.goImageView;
      ImageView goImageView = rootView.findViewById(id);
      if (goImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and a different root type throws
      // ClassCastException.
      return new ClassificationItemBinding((LinearLayout) rootView, deleteImageView, goImageView,
          titleTextView);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
