/*
 * Wraps the views of the mall_topadv_view_item layout in one object with typed fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up six required child
 * views by id. It then either returns a holder whose final fields are set once by the private
 * constructor, or throws an exception naming the first view it could not find.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class MallTopadvViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advBody;

  @NonNull
  public final LinearLayout advbto;

  @NonNull
  public final RoundImageView advtop;

  @NonNull
  public final RoundImageView chanpin;

  @NonNull
  public final ImageView chanpin1;

  @NonNull
  public final ImageView chanpin2;

  private MallTopadvViewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout advBody,
      @NonNull LinearLayout advbto, @NonNull RoundImageView advtop,
      @NonNull RoundImageView chanpin, @NonNull ImageView chanpin1, @NonNull ImageView chanpin2) {
    this.rootView = rootView;
    this.advBody = advBody;
    this.advbto = advbto;
    this.advtop = advtop;
    this.chanpin = chanpin;
    this.chanpin1 = chanpin1;
    this.chanpin2 = chanpin2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTopadvViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTopadvViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout's own root rather than
    // parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_topadv_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTopadvViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labelled block leaves id naming
    // exactly the missing view. Checks run in field order, and the first miss is the one reported.
    missingId: {
      id = R.id.adv_body;
      LinearLayout advBody = rootView.findViewById(id);
      if (advBody == null) {
        break missingId;
      }

      id = R.id.advbto;
      LinearLayout advbto = rootView.findViewById(id);
      if (advbto == null) {
        break missingId;
      }

      id = R.id.advtop;
      RoundImageView advtop = rootView.findViewById(id);
      if (advtop == null) {
        break missingId;
      }

      id = R.id.chanpin;
      RoundImageView chanpin = rootView.findViewById(id);
      if (chanpin == null) {
        break missingId;
      }

      id = R.id.chanpin1;
      ImageView chanpin1 = rootView.findViewById(id);
      if (chanpin1 == null) {
        break missingId;
      }

      id = R.id.chanpin2;
      ImageView chanpin2 = rootView.findViewById(id);
      if (chanpin2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new MallTopadvViewItemBinding((LinearLayout) rootView, advBody, advbto, advtop,
          chanpin, chanpin1, chanpin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
