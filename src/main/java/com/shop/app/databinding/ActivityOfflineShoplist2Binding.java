/*
 * Binds activity_offline_shoplist2, whose LinearLayout root holds nineteen required views. They
 * include three sets of TextView, LinearLayout and ImageView sharing the textpop, textpop1 and
 * textpop2 prefixes, a PullToRefreshLayout with a PullableListView, a LinearLayout under the
 * nodata id, and a title that is a plain TextView. inflate creates the tree detached, optionally
 * adds it to a parent, then calls bind. bind resolves the ids in order and stops at the first
 * absent one with a NullPointerException carrying its resource name. Only when all lookups succeed
 * does it call the private constructor, so every public field is non-null.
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

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class ActivityOfflineShoplist2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressUser;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView businessMap;

  @NonNull
  public final ImageView changeAddress;

  @NonNull
  public final PullableListView listView;

  /**
   * Here nodata is a plain LinearLayout with no nested binding, so callers work with the container
   * view directly.
   */
  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TextView refreshAddress;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView textpop;

  @NonNull
  public final TextView textpop1;

  @NonNull
  public final LinearLayout textpop1Lin;

  @NonNull
  public final ImageView textpop1Mark;

  @NonNull
  public final TextView textpop2;

  @NonNull
  public final LinearLayout textpop2Lin;

  @NonNull
  public final ImageView textpop2Mark;

  @NonNull
  public final LinearLayout textpopLin;

  @NonNull
  public final ImageView textpopMark;

  /**
   * This is a TextView rather than a TitleBarView; a layout that puts a view not extending
   * TextView under title_bar would fail with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout topShaixunMain;

  /**
   * The twenty arguments are positional and match the order bind passes them, so adding a view
   * means changing the field, this signature, the assignments and the call in bind together.
   */
  private ActivityOfflineShoplist2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView addressUser, @NonNull ImageView back, @NonNull ImageView businessMap,
      @NonNull ImageView changeAddress, @NonNull PullableListView listView,
      @NonNull LinearLayout nodata, @NonNull TextView refreshAddress,
      @NonNull PullToRefreshLayout refreshView, @NonNull TextView textpop,
      @NonNull TextView textpop1, @NonNull LinearLayout textpop1Lin, @NonNull ImageView textpop1Mark,
      @NonNull TextView textpop2, @NonNull LinearLayout textpop2Lin,
      @NonNull ImageView textpop2Mark, @NonNull LinearLayout textpopLin,
      @NonNull ImageView textpopMark, @NonNull TextView titleBar,
      @NonNull LinearLayout topShaixunMain) {
    this.rootView = rootView;
    this.addressUser = addressUser;
    this.back = back;
    this.businessMap = businessMap;
    this.changeAddress = changeAddress;
    this.listView = listView;
    this.nodata = nodata;
    this.refreshAddress = refreshAddress;
    this.refreshView = refreshView;
    this.textpop = textpop;
    this.textpop1 = textpop1;
    this.textpop1Lin = textpop1Lin;
    this.textpop1Mark = textpop1Mark;
    this.textpop2 = textpop2;
    this.textpop2Lin = textpop2Lin;
    this.textpop2Mark = textpop2Mark;
    this.textpopLin = textpopLin;
    this.textpopMark = textpopMark;
    this.titleBar = titleBar;
    this.topShaixunMain = topShaixunMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineShoplist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineShoplist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; a non-null parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_offline_shoplist2, parent, false);
    // Attaching is manual, so a true flag with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineShoplist2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.address_user;
      TextView addressUser = rootView.findViewById(id);
      if (addressUser == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.business_map;
      ImageView businessMap = rootView.findViewById(id);
      if (businessMap == null) {
        break missingId;
      }

      id = R.id.change_address;
      ImageView changeAddress = rootView.findViewById(id);
      if (changeAddress == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so list_view need not be a direct child of the
      // root and can sit inside refresh_view.
      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.refresh_address;
      TextView refreshAddress = rootView.findViewById(id);
      if (refreshAddress == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The textpop views are looked up in the order their id names sort, not grouped by set; that
      // order only matters for which id is reported when several are missing.
      id = R.id.textpop;
      TextView textpop = rootView.findViewById(id);
      if (textpop == null) {
        break missingId;
      }

      id = R.id.textpop1;
      TextView textpop1 = rootView.findViewById(id);
      if (textpop1 == null) {
        break missingId;
      }

      id = R.id.textpop1_lin;
      LinearLayout textpop1Lin = rootView.findViewById(id);
      if (textpop1Lin == null) {
        break missingId;
      }

      id = R.id.textpop1_mark;
      ImageView textpop1Mark = rootView.findViewById(id);
      if (textpop1Mark == null) {
        break missingId;
      }

      id = R.id.textpop2;
      TextView textpop2 = rootView.findViewById(id);
      if (textpop2 == null) {
        break missingId;
      }

      id = R.id.textpop2_lin;
      LinearLayout textpop2Lin = rootView.findViewById(id);
      if (textpop2Lin == null) {
        break missingId;
      }

      id = R.id.textpop2_mark;
      ImageView textpop2Mark = rootView.findViewById(id);
      if (textpop2Mark == null) {
        break missingId;
      }

      // Example: because textpop2_mark sorts before textpop_lin, a layout missing both
      // textpop2_lin and textpop_lin reports textpop2_lin.
      id = R.id.textpop_lin;
      LinearLayout textpopLin = rootView.findViewById(id);
      if (textpopLin == null) {
        break missingId;
      }

      id = R.id.textpop_mark;
      ImageView textpopMark = rootView.findViewById(id);
      if (textpopMark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_shaixun_main;
      LinearLayout topShaixunMain = rootView.findViewById(id);
      if (topShaixunMain == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the unchecked cast requires the root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new ActivityOfflineShoplist2Binding((LinearLayout) rootView, addressUser, back,
          businessMap, changeAddress, listView, nodata, refreshAddress, refreshView, textpop,
          textpop1, textpop1Lin, textpop1Mark, textpop2, textpop2Lin, textpop2Mark, textpopLin,
          textpopMark, titleBar, topShaixunMain);
    }
    // getResourceName returns the package:type/name form, so the message names the id rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
