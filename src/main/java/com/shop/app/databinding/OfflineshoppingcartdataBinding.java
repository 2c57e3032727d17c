/*
 * Gives typed access to a cart layout of nine children: a CheckBox, two text views, three buttons,
 * a ListView, a LinearLayout and a RelativeLayout. bind finds each one under the LinearLayout
 * root, in the order of the constructor parameters, and stores the references in final fields. A
 * binding exists only once all nine were found. getRoot returns the LinearLayout root, which is
 * the view a caller must place in a container.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class OfflineshoppingcartdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox all;

  @NonNull
  public final TextView allmoney;

  @NonNull
  public final Button colection;

  @NonNull
  public final Button delete;

  @NonNull
  public final ListView listview;

  /**
   * one and two are looked up by id, not taken from the root as the root field is.
   */
  @NonNull
  public final LinearLayout one;

  @NonNull
  public final Button settlement;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final RelativeLayout two;

  private OfflineshoppingcartdataBinding(@NonNull LinearLayout rootView, @NonNull CheckBox all,
      @NonNull TextView allmoney, @NonNull Button colection, @NonNull Button delete,
      @NonNull ListView listview, @NonNull LinearLayout one, @NonNull Button settlement,
      @NonNull TextView shopname, @NonNull RelativeLayout two) {
    this.rootView = rootView;
    this.all = all;
    this.allmoney = allmoney;
    this.colection = colection;
    this.delete = delete;
    this.listview = listview;
    this.one = one;
    this.settlement = settlement;
    this.shopname = shopname;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineshoppingcartdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineshoppingcartdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout parameters from
    // parent while the method still returns the root itself. attachToParent then decides on
    // addView.
    View root = inflater.inflate(R.layout.offlineshoppingcartdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineshoppingcartdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first, then searches. Because id is set ahead of the null check, the
    // message after the block always names the view that was absent: for example delete, if all,
    // allmoney and colection exist but delete does not.
    missingId: {
      id = R.id.all;
      CheckBox all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allmoney;
      TextView allmoney = rootView.findViewById(id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.colection;
      Button colection = rootView.findViewById(id);
      if (colection == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.settlement;
      Button settlement = rootView.findViewById(id);
      if (settlement == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = rootView.findViewById(id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Swapping two views of the same type,
      // such as delete and settlement, would compile but wire the wrong buttons.
      return new OfflineshoppingcartdataBinding((LinearLayout) rootView, all, allmoney, colection,
          delete, listview, one, settlement, shopname, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
