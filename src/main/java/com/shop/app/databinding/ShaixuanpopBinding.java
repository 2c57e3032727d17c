/*
 * Wraps a filter popup layout with a LinearLayout root holding two buttons, start and end price
 * inputs, several LinearLayout containers, an arrow image, a NoScrollGridView and a RecyclerView.
 * inflate creates the view tree and passes its root to bind, which looks up ten child views by ID
 * one after another. The object is built only when all ten are present; the first missing one
 * stops the lookups and raises an exception naming it. The child fields are public and final, so
 * callers read the views directly and cannot replace them after binding.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class ShaixuanpopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChongZhi;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText endPrice;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llPinpaiAll;

  @NonNull
  public final LinearLayout llPinpaiTitle;

  @NonNull
  public final ImageView pinpaiArrow;

  @NonNull
  public final NoScrollGridView pinpaiGv;

  @NonNull
  public final RecyclerView popListView;

  @NonNull
  public final EditText startPrice;

  /**
   * Private, so it is reached only through bind, which passes only views it has already checked
   * for null.
   */
  private ShaixuanpopBinding(@NonNull LinearLayout rootView, @NonNull Button btChongZhi,
      @NonNull Button btnSubmit, @NonNull EditText endPrice, @NonNull LinearLayout ll,
      @NonNull LinearLayout llPinpaiAll, @NonNull LinearLayout llPinpaiTitle,
      @NonNull ImageView pinpaiArrow, @NonNull NoScrollGridView pinpaiGv,
      @NonNull RecyclerView popListView, @NonNull EditText startPrice) {
    this.rootView = rootView;
    this.btChongZhi = btChongZhi;
    this.btnSubmit = btnSubmit;
    this.endPrice = endPrice;
    this.ll = ll;
    this.llPinpaiAll = llPinpaiAll;
    this.llPinpaiTitle = llPinpaiTitle;
    this.pinpaiArrow = pinpaiArrow;
    this.pinpaiGv = pinpaiGv;
    this.popListView = popListView;
    this.startPrice = startPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShaixuanpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShaixuanpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the popup's root; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.shaixuanpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShaixuanpopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields are declared; each null result breaks to the
    // exception, so views after the first missing one are never searched.
    missingId: {
      id = R.id.btChongZhi;
      Button btChongZhi = rootView.findViewById(id);
      if (btChongZhi == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.end_price;
      EditText endPrice = rootView.findViewById(id);
      if (endPrice == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_pinpai_all;
      LinearLayout llPinpaiAll = rootView.findViewById(id);
      if (llPinpaiAll == null) {
        break missingId;
      }

      id = R.id.ll_pinpai_title;
      LinearLayout llPinpaiTitle = rootView.findViewById(id);
      if (llPinpaiTitle == null) {
        break missingId;
      }

      id = R.id.pinpai_arrow;
      ImageView pinpaiArrow = rootView.findViewById(id);
      if (pinpaiArrow == null) {
        break missingId;
      }

      id = R.id.pinpai_gv;
      NoScrollGridView pinpaiGv = rootView.findViewById(id);
      if (pinpaiGv == null) {
        break missingId;
      }

      id = R.id.pop_list_view;
      RecyclerView popListView = rootView.findViewById(id);
      if (popListView == null) {
        break missingId;
      }

      id = R.id.start_price;
      EditText startPrice = rootView.findViewById(id);
      if (startPrice == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new ShaixuanpopBinding((LinearLayout) rootView, btChongZhi, btnSubmit, endPrice, ll,
          llPinpaiAll, llPinpaiTitle, pinpaiArrow, pinpaiGv, popListView, startPrice);
    }
    // id still holds the failing ID, for example R.id.pinpai_gv if the grid view is absent, and
    // getResourceName expands it to the full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
