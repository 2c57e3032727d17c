/*
 * Wraps the item_louceng_list layout so its five child views are reachable as typed fields.
 * inflate builds the view tree and passes the root to bind. bind looks up each child by ID and
 * constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException carrying the missing ID's resource name.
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

public final class ItemLoucengListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  @NonNull
  public final TextView huaxian;

  /**
   * Holds whatever view carries R.id.product_img. findViewById is generic, so if that view isn't
   * an ImageView, the assignment in bind throws ClassCastException rather than breaking to the
   * missing-ID path.
   */
  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private ItemLoucengListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull TextView huaxian, @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.huaxian = huaxian;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoucengListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoucengListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given; the parent only lends its layout
    // params. addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_louceng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoucengListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it names the lookup that failed, for
    // instance R.id.product_name when only that child is absent.
    missingId: {
      id = R.id.chanpin;
      LinearLayout chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.huaxian;
      TextView huaxian = rootView.findViewById(id);
      if (huaxian == null) {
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

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      return new ItemLoucengListBinding((LinearLayout) rootView, chanpin, huaxian, productImg,
          productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
