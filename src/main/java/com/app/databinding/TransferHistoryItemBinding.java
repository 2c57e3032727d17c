/*
 * Binds the transfer_history_item layout, whose root is a LinearLayout, and exposes fourteen
 * public view fields. Thirteen of them are found by id, and llItme is the root itself. Both
 * inflate overloads delegate to bind. bind looks up each child in field order, stops at the first
 * absent one and throws a NullPointerException with its resource name. A returned instance
 * therefore has every field non-null, and getRoot() and llItme refer to one object.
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

public final class TransferHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView cRemark;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * Holds the same LinearLayout as the private rootView rather than a separately found child.
   */
  @NonNull
  public final LinearLayout llItme;

  @NonNull
  public final TextView myuser;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView poundage;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView toBank;

  @NonNull
  public final TextView toUser;

  @NonNull
  public final TextView wTime;

  private TransferHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bank,
      @NonNull TextView cRemark, @NonNull Button cancelBtn, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout llItme, @NonNull TextView myuser, @NonNull TextView number,
      @NonNull TextView poundage, @NonNull TextView receive, @NonNull TextView remark,
      @NonNull ImageView statusImg, @NonNull TextView toBank, @NonNull TextView toUser,
      @NonNull TextView wTime) {
    this.rootView = rootView;
    this.bank = bank;
    this.cRemark = cRemark;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.llItme = llItme;
    this.myuser = myuser;
    this.number = number;
    this.poundage = poundage;
    this.receive = receive;
    this.remark = remark;
    this.statusImg = statusImg;
    this.toBank = toBank;
    this.toUser = toUser;
    this.wTime = wTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes root the inflated LinearLayout, which bind's casts rely on; the
    // parent is used only for LayoutParams until addView below.
    View root = inflater.inflate(R.layout.transfer_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The views are checked in field order and the first missing one is reported: if statusImg and
    // w_time are both absent, the message names statusImg.
    missingId: {
      id = R.id.bank;
      TextView bank = rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.c_remark;
      TextView cRemark = rootView.findViewById(id);
      if (cRemark == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      // llItme comes from the root itself rather than from a lookup, so it cannot be missing and
      // id is left unchanged; the cast throws ClassCastException if bind receives a root that is
      // not a LinearLayout.
      LinearLayout llItme = (LinearLayout) rootView;

      id = R.id.myuser;
      TextView myuser = rootView.findViewById(id);
      if (myuser == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.poundage;
      TextView poundage = rootView.findViewById(id);
      if (poundage == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.to_bank;
      TextView toBank = rootView.findViewById(id);
      if (toBank == null) {
        break missingId;
      }

      id = R.id.toUser;
      TextView toUser = rootView.findViewById(id);
      if (toUser == null) {
        break missingId;
      }

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as llItme; the remaining
      // arguments must follow the constructor's parameter order, since many share the TextView
      // type and a swap would still compile.
      return new TransferHistoryItemBinding((LinearLayout) rootView, bank, cRemark, cancelBtn, cancelLayout, llItme, myuser, number, poundage, receive, remark, statusImg, toBank, toUser, wTime);
    }
    // id still holds the last value set before the break, so the message names the view whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
