/*
 * Binds the retreatlist_item layout, exposing ten typed children of a LinearLayout root: seven
 * TextViews, two ImageViews and one nested LinearLayout. inflate builds the view tree and passes
 * it to bind, which resolves each child by ID in a fixed order. The first lookup that returns null
 * ends the search, and bind throws NullPointerException naming that ID's resource. Each instance
 * holds final references, so callers set text or images on these fields rather than searching the
 * tree again.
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

public final class RetreatlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final ImageView shizhongImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  /**
   * A child LinearLayout with the ID view; it is distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView zhuangtaiTextView;

  private RetreatlistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImageView,
      @NonNull TextView moneyTextView, @NonNull TextView nameTextView,
      @NonNull TextView numTextView, @NonNull ImageView shizhongImageView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView,
      @NonNull TextView typeTextView, @NonNull LinearLayout view,
      @NonNull TextView zhuangtaiTextView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
    this.moneyTextView = moneyTextView;
    this.nameTextView = nameTextView;
    this.numTextView = numTextView;
    this.shizhongImageView = shizhongImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
    this.view = view;
    this.zhuangtaiTextView = zhuangtaiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetreatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetreatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root; otherwise it would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.retreatlist_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetreatlistItemBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break occurs it still names the failing
    // view; if the first four views exist but shizhongImageView does not, the message names
    // shizhongImageView.
    int id;
    missingId: {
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

      id = R.id.shizhongImageView;
      ImageView shizhongImageView = rootView.findViewById(id);
      if (shizhongImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = rootView.findViewById(id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById also returns the view itself when its own ID matches; here it must yield a
      // LinearLayout, or the assignment throws ClassCastException.
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zhuangtaiTextView;
      TextView zhuangtaiTextView = rootView.findViewById(id);
      if (zhuangtaiTextView == null) {
        break missingId;
      }

      // All ten children are confirmed non-null before construction, which is what lets the fields
      // carry @NonNull; the root cast requires a LinearLayout.
      return new RetreatlistItemBinding((LinearLayout) rootView, imgImageView, moneyTextView,
          nameTextView, numTextView, shizhongImageView, timeTextView, titleTextView, typeTextView,
          view, zhuangtaiTextView);
    }
    // Only reached via break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
