/*
 * Binds the miaosha_product_list_item layout: a LinearLayout root, also exposed as allon, plus ten
 * child views. The children are two ImageViews (img and imgtop), a time_layou LinearLayout and
 * TextViews for title, time, newmoney, oldmoney, blance_count, limit_count and btnSubmit. bind
 * collects them in field order inside a labelled block, and the first absent id exits the block to
 * a single throw. Only a complete set reaches the private constructor.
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

public final class MiaoshaProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout allon;

  @NonNull
  public final TextView blanceCount;

  /**
   * Declared as a TextView, so the view carrying btnSubmit in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgtop;

  @NonNull
  public final TextView limitCount;

  @NonNull
  public final TextView newmoney;

  @NonNull
  public final TextView oldmoney;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayou;

  @NonNull
  public final TextView title;

  private MiaoshaProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allon, @NonNull TextView blanceCount, @NonNull TextView btnSubmit,
      @NonNull ImageView img, @NonNull ImageView imgtop, @NonNull TextView limitCount,
      @NonNull TextView newmoney, @NonNull TextView oldmoney, @NonNull TextView time,
      @NonNull LinearLayout timeLayou, @NonNull TextView title) {
    this.rootView = rootView;
    this.allon = allon;
    this.blanceCount = blanceCount;
    this.btnSubmit = btnSubmit;
    this.img = img;
    this.imgtop = imgtop;
    this.limitCount = limitCount;
    this.newmoney = newmoney;
    this.oldmoney = oldmoney;
    this.time = time;
    this.timeLayou = timeLayou;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoshaProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoshaProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. That root is then attached by hand if
    // requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.miaosha_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoshaProductListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if child views are also missing.
      LinearLayout allon = (LinearLayout) rootView;

      TextView blanceCount = rootView.findViewById(R.id.blance_count);
      if (blanceCount == null) {
        id = R.id.blance_count;
        break missingId;
      }

      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        id = R.id.btnSubmit;
        break missingId;
      }

      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      ImageView imgtop = rootView.findViewById(R.id.imgtop);
      if (imgtop == null) {
        id = R.id.imgtop;
        break missingId;
      }

      TextView limitCount = rootView.findViewById(R.id.limit_count);
      if (limitCount == null) {
        id = R.id.limit_count;
        break missingId;
      }

      TextView newmoney = rootView.findViewById(R.id.newmoney);
      if (newmoney == null) {
        id = R.id.newmoney;
        break missingId;
      }

      TextView oldmoney = rootView.findViewById(R.id.oldmoney);
      if (oldmoney == null) {
        id = R.id.oldmoney;
        break missingId;
      }

      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      LinearLayout timeLayou = rootView.findViewById(R.id.time_layou);
      if (timeLayou == null) {
        id = R.id.time_layou;
        break missingId;
      }

      // title is checked last; a layout missing only this view still runs all nine earlier lookups
      // before failing here.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new MiaoshaProductListItemBinding((LinearLayout) rootView, allon, blanceCount,
          btnSubmit, img, imgtop, limitCount, newmoney, oldmoney, time, timeLayou, title);
    }
    // id holds the last value assigned before the break. For example, it is R.id.newmoney when
    // newmoney is absent but blance_count through limit_count exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
