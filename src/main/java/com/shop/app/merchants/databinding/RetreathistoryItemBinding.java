/*
 * Binds the retreathistory_item layout, giving typed access to its LinearLayout root, three
 * TextViews, an ImageView and a NoScrollGridView. Callers get an instance from inflate, which
 * builds the views from the layout and then calls bind, or from bind on an existing tree. bind
 * resolves the five children one by one and throws NullPointerException with the resource name of
 * the first absent one. Nothing is cached between calls: every bind call performs fresh lookups
 * and returns a new object.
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

public final class RetreathistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  private RetreathistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull NoScrollGridView gridview,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.gridview = gridview;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetreathistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is not attached anywhere and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetreathistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the returned View is the layout root and not parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.retreathistory_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetreathistoryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it on the failing ID, so the error names
    // descTextView, gridview, iconImageView, nameTextView or timeTextView, whichever is first
    // absent in that order.
    int id;
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The result must be a NoScrollGridView; findViewById's generic return is cast to the
      // variable type, so a view of another type under this ID throws ClassCastException.
      NoScrollGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RetreathistoryItemBinding((LinearLayout) rootView, descTextView, gridview,
          iconImageView, nameTextView, timeTextView);
    }
    // Runs only after a break; the integer ID becomes a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
