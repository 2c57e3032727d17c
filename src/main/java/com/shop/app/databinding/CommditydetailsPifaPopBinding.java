/*
 * Holds direct references to the views of one inflated commditydetails_pifa_pop layout, whose root
 * is a RelativeLayout. These are two buttons, several LinearLayout containers, two ListViews,
 * price, stock, sum and spec text views, and the top and topimg views. Both inflate overloads
 * create the tree and pass its root to bind. Bind looks up sixteen children in a fixed order and
 * either returns a binding with every field set or throws on the first one absent. The only state
 * is these final fields, all fixed at construction.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CommditydetailsPifaPopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addgouwuche;

  @NonNull
  public final LinearLayout bt;

  @NonNull
  public final Button goumai;

  @NonNull
  public final LinearLayout productAttrList;

  @NonNull
  public final ListView productAttrListone;

  @NonNull
  public final ListView productAttrListtwo;

  @NonNull
  public final LinearLayout productAttrname;

  @NonNull
  public final ImageView productColse;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final TextView productSumNum;

  @NonNull
  public final TextView productSumPrice;

  @NonNull
  public final TextView spec1;

  @NonNull
  public final TextView spec2;

  /**
   * Typed as plain View, so whatever view class the layout places under R.id.top is accepted.
   */
  @NonNull
  public final View top;

  @NonNull
  public final ImageView topimg;

  private CommditydetailsPifaPopBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addgouwuche, @NonNull LinearLayout bt, @NonNull Button goumai,
      @NonNull LinearLayout productAttrList, @NonNull ListView productAttrListone,
      @NonNull ListView productAttrListtwo, @NonNull LinearLayout productAttrname,
      @NonNull ImageView productColse, @NonNull TextView productPrice,
      @NonNull TextView productStock, @NonNull TextView productSumNum,
      @NonNull TextView productSumPrice, @NonNull TextView spec1, @NonNull TextView spec2,
      @NonNull View top, @NonNull ImageView topimg) {
    this.rootView = rootView;
    this.addgouwuche = addgouwuche;
    this.bt = bt;
    this.goumai = goumai;
    this.productAttrList = productAttrList;
    this.productAttrListone = productAttrListone;
    this.productAttrListtwo = productAttrListtwo;
    this.productAttrname = productAttrname;
    this.productColse = productColse;
    this.productPrice = productPrice;
    this.productStock = productStock;
    this.productSumNum = productSumNum;
    this.productSumPrice = productSumPrice;
    this.spec1 = spec1;
    this.spec2 = spec2;
    this.top = top;
    this.topimg = topimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommditydetailsPifaPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommditydetailsPifaPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and adding the root here keeps the returned binding on the
    // layout root instead of the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.commditydetails_pifa_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommditydetailsPifaPopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break leaves id holding the first missing
    // view's id. For example, if spec_1 is absent, spec_2, top and topimg are never searched and
    // the message names spec_1.
    missingId: {
      id = R.id.addgouwuche;
      // findViewById takes its target type from the assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      Button addgouwuche = rootView.findViewById(id);
      if (addgouwuche == null) {
        break missingId;
      }

      id = R.id.bt;
      LinearLayout bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.goumai;
      Button goumai = rootView.findViewById(id);
      if (goumai == null) {
        break missingId;
      }

      id = R.id.product_attr_list;
      LinearLayout productAttrList = rootView.findViewById(id);
      if (productAttrList == null) {
        break missingId;
      }

      id = R.id.product_attr_listone;
      ListView productAttrListone = rootView.findViewById(id);
      if (productAttrListone == null) {
        break missingId;
      }

      id = R.id.product_attr_listtwo;
      ListView productAttrListtwo = rootView.findViewById(id);
      if (productAttrListtwo == null) {
        break missingId;
      }

      id = R.id.product_attrname;
      LinearLayout productAttrname = rootView.findViewById(id);
      if (productAttrname == null) {
        break missingId;
      }

      id = R.id.product_colse;
      ImageView productColse = rootView.findViewById(id);
      if (productColse == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_stock;
      TextView productStock = rootView.findViewById(id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.product_sum_num;
      TextView productSumNum = rootView.findViewById(id);
      if (productSumNum == null) {
        break missingId;
      }

      id = R.id.product_sum_price;
      TextView productSumPrice = rootView.findViewById(id);
      if (productSumPrice == null) {
        break missingId;
      }

      id = R.id.spec_1;
      TextView spec1 = rootView.findViewById(id);
      if (spec1 == null) {
        break missingId;
      }

      id = R.id.spec_2;
      TextView spec2 = rootView.findViewById(id);
      if (spec2 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = rootView.findViewById(id);
      if (topimg == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a
      // RelativeLayout fails with ClassCastException even when every child exists.
      return new CommditydetailsPifaPopBinding((RelativeLayout) rootView, addgouwuche, bt, goumai,
          productAttrList, productAttrListone, productAttrListtwo, productAttrname, productColse,
          productPrice, productStock, productSumNum, productSumPrice, spec1, spec2, top, topimg);
    }
    // getResourceName yields the full package:type/entry name for the id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
