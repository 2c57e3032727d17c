/*
 * Wraps the item_spectwo layout: inflate creates a LinearLayout tree, and bind finds six child
 * views by id (two ImageViews, three TextViews and a RegionNumberEditText) and builds the binding
 * from them. The lookups run in a fixed order and stop at the first missing view, whose resource
 * name goes into the thrown exception.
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

import common.app.ui.view.RegionNumberEditText;

public final class ItemSpectwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final TextView jiage;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final TextView kucun;

  @NonNull
  public final TextView name;

  /**
   * Typed as RegionNumberEditText, so bind casts to that class, and a view of another class with
   * the number id fails the cast.
   */
  @NonNull
  public final RegionNumberEditText number;

  /**
   * Arguments follow the field order, which matches the order the lookups run in bind.
   */
  private ItemSpectwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView jia,
      @NonNull TextView jiage, @NonNull ImageView jian, @NonNull TextView kucun,
      @NonNull TextView name, @NonNull RegionNumberEditText number) {
    this.rootView = rootView;
    this.jia = jia;
    this.jiage = jiage;
    this.jian = jian;
    this.kucun = kucun;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpectwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is always inflated detached and
   * added afterwards, so bind runs on the same tree either way.
   */
  @NonNull
  public static ItemSpectwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spectwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpectwoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Six lookups run in sequence. With jia, jiage and jian present but kucun absent, the block is
    // left with id equal to R.id.kucun, and name and number are never searched.
    missingId: {
      id = R.id.jia;
      ImageView jia = (ImageView) rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jiage;
      TextView jiage = (TextView) rootView.findViewById(id);
      if (jiage == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = (ImageView) rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.kucun;
      TextView kucun = (TextView) rootView.findViewById(id);
      if (kucun == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      RegionNumberEditText number = (RegionNumberEditText) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      return new ItemSpectwoBinding((LinearLayout) rootView, jia, jiage, jian, kucun, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
