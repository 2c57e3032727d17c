/*
 * Binds the wallet_history_new_item layout, exposing five TextViews (inout, remark, time, type,
 * yue) and a LinearLayout, yueLin, under a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind looks up each child in field order and returns an instance only when all six
 * are present. A missing view stops the search and raises a NullPointerException naming its id.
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

public final class WalletHistoryNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView yue;

  /**
   * Unlike the root, yueLin is a child LinearLayout found by its own id.
   */
  @NonNull
  public final LinearLayout yueLin;

  private WalletHistoryNewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView inout,
      @NonNull TextView remark, @NonNull TextView time, @NonNull TextView type,
      @NonNull TextView yue, @NonNull LinearLayout yueLin) {
    this.rootView = rootView;
    this.inout = inout;
    this.remark = remark;
    this.time = time;
    this.type = type;
    this.yue = yue;
    this.yueLin = yueLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHistoryNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHistoryNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the layout's LinearLayout for bind; attaching, if asked, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_history_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHistoryNewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first absent view in the order inout, remark, time, type, yue, yue_lin is the one
    // reported; later views are not searched.
    missingId: {
      id = R.id.inout;
      TextView inout = rootView.findViewById(id);
      if (inout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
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

      id = R.id.yue;
      TextView yue = rootView.findViewById(id);
      if (yue == null) {
        break missingId;
      }

      id = R.id.yue_lin;
      LinearLayout yueLin = rootView.findViewById(id);
      if (yueLin == null) {
        break missingId;
      }

      // Five arguments share the TextView type, so their order must follow the constructor's
      // parameters or the fields would point at the wrong views.
      return new WalletHistoryNewItemBinding((LinearLayout) rootView, inout, remark, time, type,
          yue, yueLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
