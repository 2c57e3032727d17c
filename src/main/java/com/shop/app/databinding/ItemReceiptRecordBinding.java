/*
 * Wraps the item_receipt_record layout: inflate creates a LinearLayout tree and bind finds four
 * TextViews in it by id, payTime, remark, shoukuan and type, and keeps them in final fields for
 * callers to fill.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemReceiptRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView shoukuan;

  @NonNull
  public final TextView type;

  /**
   * Private, so every instance comes from bind after all four lookups have returned non-null
   * views.
   */
  private ItemReceiptRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView payTime,
      @NonNull TextView remark, @NonNull TextView shoukuan, @NonNull TextView type) {
    this.rootView = rootView;
    this.payTime = payTime;
    this.remark = remark;
    this.shoukuan = shoukuan;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies the root's layout params. The
   * root is then added explicitly when asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // id holds the last id tried when the block is left, so the message names the first missing
    // view. For example, with pay_time found and remark absent, it names remark, and shoukuan and
    // type are never searched.
    missingId: {
      id = R.id.pay_time;
      TextView payTime = (TextView) rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.shoukuan;
      TextView shoukuan = (TextView) rootView.findViewById(id);
      if (shoukuan == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemReceiptRecordBinding((LinearLayout) rootView, payTime, remark, shoukuan, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
