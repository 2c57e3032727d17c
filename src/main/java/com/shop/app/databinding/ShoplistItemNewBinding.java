/*
 * Wraps a shop card layout with a LinearLayout root holding business content and name texts, a
 * logo image, a LinearLayout named dianpu, a go-shop text and a NoScrollGridView. inflate creates
 * the tree and hands it to bind. bind resolves the six children by ID and builds the object only
 * when each exists, otherwise throwing with the missing ID's resource name.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class ShoplistItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessContent;

  /**
   * Declared as a plain ImageView here, while the shop list row binding types its business_logo as
   * RoundImageView; only the expected lookup type differs.
   */
  @NonNull
  public final ImageView businessLogo;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final LinearLayout dianpu;

  @NonNull
  public final TextView goShop;

  @NonNull
  public final NoScrollGridView shopProductList;

  private ShoplistItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessContent, @NonNull ImageView businessLogo,
      @NonNull TextView businessName, @NonNull LinearLayout dianpu, @NonNull TextView goShop,
      @NonNull NoScrollGridView shopProductList) {
    this.rootView = rootView;
    this.businessContent = businessContent;
    this.businessLogo = businessLogo;
    this.businessName = businessName;
    this.dianpu = dianpu;
    this.goShop = goShop;
    this.shopProductList = shopProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoplistItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is this card's root; attaching afterward with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shoplist_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw below; id is reassigned before every lookup, so it
    // names the one being tried.
    missingId: {
      id = R.id.business_content;
      TextView businessContent = rootView.findViewById(id);
      if (businessContent == null) {
        break missingId;
      }

      id = R.id.business_logo;
      ImageView businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.dianpu;
      LinearLayout dianpu = rootView.findViewById(id);
      if (dianpu == null) {
        break missingId;
      }

      id = R.id.go_shop;
      TextView goShop = rootView.findViewById(id);
      if (goShop == null) {
        break missingId;
      }

      id = R.id.shop_product_list;
      NoScrollGridView shopProductList = rootView.findViewById(id);
      if (shopProductList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ShoplistItemNewBinding((LinearLayout) rootView, businessContent, businessLogo,
          businessName, dianpu, goShop, shopProductList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
