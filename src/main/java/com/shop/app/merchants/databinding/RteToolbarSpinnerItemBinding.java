/*
 * Connects the rte_toolbar_spinner_item layout to typed fields. Either inflate method builds the
 * view tree and passes its root to bind, which looks up both child views by ID and keeps them with
 * the root in one immutable holder. Callers can also call bind directly on a view they already
 * have, then read chipPacemaker, spinnerName and getRoot.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

/**
 * Holds no state beyond the final references set once by the private constructor, so a holder
 * exists only after every required view was found.
 */
public final class RteToolbarSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipPacemaker;

  @NonNull
  public final TextView spinnerName;

  private RteToolbarSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipPacemaker, @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.chipPacemaker = chipPacemaker;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done by hand below. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.rte_toolbar_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarSpinnerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Views are searched in field order, chip_pacemaker first, so if both are absent the message
    // names chip_pacemaker.
    missingId: {
      id = R.id.chip_pacemaker;
      LinearLayout chipPacemaker = rootView.findViewById(id);
      if (chipPacemaker == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      TextView spinnerName = rootView.findViewById(id);
      if (spinnerName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new RteToolbarSpinnerItemBinding((FrameLayout) rootView, chipPacemaker, spinnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
