/*
 * Binds the choiceaddress_item layout: a LinearLayout root with three TextViews, a CheckBox, a
 * plain View and a nested LinearLayout, each found by id. inflate produces the tree, and bind
 * looks the six views up in field order, stopping at the first missing one with a
 * NullPointerException that names it. The resulting holder exposes each view as a final public
 * field tied to that one tree.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ChoiceaddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final CheckBox defaultAdrr;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * Held as a plain View, so any widget type under the xian id satisfies the lookup.
   */
  @NonNull
  public final View xian;

  @NonNull
  public final LinearLayout xuanze;

  /**
   * Private, so only bind creates instances, after all six children were found.
   */
  private ChoiceaddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull CheckBox defaultAdrr, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull View xian, @NonNull LinearLayout xuanze) {
    this.rootView = rootView;
    this.area = area;
    this.defaultAdrr = defaultAdrr;
    this.mobile = mobile;
    this.name = name;
    this.xian = xian;
    this.xuanze = xuanze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceaddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceaddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choiceaddress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceaddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order area, default_adrr, mobile, name, xian, xuanze. If both mobile and
    // xuanze are absent, only mobile is reported, because the block breaks at the first null.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      // Must be a CheckBox or subclass; a different widget type throws ClassCastException here
      // rather than reaching the missing-id path.
      id = R.id.default_adrr;
      CheckBox defaultAdrr = rootView.findViewById(id);
      if (defaultAdrr == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.xuanze;
      LinearLayout xuanze = rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      // All six children were found; only the root type is still unchecked, and this cast enforces
      // it.
      return new ChoiceaddressItemBinding((LinearLayout) rootView, area, defaultAdrr, mobile, name,
          xian, xuanze);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
