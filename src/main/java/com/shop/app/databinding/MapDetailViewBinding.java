/*
 * Binds the map_detail_view layout: a LinearLayout root holding a business_name TextView and a
 * go_shop TextView. Callers either inflate the layout through this class or pass an existing tree
 * to bind. bind checks both ids in that order before building the holder.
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

public final class MapDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView goShop;

  private MapDetailViewBinding(@NonNull LinearLayout rootView, @NonNull TextView businessName,
      @NonNull TextView goShop) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.goShop = goShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree, not only one inflated here, as long as the root is a LinearLayout
   * with both ids inside it.
   */
  @NonNull
  public static MapDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView businessName = rootView.findViewById(R.id.business_name);
      if (businessName == null) {
        id = R.id.business_name;
        break missingId;
      }

      // If both views are absent, only business_name is reported, because the first check already
      // left the block.
      TextView goShop = rootView.findViewById(R.id.go_shop);
      if (goShop == null) {
        id = R.id.go_shop;
        break missingId;
      }

      return new MapDetailViewBinding((LinearLayout) rootView, businessName, goShop);
    }
    // Throwing with the resolved id name makes a layout that lacks a view fail at bind time rather
    // than on later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
