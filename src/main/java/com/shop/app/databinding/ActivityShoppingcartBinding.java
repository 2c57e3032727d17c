/*
 * Wraps the shopping-cart screen layout in an object whose final fields hold its child views: the
 * back and top images, the edit text, a NoDataView, a LinearLayout and the title bar. Both inflate
 * overloads build the view tree and then call bind, and bind can also take a tree that is already
 * inflated. bind looks up each child by ID and throws if any is absent, so every binding it
 * returns has all fields non-null.
 */
package com.shop.app.databinding;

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

import com.shop.app.R;

import common.app.my.view.NoDataView;

public final class ActivityShoppingcartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edit;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView topview;

  @NonNull
  public final LinearLayout yes;

  private ActivityShoppingcartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView edit, @NonNull NoDataView no, @NonNull RelativeLayout titleBar,
      @NonNull ImageView topview, @NonNull LinearLayout yes) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.no = no;
    this.titleBar = titleBar;
    this.topview = topview;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_shoppingcart, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingcartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID looked up, so after a break the code below knows which view was
    // missing. Lookups run in field order and stop at the first null: if the layout has back but
    // no edit, id is R.id.edit at the break.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topview;
      ImageView topview = rootView.findViewById(id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityShoppingcartBinding((RelativeLayout) rootView, back, edit, no, titleBar,
          topview, yes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/edit, and that name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
