/*
 * Gives typed access to the ListView and title TextView inside an inflated
 * money_hisoty_filter_list layout. bind finds both by ID beneath the LinearLayout root. The
 * inflate overloads inflate the layout, optionally add it to a parent and then call bind, so every
 * instance holds two non-null children.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class MoneyHisotyFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView title;

  private MoneyHisotyFilterListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyHisotyFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout_width and layout_height attributes are not
    // turned into layout params, so the caller's container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyHisotyFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_hisoty_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyHisotyFilterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ListView is looked up first, so when both children are missing the message names
      // listview.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MoneyHisotyFilterListBinding((LinearLayout) rootView, listview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
