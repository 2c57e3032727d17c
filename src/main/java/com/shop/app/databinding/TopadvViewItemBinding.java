/*
 * Binds the topadv_view_item layout, whose LinearLayout root holds four ImageView children looked
 * up by chanpin, chanpin1, gridviewdata and gridviewdata1. The inflate methods produce the tree
 * and pass it to bind, which calls the private constructor only after all four lookups succeed;
 * otherwise it throws, naming the first missing id.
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

public final class TopadvViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chanpin;

  @NonNull
  public final ImageView chanpin1;

  @NonNull
  public final ImageView gridviewdata;

  @NonNull
  public final ImageView gridviewdata1;

  private TopadvViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chanpin,
      @NonNull ImageView chanpin1, @NonNull ImageView gridviewdata,
      @NonNull ImageView gridviewdata1) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.chanpin1 = chanpin1;
    this.gridviewdata = gridviewdata;
    this.gridviewdata1 = gridviewdata1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopadvViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopadvViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topadv_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopadvViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order chanpin, chanpin1, gridviewdata, gridviewdata1; if chanpin1 and
    // gridviewdata1 were both missing, the message names only chanpin1.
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
      ImageView gridviewdata = rootView.findViewById(id);
      if (gridviewdata == null) {
        break missingId;
      }

      id = R.id.gridviewdata1;
      ImageView gridviewdata1 = rootView.findViewById(id);
      if (gridviewdata1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a tree with another root type fails here with
      // ClassCastException.
      return new TopadvViewItemBinding((LinearLayout) rootView, chanpin, chanpin1, gridviewdata,
          gridviewdata1);
    }
    // The id left by the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
