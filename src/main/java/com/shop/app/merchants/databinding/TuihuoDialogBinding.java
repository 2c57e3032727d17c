/*
 * Connects the tuihuo_dialog layout to typed fields: an ImageView, a LinearLayout and a TextView
 * under a RelativeLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves all three children in a fixed order and builds the holder only when every
 * one is present, throwing with the first missing view's resource name otherwise.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class TuihuoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView submit;

  private TuihuoDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogClose,
      @NonNull LinearLayout popLayout, @NonNull TextView submit) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.popLayout = popLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuihuoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Using no parent means the root's layout_ attributes produce no LayoutParams until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuihuoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the attach step is controlled solely by the flag check
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tuihuo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuihuoDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The search runs dialog_close, pop_layout, then submit, with id updated before each. For
    // example, if pop_layout and submit are both missing, id still holds pop_layout when the block
    // exits.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast throws ClassCastException for any other
      // type.
      return new TuihuoDialogBinding((RelativeLayout) rootView, dialogClose, popLayout, submit);
    }
    // Resolving the ID to its full package:type/entry name makes the exception message identify
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
