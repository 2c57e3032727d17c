/*
 * Binds the views of the fragment_shoplist layout, whose root must be a RelativeLayout, into one
 * object of typed references. Both inflate overloads end in bind, and bind can also take a root
 * that is already inflated. bind looks up six views by id, wraps the nodata subtree in a
 * HasNoDataBinding, and builds an instance only when every lookup succeeds, so no field of a
 * returned object is null.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class FragmentShoplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView seachText;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout titleBar;

  private FragmentShoplistBinding(@NonNull RelativeLayout rootView,
      @NonNull PullableListView listView, @NonNull HasNoDataBinding nodata,
      @NonNull PullToRefreshLayout refreshView, @NonNull TextView seachText,
      @NonNull LinearLayout search, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.nodata = nodata;
    this.refreshView = refreshView;
    this.seachText = seachText;
    this.search = search;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params; attaching
    // happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoplistBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The nested binding is built before refresh_view is looked up, so any exception from
      // HasNoDataBinding.bind surfaces first.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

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

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even when
      // all six views are present.
      return new FragmentShoplistBinding((RelativeLayout) rootView, listView, binding_nodata,
          refreshView, seachText, search, titleBar);
    }
    // Lookups run in alphabetical id order, so if list_view and title_bar are both absent, the
    // message names only list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
