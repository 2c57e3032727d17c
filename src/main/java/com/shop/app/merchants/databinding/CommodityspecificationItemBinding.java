/*
 * Gives typed access to the views of the commodityspecification_item layout: a name text, a
 * NoScrollGridView and five text views used as buttons. The inflate methods build that layout and
 * pass its root to bind. bind looks up each child by ID and builds the binding only if every one
 * is found. Callers then read the public final fields instead of searching the tree again, and
 * place getRoot in their container.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;

public final class CommodityspecificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addguigezhiButton;

  @NonNull
  public final TextView bianjiButton;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView shanchuButton;

  @NonNull
  public final TextView zhishanchuButton;

  private CommodityspecificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addguigezhiButton, @NonNull TextView bianjiButton,
      @NonNull NoScrollGridView gridview, @NonNull TextView nameTextView,
      @NonNull TextView shanchuButton, @NonNull TextView zhishanchuButton) {
    this.rootView = rootView;
    this.addguigezhiButton = addguigezhiButton;
    this.bianjiButton = bianjiButton;
    this.gridview = gridview;
    this.nameTextView = nameTextView;
    this.shanchuButton = shanchuButton;
    this.zhishanchuButton = zhishanchuButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityspecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityspecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.commodityspecification_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityspecificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID.
    // Checks run in field order, so if gridview and nameTextView were both absent, only gridview
    // is reported.
    missingId: {
      id = R.id.addguigezhiButton;
      TextView addguigezhiButton = rootView.findViewById(id);
      if (addguigezhiButton == null) {
        break missingId;
      }

      id = R.id.bianjiButton;
      TextView bianjiButton = rootView.findViewById(id);
      if (bianjiButton == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.shanchuButton;
      TextView shanchuButton = rootView.findViewById(id);
      if (shanchuButton == null) {
        break missingId;
      }

      id = R.id.zhishanchuButton;
      TextView zhishanchuButton = rootView.findViewById(id);
      if (zhishanchuButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommodityspecificationItemBinding((LinearLayout) rootView, addguigezhiButton,
          bianjiButton, gridview, nameTextView, shanchuButton, zhishanchuButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
