/*
 * Wraps the item_cityvalue_pop layout and keeps typed references to three children of its
 * LinearLayout root: a chooseImg image, a menuBody layout and a name text view. inflate builds the
 * tree and hands it to bind. bind finds each child by id in order, returning the binding only when
 * all three exist and otherwise throwing with the missing id's name.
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

public final class ItemCityvaluePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final LinearLayout menuBody;

  @NonNull
  public final TextView shoplistpopItemName;

  private ItemCityvaluePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseImg,
      @NonNull LinearLayout menuBody, @NonNull TextView shoplistpopItemName) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.menuBody = menuBody;
    this.shoplistpopItemName = shoplistpopItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityvaluePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityvaluePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the explicit addView
    // does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cityvalue_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityvaluePopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups run in the order choose_img, menu_body, shoplistpop_item_name. If choose_img is
    // absent, the other two are never looked up and choose_img is reported.
    missingId: {
      id = R.id.choose_img;
      ImageView chooseImg = rootView.findViewById(id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.menu_body;
      LinearLayout menuBody = rootView.findViewById(id);
      if (menuBody == null) {
        break missingId;
      }

      id = R.id.shoplistpop_item_name;
      TextView shoplistpopItemName = rootView.findViewById(id);
      if (shoplistpopItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // all three children were found.
      return new ItemCityvaluePopBinding((LinearLayout) rootView, chooseImg, menuBody,
          shoplistpopItemName);
    }
    // The message is the fixed prefix followed by the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
