/*
 * Binds the fragment_sign layout, whose root must be a RelativeLayout, to five typed view
 * references. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * each id in turn and reaches the private constructor only when all five are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NewCalendarView;

public final class FragmentSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCalendarView calenderView;

  @NonNull
  public final TextView daySign;

  @NonNull
  public final TextView seedYinquan;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final ImageView signTop;

  private FragmentSignBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCalendarView calenderView, @NonNull TextView daySign,
      @NonNull TextView seedYinquan, @NonNull TextView signBtn, @NonNull ImageView signTop) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.daySign = daySign;
    this.seedYinquan = seedYinquan;
    this.signBtn = signBtn;
    this.signTop = signTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.calender_view;
      NewCalendarView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.day_sign;
      TextView daySign = rootView.findViewById(id);
      if (daySign == null) {
        break missingId;
      }

      id = R.id.seed_yinquan;
      TextView seedYinquan = rootView.findViewById(id);
      if (seedYinquan == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_top;
      ImageView signTop = rootView.findViewById(id);
      if (signTop == null) {
        break missingId;
      }

      // A successful cast needs a RelativeLayout root, as in fragment_sign; any other root type
      // throws ClassCastException.
      return new FragmentSignBinding((RelativeLayout) rootView, calenderView, daySign, seedYinquan,
          signBtn, signTop);
    }
    // The ids are checked alphabetically, so when calender_view and sign_top are both absent, only
    // calender_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
