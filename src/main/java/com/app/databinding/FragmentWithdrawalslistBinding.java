/*
 * Binds a layout whose root LinearLayout holds two included sub-layouts and exposes each as its
 * own nested binding rather than as a raw view. Both inflate overloads lead into bind, which finds
 * each include's container by ID and passes it to that sub-layout's bind. Both nested bindings are
 * therefore complete before this object is built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.databinding.HasNoDataBinding;

public final class FragmentWithdrawalslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the child with ID data, not the view itself.
   */
  @NonNull
  public final WithdrawalslistdataBinding data;

  @NonNull
  public final HasNoDataBinding nodata;

  private FragmentWithdrawalslistBinding(@NonNull LinearLayout rootView,
      @NonNull WithdrawalslistdataBinding data, @NonNull HasNoDataBinding nodata) {
    this.rootView = rootView;
    this.data = data;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching, if asked for, happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_withdrawalslist, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalslistBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.data;
      View data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }
      // The nested bind runs before nodata is looked up, so any exception it raises surfaces
      // first, even if nodata is also missing.
      WithdrawalslistdataBinding binding_data = WithdrawalslistdataBinding.bind(data);

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      return new FragmentWithdrawalslistBinding((LinearLayout) rootView, binding_data,
          binding_nodata);
    }
    // id here is data or nodata, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
