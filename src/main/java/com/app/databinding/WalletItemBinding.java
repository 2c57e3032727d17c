/*
 * Binds the wallet_item layout: a LinearLayout root exposed both by getRoot and as jifen, plus two
 * TextViews, key and value. inflate creates the tree and calls bind. bind takes jifen from the
 * root, looks up key and then value by id, and throws a NullPointerException naming the first one
 * missing.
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

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final LinearLayout jifen;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout jifen,
      @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.jifen = jifen;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No lookup is needed, so id is still unassigned here; that compiles because every break
      // below follows an assignment to id. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout jifen = (LinearLayout) rootView;

      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as jifen, so both fields refer to one view.
      return new WalletItemBinding((LinearLayout) rootView, jifen, key, value);
    }
    // id holds R.id.key or R.id.value, whichever lookup failed first, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
