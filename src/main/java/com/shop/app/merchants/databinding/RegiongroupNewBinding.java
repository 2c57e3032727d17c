/*
 * Wraps the regiongroup_new layout so callers reach its five child views through typed final
 * fields instead of repeated lookups. A caller either uses inflate, which builds the view tree and
 * passes it to bind, or calls bind on a tree it already holds. bind looks up each child by ID and
 * stops at the first one it cannot find, throwing with that ID's resource name. The resulting
 * object keeps fixed references, and getRoot returns the outer LinearLayout.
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

public final class RegiongroupNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cb;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final NoScrollGridView yunCity;

  private RegiongroupNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cb,
      @NonNull ImageView groupIcon, @NonNull TextView titleTextView,
      @NonNull LinearLayout topView, @NonNull NoScrollGridView yunCity) {
    this.rootView = rootView;
    this.cb = cb;
    this.groupIcon = groupIcon;
    this.titleTextView = titleTextView;
    this.topView = topView;
    this.yunCity = yunCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegiongroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegiongroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; any parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.regiongroup_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegiongroupNewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just tried, so after a break it names the absent view;
    // if cb and groupIcon resolve but titleTextView does not, the message names titleTextView.
    int id;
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

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yun_city;
      NoScrollGridView yunCity = rootView.findViewById(id);
      if (yunCity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new RegiongroupNewBinding((LinearLayout) rootView, cb, groupIcon, titleTextView,
          topView, yunCity);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
