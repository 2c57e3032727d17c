/*
 * Binds the activity_commodityspecification layout, a LinearLayout root holding a list, a
 * NoDataView and a title bar, into typed fields. The inflate methods produce the root and call
 * bind, which looks up all three children and throws on the first one missing.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivityCommodityspecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCommodityspecificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull NoDataView no, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.no = no;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityspecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent supplies no layout params and, with attachToParent false, is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityspecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_commodityspecification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityspecificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: with both listview and no absent, the error names
      // listview.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; this cast runs only after all three children are
      // found.
      return new ActivityCommodityspecificationBinding((LinearLayout) rootView, listview, no,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
