/*
 * Binds the shoppingcart_item layout, exposing a nested list, two text views and a check box as
 * fields of one object. The inflate overloads build the view tree and pass it to bind. bind finds
 * the four children by ID in a fixed order and fails on the first one absent.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollListView;

public final class ShoppingcartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the looked-up view to this NoScrollListView type, so the layout must declare that
   * class under itemlistview or a ClassCastException follows.
   */
  @NonNull
  public final NoScrollListView itemlistview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tochatBusiness;

  @NonNull
  public final CheckBox xuanze;

  private ShoppingcartItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView itemlistview, @NonNull TextView title,
      @NonNull TextView tochatBusiness, @NonNull CheckBox xuanze) {
    this.rootView = rootView;
    this.itemlistview = itemlistview;
    this.title = title;
    this.tochatBusiness = tochatBusiness;
    this.xuanze = xuanze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only sets layout parameters. The optional addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shoppingcart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run itemlistview, title, tochat_business, xuanze. If title is missing, id still
    // holds R.id.title when the break reaches the throw, so the message names it.
    missingId: {
      id = R.id.itemlistview;
      NoScrollListView itemlistview = rootView.findViewById(id);
      if (itemlistview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tochat_business;
      TextView tochatBusiness = rootView.findViewById(id);
      if (tochatBusiness == null) {
        break missingId;
      }

      id = R.id.xuanze;
      CheckBox xuanze = rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the layout's top element must be a
      // LinearLayout.
      return new ShoppingcartItemBinding((LinearLayout) rootView, itemlistview, title,
          tochatBusiness, xuanze);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
