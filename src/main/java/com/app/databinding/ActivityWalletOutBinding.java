/*
 * Gives typed, final references to the views of the activity_wallet_out layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds five child views
 * by id in a fixed order and gives them to the private constructor. If an id is absent, bind
 * throws instead of building a binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityWalletOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button go;

  @NonNull
  public final LinearLayout llTransferUser;

  @NonNull
  public final EditText newUserid;

  @NonNull
  public final EditText number;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityWalletOutBinding(@NonNull LinearLayout rootView, @NonNull Button go,
      @NonNull LinearLayout llTransferUser, @NonNull EditText newUserid, @NonNull EditText number,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.go = go;
    this.llTransferUser = llTransferUser;
    this.newUserid = newUserid;
    this.number = number;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so the returned binding wraps the layout's root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletOutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this labelled block by break skips the return; id then names the view that was not
    // found.
    missingId: {
      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      // The capital letter in the id survives the conversion: R.id.ll_transferUser maps to
      // llTransferUser.
      id = R.id.ll_transferUser;
      LinearLayout llTransferUser = rootView.findViewById(id);
      if (llTransferUser == null) {
        break missingId;
      }

      id = R.id.new_userid;
      EditText newUserid = rootView.findViewById(id);
      if (newUserid == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // Under the same id title_bar, this layout needs a TitleBarView, while
      // ActivityWalletNewBinding expects a RelativeLayout.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityWalletOutBinding((LinearLayout) rootView, go, llTransferUser, newUserid,
          number, titleBar);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
