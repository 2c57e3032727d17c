/*
 * Gives typed access to the item_louceng layout: a LinearLayout root holding four TextViews, a
 * LinearLayout and a NoScrollGridView, each found by ID. Inflating builds the tree and delegates
 * to bind. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first ID it couldn't find. Callers read the public final fields to fill the views;
 * the binding itself keeps no other state.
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

import common.app.ui.view.NoScrollGridView;

public final class ItemLoucengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loucengNum;

  @NonNull
  public final TextView loucengSum;

  @NonNull
  public final LinearLayout loucengTitle;

  @NonNull
  public final TextView mallitemTypeName;

  @NonNull
  public final TextView more;

  @NonNull
  public final NoScrollGridView productLouceng;

  /**
   * Private so that bind, after checking each lookup, is the only way to build one.
   */
  private ItemLoucengBinding(@NonNull LinearLayout rootView, @NonNull TextView loucengNum,
      @NonNull TextView loucengSum, @NonNull LinearLayout loucengTitle,
      @NonNull TextView mallitemTypeName, @NonNull TextView more,
      @NonNull NoScrollGridView productLouceng) {
    this.rootView = rootView;
    this.loucengNum = loucengNum;
    this.loucengSum = loucengSum;
    this.loucengTitle = loucengTitle;
    this.mallitemTypeName = mallitemTypeName;
    this.more = more;
    this.productLouceng = productLouceng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoucengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to parent after inflation, so parent can't be null
   * in that case; with false, parent only shapes the layout params.
   */
  @NonNull
  public static ItemLoucengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_louceng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoucengBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Six lookups run in declaration order, and the first null one breaks here with id pointing at
    // it. A layout lacking both more and product_louceng therefore reports only more.
    missingId: {
      id = R.id.louceng_num;
      TextView loucengNum = rootView.findViewById(id);
      if (loucengNum == null) {
        break missingId;
      }

      id = R.id.louceng_sum;
      TextView loucengSum = rootView.findViewById(id);
      if (loucengSum == null) {
        break missingId;
      }

      id = R.id.louceng_title;
      LinearLayout loucengTitle = rootView.findViewById(id);
      if (loucengTitle == null) {
        break missingId;
      }

      id = R.id.mallitem_type_name;
      TextView mallitemTypeName = rootView.findViewById(id);
      if (mallitemTypeName == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.product_louceng;
      NoScrollGridView productLouceng = rootView.findViewById(id);
      if (productLouceng == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException
      // occurs even though every child was found.
      return new ItemLoucengBinding((LinearLayout) rootView, loucengNum, loucengSum, loucengTitle,
          mallitemTypeName, more, productLouceng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
