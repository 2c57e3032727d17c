/*
 * Binds the item_server layout by finding four TextViews and one ImageView under a LinearLayout
 * root and exposing them as final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each id in turn, returning a binding with all five views set or
 * throwing for the first one missing.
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

public final class ItemServerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Two separate TextViews with ids customer_call_phone and customer_call_phone_sys. Each must
   * exist independently, since either one missing stops binding.
   */
  public final TextView customerCallPhone;

  public final TextView customerCallPhoneSys;

  public final TextView customerContent;

  public final ImageView customerLogo;

  public final TextView customerName;

  private ItemServerBinding(LinearLayout rootView, TextView customerCallPhone,
      TextView customerCallPhoneSys, TextView customerContent, ImageView customerLogo,
      TextView customerName) {
    this.rootView = rootView;
    this.customerCallPhone = customerCallPhone;
    this.customerCallPhoneSys = customerCallPhoneSys;
    this.customerContent = customerContent;
    this.customerLogo = customerLogo;
    this.customerName = customerName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below attaches on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it on the first view that was not
    // found.
    missingId: {
      id = R.id.customer_call_phone;
      TextView customerCallPhone = rootView.findViewById(id);
      if (customerCallPhone == null) {
        break missingId;
      }

      id = R.id.customer_call_phone_sys;
      TextView customerCallPhoneSys = rootView.findViewById(id);
      if (customerCallPhoneSys == null) {
        break missingId;
      }

      id = R.id.customer_content;
      TextView customerContent = rootView.findViewById(id);
      if (customerContent == null) {
        break missingId;
      }

      id = R.id.customer_logo;
      ImageView customerLogo = rootView.findViewById(id);
      if (customerLogo == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means all five views were found.
      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemServerBinding((LinearLayout) rootView, customerCallPhone, customerCallPhoneSys,
          customerContent, customerLogo, customerName);
    }
    // The resource name gives the message a readable id, for example package:id/customer_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
