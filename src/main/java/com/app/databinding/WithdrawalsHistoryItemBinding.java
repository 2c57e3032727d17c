/*
 * Wraps the withdrawals_history_item layout, a LinearLayout root holding text views, a button, an
 * image and two nested LinearLayouts, and exposes each as a final field. Inflation goes through
 * bind, which resolves thirteen child ids in a fixed order and throws on the first one absent. The
 * llItme field is not looked up by id: it is the root itself, so it and getRoot return the same
 * object.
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

public final class WithdrawalsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankinfo;

  @NonNull
  public final TextView cRemark;

  @NonNull
  public final TextView cTime;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout cancelLayout;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llItme;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView poundage;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout shenheLayout;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView wTime;

  @NonNull
  public final TextView wallet;

  /**
   * Parameter order must match the argument list in bind. Several parameters share the TextView
   * type, so a swap would compile but bind the wrong views.
   */
  private WithdrawalsHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankinfo,
      @NonNull TextView cRemark, @NonNull TextView cTime, @NonNull Button cancelBtn,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout llItme, @NonNull TextView number,
      @NonNull TextView poundage, @NonNull TextView receive, @NonNull TextView remark,
      @NonNull LinearLayout shenheLayout, @NonNull ImageView statusImg, @NonNull TextView wTime,
      @NonNull TextView wallet) {
    this.rootView = rootView;
    this.bankinfo = bankinfo;
    this.cRemark = cRemark;
    this.cTime = cTime;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.llItme = llItme;
    this.number = number;
    this.poundage = poundage;
    this.receive = receive;
    this.remark = remark;
    this.shenheLayout = shenheLayout;
    this.statusImg = statusImg;
    this.wTime = wTime;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the LinearLayout that bind casts and stores twice, once as rootView and
    // once as llItme.
    View root = inflater.inflate(R.layout.withdrawals_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalsHistoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bankinfo;
      TextView bankinfo = rootView.findViewById(id);
      if (bankinfo == null) {
        break missingId;
      }

      id = R.id.c_remark;
      TextView cRemark = rootView.findViewById(id);
      if (cRemark == null) {
        break missingId;
      }

      id = R.id.c_time;
      TextView cTime = rootView.findViewById(id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // findViewById is generic, so the result is cast to Button; a view with this id of an
      // unrelated type fails with ClassCastException at this assignment.
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even if later children are missing.
      LinearLayout llItme = (LinearLayout) rootView;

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

      id = R.id.shenheLayout;
      LinearLayout shenheLayout = rootView.findViewById(id);
      if (shenheLayout == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups found a view; the first argument repeats the
      // cast already applied for llItme.
      return new WithdrawalsHistoryItemBinding((LinearLayout) rootView, bankinfo, cRemark, cTime,
          cancelBtn, cancelLayout, llItme, number, poundage, receive, remark, shenheLayout,
          statusImg, wTime, wallet);
    }
    // Example: if only shenheLayout is absent, the nine lookups before it succeed and id is left
    // as R.id.shenheLayout, so the message ends in id/shenheLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
