/*
 * Gives direct access to the CheckBox and TextView inside an inflated regionchild layout whose
 * root is a LinearLayout. The inflate overloads inflate the layout and call bind, which finds
 * cbCheckBox and then childTextView and builds the binding only when both exist.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class RegionchildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final TextView childTextView;

  /**
   * Private, so every instance passes through bind and holds non-null views.
   */
  private RegionchildBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckBox,
      @NonNull TextView childTextView) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.childTextView = childTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns this row's root; attaching, if asked for, happens
    // through addView on the non-null parent.
    View root = inflater.inflate(R.layout.regionchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionchildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbCheckBox;
      CheckBox cbCheckBox = rootView.findViewById(id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.childTextView;
      TextView childTextView = rootView.findViewById(id);
      if (childTextView == null) {
        break missingId;
      }

      return new RegionchildBinding((LinearLayout) rootView, cbCheckBox, childTextView);
    }
    // Turns the failing numeric ID into its full resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
