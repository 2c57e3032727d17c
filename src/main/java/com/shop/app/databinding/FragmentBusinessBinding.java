/*
 * Binds the fragment_business layout, rooted in a RelativeLayout, to ten typed child fields. They
 * cover an address text, four images, a PullableListView, a PullToRefreshLayout, a RoundNumber and
 * two LinearLayouts. Callers obtain an instance by inflating through either inflate overload or by
 * calling bind on an existing root. bind resolves all ten ids in a fixed order and throws on the
 * first one missing, so fields are never null once an instance exists. Every field points into the
 * single view tree returned by getRoot.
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

import common.app.im.ui.view.RoundNumber;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class FragmentBusinessBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessAddress;

  @NonNull
  public final ImageView businessNews;

  @NonNull
  public final ImageView businessQr;

  /**
   * The layout's content_view must be a PullableListView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final ImageView gotop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final LinearLayout searchLin;

  /**
   * tab_number must be a RoundNumber or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundNumber tabNumber;

  @NonNull
  public final LinearLayout top;

  private FragmentBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessAddress, @NonNull ImageView businessNews,
      @NonNull ImageView businessQr, @NonNull PullableListView contentView,
      @NonNull ImageView gotop, @NonNull ImageView imgBack,
      @NonNull PullToRefreshLayout refreshView, @NonNull LinearLayout searchLin,
      @NonNull RoundNumber tabNumber, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.businessAddress = businessAddress;
    this.businessNews = businessNews;
    this.businessQr = businessQr;
    this.contentView = contentView;
    this.gotop = gotop;
    this.imgBack = imgBack;
    this.refreshView = refreshView;
    this.searchLin = searchLin;
    this.tabNumber = tabNumber;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only sets the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    if (attachToParent) {
      // attachToParent true demands a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the first missing one in id. If
    // every view up to imgBack exists but refresh_view does not, the message names refresh_view
    // and the last three lookups never run.
    missingId: {
      id = R.id.business_address;
      TextView businessAddress = rootView.findViewById(id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_news;
      ImageView businessNews = rootView.findViewById(id);
      if (businessNews == null) {
        break missingId;
      }

      id = R.id.business_qr;
      ImageView businessQr = rootView.findViewById(id);
      if (businessQr == null) {
        break missingId;
      }

      id = R.id.content_view;
      PullableListView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gotop;
      ImageView gotop = rootView.findViewById(id);
      if (gotop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // A view under refresh_view that is not a PullToRefreshLayout throws ClassCastException here
      // instead of the missing-view exception.
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.search_lin;
      LinearLayout searchLin = rootView.findViewById(id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.tab_number;
      RoundNumber tabNumber = rootView.findViewById(id);
      if (tabNumber == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups succeed and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentBusinessBinding((RelativeLayout) rootView, businessAddress, businessNews,
          businessQr, contentView, gotop, imgBack, refreshView, searchLin, tabNumber, top);
    }
    // getResourceName turns the stored numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
