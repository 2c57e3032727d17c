/*
 * Binds the eight child views of the confirmorder_item_item_new layout to public final fields,
 * among them a RoundImageView and a nested LinearLayout. Callers either use inflate, which creates
 * the layout, optionally adds it to a parent and then calls bind, or call bind directly on an
 * existing root. bind checks each id in a fixed order and returns a binding only when every field
 * is non-null; otherwise it throws with the name of the first id it could not find.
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

import common.app.base.view.RoundImageView;

public final class ConfirmorderItemItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biaozhi;

  /**
   * The cast to RoundImageView happens at the assignment in bind. If this layout puts a view of
   * another class under R.id.img, ClassCastException is thrown there, not the missing-view error.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout pricelin;

  @NonNull
  public final TextView shuxing;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView xiaoshu;

  /**
   * Private, so every instance passes through the null checks in bind before its fields are set.
   */
  private ConfirmorderItemItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView biaozhi,
      @NonNull RoundImageView img, @NonNull TextView money, @NonNull LinearLayout pricelin,
      @NonNull TextView shuxing, @NonNull TextView sum, @NonNull TextView title,
      @NonNull TextView xiaoshu) {
    this.rootView = rootView;
    this.biaozhi = biaozhi;
    this.img = img;
    this.money = money;
    this.pricelin = pricelin;
    this.shuxing = shuxing;
    this.sum = sum;
    this.title = title;
    this.xiaoshu = xiaoshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderItemItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderItemItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. Attachment is left to the
    // addView call below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.confirmorder_item_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent, so a missing view throws
    // while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ConfirmorderItemItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Exiting this block by break skips the return and lands on the error path, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.biaozhi;
      TextView biaozhi = rootView.findViewById(id);
      if (biaozhi == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pricelin;
      LinearLayout pricelin = rootView.findViewById(id);
      if (pricelin == null) {
        break missingId;
      }

      id = R.id.shuxing;
      TextView shuxing = rootView.findViewById(id);
      if (shuxing == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xiaoshu;
      TextView xiaoshu = rootView.findViewById(id);
      if (xiaoshu == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout still ends in
      // ClassCastException even after all ids are found.
      return new ConfirmorderItemItemNewBinding((LinearLayout) rootView, biaozhi, img, money,
          pricelin, shuxing, sum, title, xiaoshu);
    }
    // For instance, if biaozhi through pricelin resolve but shuxing does not, id is R.id.shuxing
    // and its package:type/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
