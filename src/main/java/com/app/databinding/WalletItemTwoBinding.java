/*
 * Wraps the wallet_item_two layout, a LinearLayout root with two text views, and holds both
 * children in final fields for direct access. Inflating always goes through bind, which checks
 * tv_shopping_voucher before tv_shopping_voucher_title and stops at the first one absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class WalletItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShoppingVoucher;

  @NonNull
  public final TextView tvShoppingVoucherTitle;

  private WalletItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShoppingVoucher, @NonNull TextView tvShoppingVoucherTitle) {
    this.rootView = rootView;
    this.tvShoppingVoucher = tvShoppingVoucher;
    this.tvShoppingVoucherTitle = tvShoppingVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is left to add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tv_shopping_voucher;
      // findViewById searches the root and all its descendants, so a child nested at any depth
      // below the root is found.
      TextView tvShoppingVoucher = rootView.findViewById(id);
      if (tvShoppingVoucher == null) {
        break missingId;
      }

      id = R.id.tv_shopping_voucher_title;
      TextView tvShoppingVoucherTitle = rootView.findViewById(id);
      if (tvShoppingVoucherTitle == null) {
        break missingId;
      }

      return new WalletItemTwoBinding((LinearLayout) rootView, tvShoppingVoucher,
          tvShoppingVoucherTitle);
    }
    // getResourceName returns the package:type/entry form, so if only tv_shopping_voucher_title is
    // absent the message ends in id/tv_shopping_voucher_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
