/*
 * Binds the dialog_wallet_qrcode layout: a LinearLayout root holding the TextView walletAddress,
 * the ImageView walletAddressQrcode, the Button walletCopyAddress and the ImageView walletQrClose.
 * The inflate overloads build the view tree and pass it to bind. bind checks all four ids in order
 * and creates the holder only when each is found. Otherwise it throws on the first gap.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogWalletQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final ImageView walletAddressQrcode;

  @NonNull
  public final Button walletCopyAddress;

  @NonNull
  public final ImageView walletQrClose;

  /**
   * Argument order matches the lookup order in bind. The two ImageView parameters could be swapped
   * without a compile error, which would bind the QR image and the close control to each other's
   * fields.
   */
  private DialogWalletQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView walletAddress, @NonNull ImageView walletAddressQrcode,
      @NonNull Button walletCopyAddress, @NonNull ImageView walletQrClose) {
    this.rootView = rootView;
    this.walletAddress = walletAddress;
    this.walletAddressQrcode = walletAddressQrcode;
    this.walletCopyAddress = walletCopyAddress;
    this.walletQrClose = walletQrClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here, since the inflater never attaches. The addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallet_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.wallet_address;
      TextView walletAddress = rootView.findViewById(id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.wallet_address_qrcode;
      ImageView walletAddressQrcode = rootView.findViewById(id);
      if (walletAddressQrcode == null) {
        break missingId;
      }

      id = R.id.wallet_copy_address;
      // The lookup is assigned to Button, so a view with this id of another class fails with
      // ClassCastException instead of reaching the missing-view branch.
      Button walletCopyAddress = rootView.findViewById(id);
      if (walletCopyAddress == null) {
        break missingId;
      }

      id = R.id.wallet_qr_close;
      ImageView walletQrClose = rootView.findViewById(id);
      if (walletQrClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of any other type fails here even after all
      // four children were found.
      return new DialogWalletQrcodeBinding((LinearLayout) rootView, walletAddress,
          walletAddressQrcode, walletCopyAddress, walletQrClose);
    }
    // Only the first missing view is reported. If wallet_address_qrcode and wallet_qr_close are
    // both absent, the message names wallet_address_qrcode, and wallet_copy_address and
    // wallet_qr_close are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
