/*
 * Exposes the views of one merchantordersfragment_item layout: a button, six text views, an image
 * view, a NoScrollListView and the LinearLayout root itself. The inflate overloads produce the
 * view and pass it to bind, which resolves each child by ID in a fixed order and only then builds
 * the binding. Unlike the other fields, itemLinearLayout is not looked up but is the root view
 * reused, so it and getRoot() return the same object. A missing child stops binding with a
 * NullPointerException that names the absent ID.
 */
package com.shop.app.merchants.databinding;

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

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollListView;

public final class MerchantordersfragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt1Button;

  @NonNull
  public final TextView dingdanhaoTextView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final TextView yunfeiTextView;

  @NonNull
  public final TextView zhuangtaiTextView;

  private MerchantordersfragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button bt1Button, @NonNull TextView dingdanhaoTextView,
      @NonNull LinearLayout itemLinearLayout, @NonNull NoScrollListView listview,
      @NonNull TextView moneyTextView, @NonNull ImageView more, @NonNull TextView nameTextView,
      @NonNull TextView numTextView, @NonNull TextView yunfeiTextView,
      @NonNull TextView zhuangtaiTextView) {
    this.rootView = rootView;
    this.bt1Button = bt1Button;
    this.dingdanhaoTextView = dingdanhaoTextView;
    this.itemLinearLayout = itemLinearLayout;
    this.listview = listview;
    this.moneyTextView = moneyTextView;
    this.more = more;
    this.nameTextView = nameTextView;
    this.numTextView = numTextView;
    this.yunfeiTextView = yunfeiTextView;
    this.zhuangtaiTextView = zhuangtaiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantordersfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantordersfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item root; attaching happens
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.merchantordersfragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantordersfragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the ID just tried and breaks out. If listview is absent,
    // for example, id is R.id.listview when the block exits and the message names it, while the
    // earlier button and text view lookups have already succeeded.
    missingId: {
      id = R.id.bt1Button;
      Button bt1Button = rootView.findViewById(id);
      if (bt1Button == null) {
        break missingId;
      }

      id = R.id.dingdanhaoTextView;
      TextView dingdanhaoTextView = rootView.findViewById(id);
      if (dingdanhaoTextView == null) {
        break missingId;
      }

      // No lookup and no id update here, because the root itself is taken as the item layout. A
      // root that is not a LinearLayout throws ClassCastException at this cast, before the list
      // view is even searched for.
      LinearLayout itemLinearLayout = (LinearLayout) rootView;

      id = R.id.listview;
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numTextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.yunfeiTextView;
      TextView yunfeiTextView = rootView.findViewById(id);
      if (yunfeiTextView == null) {
        break missingId;
      }

      id = R.id.zhuangtaiTextView;
      TextView zhuangtaiTextView = rootView.findViewById(id);
      if (zhuangtaiTextView == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the root is cast a second time for the
      // private constructor.
      return new MerchantordersfragmentItemBinding((LinearLayout) rootView, bt1Button,
          dingdanhaoTextView, itemLinearLayout, listview, moneyTextView, more, nameTextView,
          numTextView, yunfeiTextView, zhuangtaiTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
