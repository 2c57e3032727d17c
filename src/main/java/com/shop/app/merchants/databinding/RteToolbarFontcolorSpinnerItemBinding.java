/*
 * Binds the rte_toolbar_fontcolor_spinner_item layout: a FrameLayout root with a LinearLayout, a
 * plain View and a TextView beneath it. inflate builds the tree and delegates to bind, which
 * resolves the three children by ID in a fixed order. The first lookup returning null stops bind,
 * which throws NullPointerException naming that ID. On success the object keeps final references
 * to all four views.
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

public final class RteToolbarFontcolorSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipPacemaker;

  /**
   * Declared as plain View, so this lookup never fails on type, whatever kind of view holds the
   * spinner_color ID.
   */
  @NonNull
  public final View spinnerColor;

  @NonNull
  public final TextView spinnerName;

  private RteToolbarFontcolorSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipPacemaker, @NonNull View spinnerColor,
      @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.chipPacemaker = chipPacemaker;
    this.spinnerColor = spinnerColor;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.rte_toolbar_fontcolor_spinner_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarFontcolorSpinnerItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves the failing ID in it; if only spinner_name is
    // absent, the first two lookups succeed and the message names spinner_name.
    int id;
    missingId: {
      id = R.id.chip_pacemaker;
      LinearLayout chipPacemaker = rootView.findViewById(id);
      if (chipPacemaker == null) {
        break missingId;
      }

      id = R.id.spinner_color;
      View spinnerColor = rootView.findViewById(id);
      if (spinnerColor == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      TextView spinnerName = rootView.findViewById(id);
      if (spinnerName == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; any other type throws ClassCastException.
      return new RteToolbarFontcolorSpinnerItemBinding((FrameLayout) rootView, chipPacemaker,
          spinnerColor, spinnerName);
    }
    // Only reached after a break; the numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
