/*
 * Holds typed references into the recharge_history_item layout: seven TextViews and one ImageView
 * found by id, plus llItme, which is the root LinearLayout itself. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and then calls bind. bind checks each id in
 * order and either returns a complete instance or throws, naming the first id it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class RechargeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView cRemark;

  /**
   * This field refers to the same LinearLayout object as rootView, so anything done through either
   * field affects the one root view.
   */
  @NonNull
  public final LinearLayout llItme;

  @NonNull
  public final TextView myuser;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView toBank;

  @NonNull
  public final TextView wTime;

  private RechargeHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bank,
      @NonNull TextView cRemark, @NonNull LinearLayout llItme, @NonNull TextView myuser,
      @NonNull TextView number, @NonNull TextView remark, @NonNull ImageView statusImg,
      @NonNull TextView toBank, @NonNull TextView wTime) {
    this.rootView = rootView;
    this.bank = bank;
    this.cRemark = cRemark;
    this.llItme = llItme;
    this.myuser = myuser;
    this.number = number;
    this.remark = remark;
    this.statusImg = statusImg;
    this.toBank = toBank;
    this.wTime = wTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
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

      // There is no lookup or null check here: the root is taken as llItme directly, so this entry
      // can never be reported as the missing view. The cast throws ClassCastException if the root
      // is not a LinearLayout.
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

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llItme. The remaining arguments
      // follow the constructor's parameter order.
      return new RechargeHistoryItemBinding((LinearLayout) rootView, bank, cRemark, llItme, myuser,
          number, remark, statusImg, toBank, wTime);
    }
    // For example, if bank and c_remark are present but myuser is missing, id was last set to
    // R.id.myuser, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
