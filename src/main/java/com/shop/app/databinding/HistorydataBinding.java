/*
 * Inflates or wraps the historydata layout and keeps typed references to its six required child
 * views under a LinearLayout root. Both inflate overloads pass the new tree to bind. bind looks
 * each child up by id in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first missing id, so a caller never gets a partly filled
 * binding.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class HistorydataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox all;

  @NonNull
  public final LinearLayout btm;

  @NonNull
  public final Button delete;

  @NonNull
  public final PullableListView listView;

  @NonNull
  public final Button quxiao;

  @NonNull
  public final PullToRefreshLayout refreshView;

  private HistorydataBinding(@NonNull LinearLayout rootView, @NonNull CheckBox all,
      @NonNull LinearLayout btm, @NonNull Button delete, @NonNull PullableListView listView,
      @NonNull Button quxiao, @NonNull PullToRefreshLayout refreshView) {
    this.rootView = rootView;
    this.all = all;
    this.btm = btm;
    this.delete = delete;
    this.listView = listView;
    this.quxiao = quxiao;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorydataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so attaching happens only through the
    // explicit addView below. A true attachToParent with a null parent therefore throws at addView
    // before bind runs.
    View root = inflater.inflate(R.layout.historydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorydataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups run in the order all, btm, delete, list_view, quxiao, refresh_view. The first one
    // that returns null stops the rest, so a layout lacking both delete and quxiao reports delete.
    missingId: {
      id = R.id.all;
      CheckBox all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btm;
      LinearLayout btm = rootView.findViewById(id);
      if (btm == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.quxiao;
      Button quxiao = rootView.findViewById(id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type throws
      // ClassCastException here, even after all six lookups have succeeded.
      return new HistorydataBinding((LinearLayout) rootView, all, btm, delete, listView, quxiao,
          refreshView);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
