/*
 * Binds the commoditydetails_three__item layout, a LinearLayout row with two TextViews, a
 * NoScrollGridView and a Stars view. Callers either inflate, which loads the layout and then calls
 * bind, or call bind on a row view they already hold. bind checks the four child IDs in a fixed
 * order and builds the instance only after all of them are found, so no half-bound object is
 * returned.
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

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public final class CommoditydetailsThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commandContent;

  @NonNull
  public final NoScrollGridView commandImgs;

  @NonNull
  public final TextView commandUsername;

  @NonNull
  public final Stars stars1;

  private CommoditydetailsThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commandContent, @NonNull NoScrollGridView commandImgs,
      @NonNull TextView commandUsername, @NonNull Stars stars1) {
    this.rootView = rootView;
    this.commandContent = commandContent;
    this.commandImgs = commandImgs;
    this.commandUsername = commandUsername;
    this.stars1 = stars1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditydetailsThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived layout params; use the three-argument
    // overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditydetailsThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the row is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.commoditydetails_three__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditydetailsThreeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run command_content, command_imgs, command_username, then stars1. The first null
    // breaks out with id still set to that lookup, so each failure names only one missing view.
    missingId: {
      id = R.id.command_content;
      TextView commandContent = rootView.findViewById(id);
      if (commandContent == null) {
        break missingId;
      }

      id = R.id.command_imgs;
      NoScrollGridView commandImgs = rootView.findViewById(id);
      if (commandImgs == null) {
        break missingId;
      }

      id = R.id.command_username;
      TextView commandUsername = rootView.findViewById(id);
      if (commandUsername == null) {
        break missingId;
      }

      id = R.id.stars1;
      Stars stars1 = rootView.findViewById(id);
      if (stars1 == null) {
        break missingId;
      }

      // All four children were found, so every public field is non-null; the cast requires the
      // row's root element to be a LinearLayout.
      return new CommoditydetailsThreeItemBinding((LinearLayout) rootView, commandContent,
          commandImgs, commandUsername, stars1);
    }
    // Converts the failing integer ID to its resource name, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
