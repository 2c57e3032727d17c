/*
 * Binds the mommoditymanagementfragment1 layout, a LinearLayout root with a NoDataView child and a
 * second child wrapped in a nested ListviewdataBinding. Callers get an instance from inflate,
 * which inflates and delegates, or from bind on an existing view. bind checks both IDs in turn and
 * reports the first one absent.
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

public final class Mommoditymanagementfragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final ListviewdataBinding yes;

  private Mommoditymanagementfragment1Binding(@NonNull LinearLayout rootView,
      @NonNull NoDataView no, @NonNull ListviewdataBinding yes) {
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
  public static Mommoditymanagementfragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mommoditymanagementfragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself; attachToParent triggers a separate addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mommoditymanagementfragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mommoditymanagementfragment1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      // Runs only after the lookup succeeded, and any exception raised inside the nested bind
      // propagates unchanged to the caller.
      ListviewdataBinding binding_yes = ListviewdataBinding.bind(yes);

      return new Mommoditymanagementfragment1Binding((LinearLayout) rootView, no, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
