/*
 * Holds typed references to the list, title bar and button of layout
 * activity_addcommodityspecification, whose root is a LinearLayout. inflate builds the view tree,
 * optionally adds it to a parent, then passes it to bind. bind looks up each required child by id.
 * It returns a binding holding all of them, or throws NullPointerException naming the first id it
 * could not find.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

public final class ActivityAddcommodityspecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Button zengjiaButton;

  private ActivityAddcommodityspecificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull TitleBarView titleBar, @NonNull Button zengjiaButton) {
    this.rootView = rootView;
    this.listview = listview;
    this.titleBar = titleBar;
    this.zengjiaButton = zengjiaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddcommodityspecificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddcommodityspecificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so the binding's root is
    // the inflated layout rather than the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_addcommodityspecification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddcommodityspecificationBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the error after a break can name the view that
    // was missing.
    int id;
    // Each lookup breaks out of this block on null. Reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zengjiaButton;
      Button zengjiaButton = (Button) rootView.findViewById(id);
      if (zengjiaButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails with
      // ClassCastException.
      return new ActivityAddcommodityspecificationBinding((LinearLayout) rootView, listview,
          titleBar, zengjiaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
