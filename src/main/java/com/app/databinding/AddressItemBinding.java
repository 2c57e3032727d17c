/*
 * Binds the address_item layout to six typed child views under a LinearLayout root. inflate
 * creates the tree and forwards it to bind. bind finds the children in declaration order and
 * constructs the binding only when every one exists, so callers can use the fields without null
 * checks.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  /**
   * A CheckBox, so its checked state can be read or set directly; the other five children are
   * TextViews.
   */
  @NonNull
  public final CheckBox defaultAdrr;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * Reached only from bind, after all six lookups return non-null.
   */
  private AddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull CheckBox defaultAdrr, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull TextView mobile, @NonNull TextView name) {
    this.rootView = rootView;
    this.area = area;
    this.defaultAdrr = defaultAdrr;
    this.delete = delete;
    this.edit = edit;
    this.mobile = mobile;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the item's root, then attaches by hand
    // only if asked.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, a layout lacking
    // default_adrr stops after area is found and reports default_adrr.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.default_adrr;
      CheckBox defaultAdrr = rootView.findViewById(id);
      if (defaultAdrr == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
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

      // Because the cast comes after the lookups, a root that is not a LinearLayout is detected
      // only when all six children are present.
      return new AddressItemBinding((LinearLayout) rootView, area, defaultAdrr, delete, edit,
          mobile, name);
    }
    // Full resource name of the missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
