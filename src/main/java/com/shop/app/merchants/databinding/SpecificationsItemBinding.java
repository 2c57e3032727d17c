/*
 * Connects the specifications_item layout to typed fields: a NoScrollGridView, an ImageView and a
 * title TextView, all children of a LinearLayout root. inflate builds the tree and passes the root
 * to bind. bind checks each view in turn and builds the holder only if all three are found, so
 * every public field is non-null once a holder exists.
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

import common.app.ui.view.NoScrollGridView;

public final class SpecificationsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView contentView;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView titleTextView;

  private SpecificationsItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView contentView, @NonNull ImageView open,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.open = open;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it, and the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.specifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificationsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step stores the ID before searching, so breaking from this block leaves id on the first
    // absent view. Content_view is checked before open and titleTextView.
    missingId: {
      id = R.id.content_view;
      NoScrollGridView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SpecificationsItemBinding((LinearLayout) rootView, contentView, open,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name rather than
    // returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
