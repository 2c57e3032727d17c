/*
 * Wraps a popup layout with a LinearLayout root containing two LinearLayout children, gouwuche and
 * productGohome. inflate produces the tree, and bind resolves both children by ID. bind constructs
 * the object only when both exist and otherwise throws with the missing ID's resource name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class SeachTypePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gouwuche;

  @NonNull
  public final LinearLayout productGohome;

  private SeachTypePopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gouwuche, @NonNull LinearLayout productGohome) {
    this.rootView = rootView;
    this.gouwuche = gouwuche;
    this.productGohome = productGohome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeachTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeachTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the popup's root; attaching
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.seach_type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeachTypePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gouwuche;
      LinearLayout gouwuche = rootView.findViewById(id);
      if (gouwuche == null) {
        break missingId;
      }

      id = R.id.product_gohome;
      LinearLayout productGohome = rootView.findViewById(id);
      if (productGohome == null) {
        break missingId;
      }

      return new SeachTypePopBinding((LinearLayout) rootView, gouwuche, productGohome);
    }
    // id holds whichever lookup failed; for instance, if gouwuche is found but productGohome is
    // not, the message names product_gohome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
