/*
 * Binds the collectionfragment1 layout, whose LinearLayout root holds a NoDataView and an included
 * sub-layout. bind finds both by id, then wraps the included view with ListviewdataBinding.bind,
 * so callers reach its children through a nested binding object rather than a raw view.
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

import common.app.databinding.ListviewdataBinding;
import common.app.my.view.NoDataView;

public final class Collectionfragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  /**
   * A nested binding, not a view; its root is the view found under the yes id.
   */
  @NonNull
  public final ListviewdataBinding yes;

  private Collectionfragment1Binding(@NonNull LinearLayout rootView, @NonNull NoDataView no,
      @NonNull ListviewdataBinding yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Collectionfragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Collectionfragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collectionfragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Collectionfragment1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      // Looked up as a plain View first, so the missing-id check here covers the include's root
      // before the nested bind runs.
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to ListviewdataBinding.bind; this block only
      // checks that the yes view exists.
      ListviewdataBinding binding_yes = ListviewdataBinding.bind(yes);

      return new Collectionfragment1Binding((LinearLayout) rootView, no, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
