/*
 * Binds the confirmorder_foot layout, a LinearLayout containing a RelativeLayout, a TextView and a
 * CheckBox. inflate loads the layout, attaches it only if asked, then calls bind. bind looks the
 * three children up under the root and builds the binding only when all are present; otherwise it
 * throws with the missing ID's name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ConfirmorderFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout invoiceRel;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final CheckBox isPrivate;

  private ConfirmorderFootBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout invoiceRel, @NonNull TextView invoiceType,
      @NonNull CheckBox isPrivate) {
    this.rootView = rootView;
    this.invoiceRel = invoiceRel;
    this.invoiceType = invoiceType;
    this.isPrivate = isPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.confirmorder_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run invoice_rel, invoice_type, then is_private. id is updated before each lookup, so
    // a break leaves the failing one in id.
    missingId: {
      id = R.id.invoice_rel;
      RelativeLayout invoiceRel = rootView.findViewById(id);
      if (invoiceRel == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = rootView.findViewById(id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.is_private;
      CheckBox isPrivate = rootView.findViewById(id);
      if (isPrivate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type ends in
      // ClassCastException instead of the missing-view error.
      return new ConfirmorderFootBinding((LinearLayout) rootView, invoiceRel, invoiceType,
          isPrivate);
    }
    // Resolves the integer ID to its resource name, so the NullPointerException message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
