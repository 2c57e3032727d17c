/*
 * Binds the confirmorder_foot_new layout, a LinearLayout root with the invoice_rel, invoice_type
 * and is_private IDs also bound by ConfirmorderFootBinding, plus the RelativeLayout rlQuan and the
 * TextView tvQuanName. inflate loads the layout, attaches it only when asked, and passes the root
 * to bind. bind resolves all five children before it constructs the instance. Callers therefore
 * get every field non-null, or an exception naming the first absent view.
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

public final class ConfirmorderFootNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout invoiceRel;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final CheckBox isPrivate;

  @NonNull
  public final RelativeLayout rlQuan;

  @NonNull
  public final TextView tvQuanName;

  private ConfirmorderFootNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout invoiceRel, @NonNull TextView invoiceType, @NonNull CheckBox isPrivate,
      @NonNull RelativeLayout rlQuan, @NonNull TextView tvQuanName) {
    this.rootView = rootView;
    this.invoiceRel = invoiceRel;
    this.invoiceType = invoiceType;
    this.isPrivate = isPrivate;
    this.rlQuan = rlQuan;
    this.tvQuanName = tvQuanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderFootNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderFootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; attaching is the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirmorder_foot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderFootNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in a fixed order, each assigning id first. A break therefore leaves id
    // naming the first missing view: tvQuanName, for example, when the other four exist.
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

      id = R.id.rlQuan;
      RelativeLayout rlQuan = rootView.findViewById(id);
      if (rlQuan == null) {
        break missingId;
      }

      id = R.id.tvQuanName;
      TextView tvQuanName = rootView.findViewById(id);
      if (tvQuanName == null) {
        break missingId;
      }

      // Reached only when all five were found; the cast requires the root to be a LinearLayout.
      return new ConfirmorderFootNewBinding((LinearLayout) rootView, invoiceRel, invoiceType,
          isPrivate, rlQuan, tvQuanName);
    }
    // Turns the stored integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
