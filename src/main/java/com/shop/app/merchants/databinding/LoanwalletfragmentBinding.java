/*
 * Binds the loanwalletfragment layout, a LinearLayout holding a NoDataView and an included layout
 * with ID yes. bind resolves both and wraps the included view in its own ListviewdataBinding, so
 * the nested views are reached through the yes field.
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

public final class LoanwalletfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  /**
   * A nested binding built by ListviewdataBinding.bind from the view with ID yes, not the view
   * itself.
   */
  @NonNull
  public final ListviewdataBinding yes;

  private LoanwalletfragmentBinding(@NonNull LinearLayout rootView, @NonNull NoDataView no,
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
  public static LoanwalletfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanwalletfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loanwalletfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanwalletfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      // Looked up as a plain View since only its binding is kept; a null here exits before
      // ListviewdataBinding.bind is called.
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates out unchanged rather than through
      // the missing-ID path below.
      ListviewdataBinding binding_yes = ListviewdataBinding.bind(yes);

      return new LoanwalletfragmentBinding((LinearLayout) rootView, no, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
