/*
 * Wraps the shoplistpop_item layout so callers reach its choice image, name text and container
 * through fields. Both inflate overloads create the view tree and hand it to bind, which looks up
 * each child by ID and builds the binding.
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

public final class ShoplistpopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout dianpu;

  @NonNull
  public final TextView shoplistpopItemName;

  private ShoplistpopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseImg,
      @NonNull LinearLayout dianpu, @NonNull TextView shoplistpopItemName) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.dianpu = dianpu;
    this.shoplistpopItemName = shoplistpopItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoplistpopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistpopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when asked, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.shoplistpop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistpopItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // child for the error below.
    missingId: {
      id = R.id.choose_img;
      ImageView chooseImg = rootView.findViewById(id);
      if (chooseImg == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here instead of the missing-view error.
      LinearLayout dianpu = (LinearLayout) rootView;

      id = R.id.shoplistpop_item_name;
      TextView shoplistpopItemName = rootView.findViewById(id);
      if (shoplistpopItemName == null) {
        break missingId;
      }

      return new ShoplistpopItemBinding((LinearLayout) rootView, chooseImg, dianpu,
          shoplistpopItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
