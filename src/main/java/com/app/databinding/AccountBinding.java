/*
 * Binds the account layout: a RelativeLayout root holding an account text, a delete image and a
 * round icon. inflate builds the layout detached, optionally adds it to the parent, then hands it
 * to bind. bind looks up each child by id and either returns a binding or throws naming the
 * missing view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.base.view.RoundImageView;

public final class AccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wxAccountListItemAccount;

  @NonNull
  public final ImageView wxAccountListItemAccountDel;

  @NonNull
  public final RoundImageView wxAccountListItemIco;

  private AccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wxAccountListItemAccount, @NonNull ImageView wxAccountListItemAccountDel,
      @NonNull RoundImageView wxAccountListItemIco) {
    this.rootView = rootView;
    this.wxAccountListItemAccount = wxAccountListItemAccount;
    this.wxAccountListItemAccountDel = wxAccountListItemAccountDel;
    this.wxAccountListItemIco = wxAccountListItemIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout's own root comes back. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first view not found. Full success
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.wx_account_list_item_account;
      TextView wxAccountListItemAccount = rootView.findViewById(id);
      if (wxAccountListItemAccount == null) {
        break missingId;
      }

      id = R.id.wx_account_list_item_account_del;
      ImageView wxAccountListItemAccountDel = rootView.findViewById(id);
      if (wxAccountListItemAccountDel == null) {
        break missingId;
      }

      id = R.id.wx_account_list_item_ico;
      RoundImageView wxAccountListItemIco = rootView.findViewById(id);
      if (wxAccountListItemIco == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new AccountBinding((RelativeLayout) rootView, wxAccountListItemAccount,
          wxAccountListItemAccountDel, wxAccountListItemIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes out as package:id/entry; for example, a missing icon gives a message ending
    // in id/wx_account_list_item_ico.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
