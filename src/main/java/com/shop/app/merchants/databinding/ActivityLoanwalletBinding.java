/*
 * Gives typed access to the ten views of the activity_loanwallet layout, among them a
 * LazyViewPager, a View named cursor and three tvGuid text views. inflate creates the tree and
 * delegates to bind, which checks each id in a fixed order. It stops at the first missing one with
 * a NullPointerException naming it. A binding is built only after all ten lookups succeed, so none
 * of its fields can be null.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.LazyViewPager;

public final class ActivityLoanwalletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backImg;

  public final View cursor;

  public final LinearLayout topLin;

  public final TextView totalmoneyTextView;

  public final TextView totalxiaoshu;

  public final TextView tvGuid1;

  public final TextView tvGuid2;

  public final TextView tvGuid3;

  public final LazyViewPager viewpager;

  public final LinearLayout yueLin;

  private ActivityLoanwalletBinding(LinearLayout rootView, ImageView backImg, View cursor,
      LinearLayout topLin, TextView totalmoneyTextView, TextView totalxiaoshu, TextView tvGuid1,
      TextView tvGuid2, TextView tvGuid3, LazyViewPager viewpager, LinearLayout yueLin) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cursor = cursor;
    this.topLin = topLin;
    this.totalmoneyTextView = totalmoneyTextView;
    this.totalxiaoshu = totalxiaoshu;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.viewpager = viewpager;
    this.yueLin = yueLin;
  }

  /**
   * Declared as LinearLayout rather than View, which Java permits as a covariant return, so
   * callers get the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoanwalletBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere;
    // the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  public static ActivityLoanwalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loanwallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoanwalletBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Example: if back_img, cursor and top_lin are found but totalmoneyTextView is not, id still
    // holds R.id.totalmoneyTextView at the break. The six later lookups are skipped, and only that
    // id is reported even if others are missing too.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cursor;
      // Typed as plain View, so any view class carrying this id passes. The typed lookups below
      // throw ClassCastException on assignment if the found view is of another class.
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.top_lin;
      LinearLayout topLin = rootView.findViewById(id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.totalmoneyTextView;
      TextView totalmoneyTextView = rootView.findViewById(id);
      if (totalmoneyTextView == null) {
        break missingId;
      }

      id = R.id.totalxiaoshu;
      TextView totalxiaoshu = rootView.findViewById(id);
      if (totalxiaoshu == null) {
        break missingId;
      }

      id = R.id.tv_guid1;
      TextView tvGuid1 = rootView.findViewById(id);
      if (tvGuid1 == null) {
        break missingId;
      }

      id = R.id.tv_guid2;
      TextView tvGuid2 = rootView.findViewById(id);
      if (tvGuid2 == null) {
        break missingId;
      }

      id = R.id.tv_guid3;
      TextView tvGuid3 = rootView.findViewById(id);
      if (tvGuid3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LazyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.yue_lin;
      LinearLayout yueLin = rootView.findViewById(id);
      if (yueLin == null) {
        break missingId;
      }

      return new ActivityLoanwalletBinding((LinearLayout) rootView, backImg, cursor, topLin,
          totalmoneyTextView, totalxiaoshu, tvGuid1, tvGuid2, tvGuid3, viewpager, yueLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
