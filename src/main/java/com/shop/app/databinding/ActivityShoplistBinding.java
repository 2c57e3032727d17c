/*
 * Gives typed access to the twenty required views of the activity_shoplist layout, among them a
 * pull-to-refresh container with a pullable list, an included no-data block and three
 * text/marker/container groups. Both inflate methods inflate R.layout.activity_shoplist and then
 * call bind, which looks up every id in a fixed order and stops at the first one not found. bind
 * then throws with that id's resource name. Otherwise it builds the no-data block's own binding
 * through HasNoDataBinding.bind and passes everything to the private constructor with the root
 * cast to LinearLayout.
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

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class ActivityShoplistBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressUser;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView businessAdver;

  @NonNull
  public final ImageView changeAddress;

  @NonNull
  public final TextView cityUser;

  @NonNull
  public final PullableListView listView;

  /**
   * A nested binding built from the included view, so the block's inner views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final TextView refreshAddress;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView seachText;

  @NonNull
  public final LinearLayout search;

  /**
   * textpop, textpop1 and textpop2 each come with a matching Lin layout and Mark image; all nine
   * are looked up separately and each is required.
   */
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
   * Called only from bind, after all twenty lookups have succeeded, so every argument is non-null.
   */
  private ActivityShoplistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressUser, @NonNull ImageView back, @NonNull ImageView businessAdver,
      @NonNull ImageView changeAddress, @NonNull TextView cityUser,
      @NonNull PullableListView listView, @NonNull HasNoDataBinding nodata,
      @NonNull TextView refreshAddress, @NonNull PullToRefreshLayout refreshView,
      @NonNull TextView seachText, @NonNull LinearLayout search, @NonNull TextView textpop,
      @NonNull TextView textpop1, @NonNull LinearLayout textpop1Lin,
      @NonNull ImageView textpop1Mark, @NonNull TextView textpop2,
      @NonNull LinearLayout textpop2Lin, @NonNull ImageView textpop2Mark,
      @NonNull LinearLayout textpopLin, @NonNull ImageView textpopMark) {
    this.rootView = rootView;
    this.addressUser = addressUser;
    this.back = back;
    this.businessAdver = businessAdver;
    this.changeAddress = changeAddress;
    this.cityUser = cityUser;
    this.listView = listView;
    this.nodata = nodata;
    this.refreshAddress = refreshAddress;
    this.refreshView = refreshView;
    this.seachText = seachText;
    this.search = search;
    this.textpop = textpop;
    this.textpop1 = textpop1;
    this.textpop1Lin = textpop1Lin;
    this.textpop1Mark = textpop1Mark;
    this.textpop2 = textpop2;
    this.textpop2Lin = textpop2Lin;
    this.textpop2Mark = textpop2Mark;
    this.textpopLin = textpopLin;
    this.textpopMark = textpopMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the layout root itself, which bind needs; a supplied parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_shoplist, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoplistBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so leaving this block on a null result leaves id naming
    // the first missing view; for example, if only textpop2_mark is absent, the sixteen lookups
    // before it pass and the error names textpop2_mark.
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

      id = R.id.business_adver;
      ImageView businessAdver = rootView.findViewById(id);
      if (businessAdver == null) {
        break missingId;
      }

      id = R.id.change_address;
      ImageView changeAddress = rootView.findViewById(id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.city_user;
      TextView cityUser = rootView.findViewById(id);
      if (cityUser == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Only presence is checked here; the view is passed to HasNoDataBinding.bind on the next
      // step.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested binding is created before refresh_address and the later lookups run, so it is
      // built even if one of those views is then found missing.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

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

      id = R.id.seach_text;
      TextView seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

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

      // The cast runs only once every lookup has passed; a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityShoplistBinding((LinearLayout) rootView, addressUser, back, businessAdver,
          changeAddress, cityUser, listView, binding_nodata, refreshAddress, refreshView,
          seachText, search, textpop, textpop1, textpop1Lin, textpop1Mark, textpop2,
          textpop2Lin, textpop2Mark, textpopLin, textpopMark);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
