/*
 * Wraps the wallet_out_history_item layout, a LinearLayout root with seven text views, and exposes
 * each as a final field. Callers either inflate through one of the overloads or hand an existing
 * view tree to bind. bind resolves the seven ids in a fixed order from copy_hash to wallet_to. An
 * instance is built only after every lookup succeeds, so no field is left null.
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

public final class WalletOutHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyHash;

  @NonNull
  public final TextView walletFrom;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletNum;

  @NonNull
  public final TextView walletStatus;

  @NonNull
  public final TextView walletTime;

  @NonNull
  public final TextView walletTo;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is checked before it
   * is set.
   */
  private WalletOutHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView copyHash,
      @NonNull TextView walletFrom, @NonNull TextView walletName, @NonNull TextView walletNum,
      @NonNull TextView walletStatus, @NonNull TextView walletTime, @NonNull TextView walletTo) {
    this.rootView = rootView;
    this.copyHash = copyHash;
    this.walletFrom = walletFrom;
    this.walletName = walletName;
    this.walletNum = walletNum;
    this.walletStatus = walletStatus;
    this.walletTime = walletTime;
    this.walletTo = walletTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOutHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout parameters for that
    // parent, while the call still returns the row's own root view.
    View root = inflater.inflate(R.layout.wallet_out_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Each call repeats all seven tree
   * searches, so keeping the returned instance avoids redoing them.
   */
  @NonNull
  public static WalletOutHistoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.copy_hash;
      TextView copyHash = rootView.findViewById(id);
      if (copyHash == null) {
        break missingId;
      }

      id = R.id.wallet_from;
      TextView walletFrom = rootView.findViewById(id);
      if (walletFrom == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = rootView.findViewById(id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_num;
      TextView walletNum = rootView.findViewById(id);
      if (walletNum == null) {
        break missingId;
      }

      id = R.id.wallet_status;
      TextView walletStatus = rootView.findViewById(id);
      if (walletStatus == null) {
        break missingId;
      }

      id = R.id.wallet_time;
      TextView walletTime = rootView.findViewById(id);
      if (walletTime == null) {
        break missingId;
      }

      id = R.id.wallet_to;
      TextView walletTo = rootView.findViewById(id);
      if (walletTo == null) {
        break missingId;
      }

      return new WalletOutHistoryItemBinding((LinearLayout) rootView, copyHash, walletFrom,
          walletName, walletNum, walletStatus, walletTime, walletTo);
    }
    // Example: a row lacking wallet_status passes the first four lookups and breaks with id set to
    // R.id.wallet_status, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
