/*
 * Binds the category_listitem layout, where the root LinearLayout is itself the chanpin view and
 * four children (a Button, an ImageView and two TextViews) are found by id. inflate builds the
 * view tree and passes it on, and bind checks each lookup in turn before calling the private
 * constructor. Both getRoot and chanpin return the same object.
 */
package com.shop.app.databinding;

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

import com.shop.app.R;

public final class CategoryListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, stored twice so the root is also reachable as a named public field.
   */
  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final Button productGotoChat;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productShop;

  private CategoryListitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull Button productGotoChat, @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productShop) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.productGotoChat = productGotoChat;
    this.productImg = productImg;
    this.productName = productName;
    this.productShop = productShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_listitem, parent, false);
    // Added by hand after a detached inflate, so bind always gets this layout's root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for chanpin: bind treats the given root as that view, so chanpin can never
      // trigger the missing-id path. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout chanpin = (LinearLayout) rootView;

      // First assignment of id; if this lookup fails, the message names product_goto_chat.
      id = R.id.product_goto_chat;
      Button productGotoChat = rootView.findViewById(id);
      if (productGotoChat == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_shop;
      TextView productShop = rootView.findViewById(id);
      if (productShop == null) {
        break missingId;
      }

      return new CategoryListitemBinding((LinearLayout) rootView, chanpin, productGotoChat,
          productImg, productName, productShop);
    }
    // Reached only by a break, after one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
