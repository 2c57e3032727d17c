/*
 * Binds the loanwallet_item layout, a LinearLayout row of five text views: desc, inout, number,
 * time and type. inflate builds the row and bind finds all five by ID, failing on the first absent
 * one. Afterwards the fields give direct access without further tree searches.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class LoanwalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView inout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private LoanwalletItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView inout, @NonNull TextView number, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.desc = desc;
    this.inout = inout;
    this.number = number;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanwalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanwalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row root. The parent, when given,
    // only provides layout parameters until the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.loanwallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanwalletItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run desc, inout, number, time, type, and id always holds the ID of the lookup that
    // failed. For example, a row lacking both time and type reports time.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.inout;
      TextView inout = rootView.findViewById(id);
      if (inout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new LoanwalletItemBinding((LinearLayout) rootView, desc, inout, number, time, type);
    }
    // Turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
