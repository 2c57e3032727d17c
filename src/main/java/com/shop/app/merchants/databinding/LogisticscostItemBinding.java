/*
 * Wraps one inflated logisticscost_item layout, a LinearLayout root holding two image views, two
 * text views and two further LinearLayouts, and exposes each child as a final field so callers
 * skip repeated findViewById calls. Instances come only from bind, either directly on an existing
 * view or through the inflate overloads, which inflate the layout and then delegate to bind. bind
 * resolves every child up front, so a constructed binding never holds a null view. A layout
 * lacking any expected ID fails at once with an exception naming that ID.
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

public final class LogisticscostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final LinearLayout editLinearLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private LogisticscostItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView detailTextView,
      @NonNull LinearLayout edit, @NonNull ImageView editImageView,
      @NonNull LinearLayout editLinearLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.detailTextView = detailTextView;
    this.edit = edit;
    this.editImageView = editImageView;
    this.editLinearLayout = editLinearLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticscostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticscostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.logisticscost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticscostItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the last ID tried, so the message names the first missing view in lookup order; a layout
    // without detailTextView reports that ID even if later ones are also absent.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = rootView.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.editLinearLayout;
      LinearLayout editLinearLayout = rootView.findViewById(id);
      if (editLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LogisticscostItemBinding((LinearLayout) rootView, deleteImageView, detailTextView,
          edit, editImageView, editLinearLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
