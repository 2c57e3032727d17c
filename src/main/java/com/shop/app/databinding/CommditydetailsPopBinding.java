/*
 * Holds direct references to the views of one inflated commditydetails_pop layout under a
 * RelativeLayout root. These include the buttons, the jia and jian images, the number EditText,
 * text views such as productPrice and productSurplusNum, a RecyclerView, a FrameLayout and several
 * plain views. Both inflate overloads build the tree and hand its root to bind. Bind resolves
 * sixteen children in a fixed order and returns a binding only when all are found, otherwise it
 * throws with the first missing id. Fields are final and set once, so one binding always describes
 * one view tree.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CommditydetailsPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addgouwuche;

  @NonNull
  public final LinearLayout bt;

  @NonNull
  public final Button goumai;

  @NonNull
  public final TextView guige;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  /**
   * Bound as EditText, so the layout must place an EditText or a subclass of it under R.id.number.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final ImageView productColse;

  @NonNull
  public final TextView productPrice;

  /**
   * Uses the androidx RecyclerView class, so a layout view of another class under this id fails
   * the typed lookup in bind.
   */
  @NonNull
  public final RecyclerView productSpecList;

  /**
   * Plain View type, so any widget class under R.id.product_spec_list_view satisfies bind.
   */
  @NonNull
  public final View productSpecListView;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final TextView productSurplusNum;

  @NonNull
  public final FrameLayout shitu;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView topimg;

  private CommditydetailsPopBinding(@NonNull RelativeLayout rootView, @NonNull Button addgouwuche,
      @NonNull LinearLayout bt, @NonNull Button goumai, @NonNull TextView guige,
      @NonNull ImageView jia, @NonNull ImageView jian, @NonNull EditText number,
      @NonNull ImageView productColse, @NonNull TextView productPrice,
      @NonNull RecyclerView productSpecList, @NonNull View productSpecListView,
      @NonNull TextView productStock, @NonNull TextView productSurplusNum,
      @NonNull FrameLayout shitu, @NonNull View top, @NonNull ImageView topimg) {
    this.rootView = rootView;
    this.addgouwuche = addgouwuche;
    this.bt = bt;
    this.goumai = goumai;
    this.guige = guige;
    this.jia = jia;
    this.jian = jian;
    this.number = number;
    this.productColse = productColse;
    this.productPrice = productPrice;
    this.productSpecList = productSpecList;
    this.productSpecListView = productSpecListView;
    this.productStock = productStock;
    this.productSurplusNum = productSurplusNum;
    this.shitu = shitu;
    this.top = top;
    this.topimg = topimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommditydetailsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommditydetailsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand, so the returned binding wraps the
    // layout root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.commditydetails_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommditydetailsPopBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs, and each missing view breaks to the throw below with id
    // still set to that view's id. For a layout lacking jia, the message names jia and the views
    // from jian onward are never searched.
    missingId: {
      id = R.id.addgouwuche;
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

      id = R.id.guige;
      TextView guige = rootView.findViewById(id);
      if (guige == null) {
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

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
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

      id = R.id.product_spec_list;
      // The assignment casts the found view to RecyclerView, so a different class here throws
      // ClassCastException instead of reaching the break.
      RecyclerView productSpecList = rootView.findViewById(id);
      if (productSpecList == null) {
        break missingId;
      }

      id = R.id.product_spec_list_view;
      View productSpecListView = rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.product_stock;
      TextView productStock = rootView.findViewById(id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.product_surplus_num;
      TextView productSurplusNum = rootView.findViewById(id);
      if (productSurplusNum == null) {
        break missingId;
      }

      id = R.id.shitu;
      FrameLayout shitu = rootView.findViewById(id);
      if (shitu == null) {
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

      // The root cast runs after every child check, so a root that is not a RelativeLayout still
      // fails, with ClassCastException.
      return new CommditydetailsPopBinding((RelativeLayout) rootView, addgouwuche, bt, goumai,
          guige, jia, jian, number, productColse, productPrice, productSpecList, productSpecListView,
          productStock, productSurplusNum, shitu, top, topimg);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
