/*
 * Binds the activity_logisticscompany layout, a LinearLayout holding a ListView and a
 * TitleBarView. inflate creates the tree and hands it to bind, which resolves both ids in order
 * and throws on the first one absent. Otherwise it returns a binding whose two fields are
 * non-null.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

public final class ActivityLogisticscompanyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listview;

  public final TitleBarView titleBar;

  private ActivityLogisticscompanyBinding(LinearLayout rootView, ListView listview,
      TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLogisticscompanyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLogisticscompanyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logisticscompany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogisticscompanyBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other class throws
      // ClassCastException here, after both lookups have passed.
      return new ActivityLogisticscompanyBinding((LinearLayout) rootView, listview, titleBar);
    }
    // getResourceName renders the numeric id as its package:type/entry name, so the message ends
    // in id/listview or id/title_bar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
