/*
 * Binds the commodityspecifications_item layout, whose RelativeLayout root holds a LinearLayout
 * body, a choice image and a name text. inflate builds the layout, and bind checks each looked-up
 * child by ID before constructing the binding. The root is exposed twice, through getRoot and
 * through the itemRelativeLayout field.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class CommodityspecificationsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bodyLin;

  @NonNull
  public final ImageView chooseImg;

  /**
   * Same object as rootView; bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final TextView nameTextView;

  private CommodityspecificationsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bodyLin, @NonNull ImageView chooseImg,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.bodyLin = bodyLin;
    this.chooseImg = chooseImg;
    this.itemRelativeLayout = itemRelativeLayout;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityspecificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityspecificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout root instead of the parent. Attaching, if
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.commodityspecifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityspecificationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_lin;
      LinearLayout bodyLin = rootView.findViewById(id);
      if (bodyLin == null) {
        break missingId;
      }

      id = R.id.choose_img;
      ImageView chooseImg = rootView.findViewById(id);
      if (chooseImg == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout itemRelativeLayout = (RelativeLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new CommodityspecificationsItemBinding((RelativeLayout) rootView, bodyLin, chooseImg,
          itemRelativeLayout, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
