/*
 * Wraps the itemlistview_item layout: inflate creates a LinearLayout tree, and bind resolves
 * twelve child views by id and keeps each in a final field. Among them are a CheckBox, a
 * RoundImageView, a RegionNumberEditText, a RelativeLayout, ImageViews and TextViews. The lookups
 * run in field order and stop at the first id not found, which the exception then names. The
 * binding only holds references; it sets no text, listener or state.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;
import common.app.ui.view.RegionNumberEditText;

public final class ItemlistviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guige;

  @NonNull
  public final TextView guiges;

  /**
   * Typed as RoundImageView, so bind casts the img view to that class, and a view of another class
   * there fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final TextView money;

  /**
   * Cast to RegionNumberEditText in bind the same way img is cast to its class.
   */
  @NonNull
  public final RegionNumberEditText number;

  @NonNull
  public final TextView oldmoney;

  @NonNull
  public final ImageView shopingCarDel;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox xuanze;

  /**
   * A RelativeLayout looked up last, so it is named in the exception only when all eleven earlier
   * views were found.
   */
  @NonNull
  public final RelativeLayout xuanzeguige;

  /**
   * Private and reached only from bind, with arguments in the same order as the lookups. The
   * compiler would not catch a swap between neighbouring parameters of the same type, such as the
   * TextViews.
   */
  private ItemlistviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView guige,
      @NonNull TextView guiges, @NonNull RoundImageView img, @NonNull ImageView jia,
      @NonNull ImageView jian, @NonNull TextView money, @NonNull RegionNumberEditText number,
      @NonNull TextView oldmoney, @NonNull ImageView shopingCarDel, @NonNull TextView title,
      @NonNull CheckBox xuanze, @NonNull RelativeLayout xuanzeguige) {
    this.rootView = rootView;
    this.guige = guige;
    this.guiges = guiges;
    this.img = img;
    this.jia = jia;
    this.jian = jian;
    this.money = money;
    this.number = number;
    this.oldmoney = oldmoney;
    this.shopingCarDel = shopingCarDel;
    this.title = title;
    this.xuanze = xuanze;
    this.xuanzeguige = xuanzeguige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemlistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root even when not attaching. attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ItemlistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemlistview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemlistviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // id is reassigned before every search. For example, with guige through money found and number
    // absent, id is R.id.number when the block is left, and the lookups from oldmoney onward are
    // never run.
    missingId: {
      id = R.id.guige;
      TextView guige = (TextView) rootView.findViewById(id);
      if (guige == null) {
        break missingId;
      }

      id = R.id.guiges;
      TextView guiges = (TextView) rootView.findViewById(id);
      if (guiges == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = (RoundImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = (ImageView) rootView.findViewById(id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = (ImageView) rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.number;
      RegionNumberEditText number = (RegionNumberEditText) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.oldmoney;
      TextView oldmoney = (TextView) rootView.findViewById(id);
      if (oldmoney == null) {
        break missingId;
      }

      id = R.id.shoping_car_del;
      ImageView shopingCarDel = (ImageView) rootView.findViewById(id);
      if (shopingCarDel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xuanze;
      CheckBox xuanze = (CheckBox) rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      id = R.id.xuanzeguige;
      RelativeLayout xuanzeguige = (RelativeLayout) rootView.findViewById(id);
      if (xuanzeguige == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; the twelve children are
      // passed in constructor order.
      return new ItemlistviewItemBinding((LinearLayout) rootView, guige, guiges, img, jia, jian,
          money, number, oldmoney, shopingCarDel, title, xuanze, xuanzeguige);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
