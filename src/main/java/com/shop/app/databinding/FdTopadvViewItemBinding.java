/*
 * Binds the fd_topadv_view_item layout to three ImageView fields, chanpin, chanpin1 and
 * gridviewdata, under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds the three images in turn and throws on the first one absent, so a
 * returned binding has all three.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class FdTopadvViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chanpin;

  @NonNull
  public final ImageView chanpin1;

  @NonNull
  public final ImageView gridviewdata;

  private FdTopadvViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chanpin,
      @NonNull ImageView chanpin1, @NonNull ImageView gridviewdata) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.chanpin1 = chanpin1;
    this.gridviewdata = gridviewdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdTopadvViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdTopadvViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens inside the inflater; a given parent only sets the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fd_topadv_view_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdTopadvViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each search, a break carries the id of the view that was not
    // found. With chanpin present and chanpin1 missing, the message names chanpin1 and
    // gridviewdata is never searched.
    missingId: {
      id = R.id.chanpin;
      ImageView chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.chanpin1;
      ImageView chanpin1 = rootView.findViewById(id);
      if (chanpin1 == null) {
        break missingId;
      }

      id = R.id.gridviewdata;
      // gridviewdata is typed ImageView, so a view with this id of any other kind fails with
      // ClassCastException on assignment.
      ImageView gridviewdata = rootView.findViewById(id);
      if (gridviewdata == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FdTopadvViewItemBinding((LinearLayout) rootView, chanpin, chanpin1, gridviewdata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
