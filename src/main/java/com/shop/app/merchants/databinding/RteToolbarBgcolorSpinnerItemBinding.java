/*
 * Binds the rte_toolbar_bgcolor_spinner_item layout, a FrameLayout root holding a LinearLayout, a
 * plain View and a TextView. inflate creates the tree from the layout and hands it to bind, which
 * resolves the three children by ID in order. If one is absent, bind throws NullPointerException
 * with the resource name of the first absent ID; otherwise it returns an object whose final fields
 * point at those views.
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

public final class RteToolbarBgcolorSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipPacemaker;

  /**
   * Typed as plain View, so any kind of view carrying the spinner_color ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View spinnerColor;

  @NonNull
  public final TextView spinnerName;

  private RteToolbarBgcolorSpinnerItemBinding(@NonNull FrameLayout rootView,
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
  public static RteToolbarBgcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarBgcolorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.rte_toolbar_bgcolor_spinner_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarBgcolorSpinnerItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID being looked up; if chip_pacemaker exists but
    // spinner_color does not, the message names spinner_color and spinner_name is never checked.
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

      // Requires the root to be a FrameLayout; another type throws ClassCastException.
      return new RteToolbarBgcolorSpinnerItemBinding((FrameLayout) rootView, chipPacemaker,
          spinnerColor, spinnerName);
    }
    // Runs only after a break, converting the integer ID to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
