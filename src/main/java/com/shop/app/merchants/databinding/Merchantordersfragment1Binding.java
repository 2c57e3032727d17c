/*
 * Binds the merchantordersfragment1 layout, whose LinearLayout root holds a NoDataView and a child
 * view that is itself wrapped in a ListviewdataBinding from the common module. inflate delegates
 * to bind, which finds both children by ID before building the binding, so the nested binding is
 * created only once its root view exists.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.databinding.ListviewdataBinding;
import common.app.my.view.NoDataView;

public final class Merchantordersfragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final ListviewdataBinding yes;

  private Merchantordersfragment1Binding(@NonNull LinearLayout rootView, @NonNull NoDataView no,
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
  public static Merchantordersfragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Merchantordersfragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchantordersfragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Merchantordersfragment1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      // Looked up as a plain View because only its ID is checked here; the type of the nested
      // layout is left to ListviewdataBinding.bind.
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      // Only the found child view is passed on, not rootView, so the nested binding is anchored at
      // that child.
      ListviewdataBinding binding_yes = ListviewdataBinding.bind(yes);

      return new Merchantordersfragment1Binding((LinearLayout) rootView, no, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
