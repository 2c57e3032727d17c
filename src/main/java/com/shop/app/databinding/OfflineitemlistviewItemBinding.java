/*
 * Gives typed access to one list item layout of nine child views: texts for guige, money, oldmoney
 * and title, images img, jia and jian, a RegionNumberEditText and a CheckBox. Both inflate methods
 * route to bind, which resolves the children once and fails fast on the first absent one. A built
 * binding therefore always holds non-null references to all nine, and callers reading the fields
 * afterwards need no null checks.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.RegionNumberEditText;

public final class OfflineitemlistviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guige;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final TextView money;

  @NonNull
  public final RegionNumberEditText number;

  @NonNull
  public final TextView oldmoney;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox xuanze;

  /**
   * Private so a binding can only come from bind, which has already rejected null views.
   */
  private OfflineitemlistviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView guige,
      @NonNull ImageView img, @NonNull ImageView jia, @NonNull ImageView jian,
      @NonNull TextView money, @NonNull RegionNumberEditText number, @NonNull TextView oldmoney,
      @NonNull TextView title, @NonNull CheckBox xuanze) {
    this.rootView = rootView;
    this.guige = guige;
    this.img = img;
    this.jia = jia;
    this.jian = jian;
    this.money = money;
    this.number = number;
    this.oldmoney = oldmoney;
    this.title = title;
    this.xuanze = xuanze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineitemlistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineitemlistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached even when attachToParent is true, so the returned object wraps
    // the item root, not the parent.
    View root = inflater.inflate(R.layout.offlineitemlistview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineitemlistviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id from guige to xuanze. When several views are absent,
    // only the first in this order is reported, because the block is left at the first null.
    missingId: {
      id = R.id.guige;
      TextView guige = rootView.findViewById(id);
      if (guige == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.number;
      // The assignment target fixes the view type. A view with this id of another class throws
      // ClassCastException here rather than the missing-view exception.
      RegionNumberEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.oldmoney;
      TextView oldmoney = rootView.findViewById(id);
      if (oldmoney == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xuanze;
      CheckBox xuanze = rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      return new OfflineitemlistviewItemBinding((LinearLayout) rootView, guige, img, jia, jian,
          money, number, oldmoney, title, xuanze);
    }
    // getResourceName gives the full package-qualified name, such as one ending in id/xuanze when
    // the check box is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
