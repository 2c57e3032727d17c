/*
 * Binds the store screen layout: a back image, two TextViews, four LinearLayouts and a product
 * ListView, all under a LinearLayout root. The inflate overloads turn the layout resource into a
 * view tree and hand it to bind. bind resolves the eight children by ID in a fixed order and
 * throws on the first one that is missing, so a returned binding never holds a null field. Callers
 * reach the tree through the public fields and getRoot.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout chatShop;

  @NonNull
  public final TextView cityUser;

  @NonNull
  public final TextView seachText;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout shopDetailBottom;

  @NonNull
  public final ListView shopProductList;

  @NonNull
  public final LinearLayout storeAllClassLin;

  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout chatShop, @NonNull TextView cityUser, @NonNull TextView seachText,
      @NonNull LinearLayout search, @NonNull LinearLayout shopDetailBottom,
      @NonNull ListView shopProductList, @NonNull LinearLayout storeAllClassLin) {
    this.rootView = rootView;
    this.back = back;
    this.chatShop = chatShop;
    this.cityUser = cityUser;
    this.seachText = seachText;
    this.search = search;
    this.shopDetailBottom = shopDetailBottom;
    this.shopProductList = shopProductList;
    this.storeAllClassLin = storeAllClassLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params that match it, while attachToRoot stays
    // false so the inflater returns the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before calling findViewById, so a null result can break out
    // with id still naming that view. findViewById searches the whole subtree under rootView, so
    // nesting depth does not matter. With eight lookups, a layout missing only store_all_class_lin
    // passes the first seven and breaks with id equal to R.id.store_all_class_lin.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chat_shop;
      LinearLayout chatShop = rootView.findViewById(id);
      if (chatShop == null) {
        break missingId;
      }

      id = R.id.city_user;
      TextView cityUser = rootView.findViewById(id);
      if (cityUser == null) {
        break missingId;
      }

      // The ID and field keep the spelling seach_text and seachText; renaming one without the
      // other makes this lookup refer to a different resource.
      id = R.id.seach_text;
      TextView seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shop_detail_bottom;
      LinearLayout shopDetailBottom = rootView.findViewById(id);
      if (shopDetailBottom == null) {
        break missingId;
      }

      id = R.id.shop_product_list;
      ListView shopProductList = rootView.findViewById(id);
      if (shopProductList == null) {
        break missingId;
      }

      id = R.id.store_all_class_lin;
      LinearLayout storeAllClassLin = rootView.findViewById(id);
      if (storeAllClassLin == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root element in activity_store; otherwise it throws
      // ClassCastException after all lookups succeed.
      return new ActivityStoreBinding((LinearLayout) rootView, back, chatShop, cityUser, seachText,
          search, shopDetailBottom, shopProductList, storeAllClassLin);
    }
    // Converts the last attempted id to its package:type/entry resource name for the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
