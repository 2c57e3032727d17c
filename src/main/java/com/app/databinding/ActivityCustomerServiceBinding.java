/*
 * Gives typed access to the activity_customer_service layout: its LinearLayout root, a ListView
 * and a TitleBarView. Either inflate overload inflates the layout and hands the root to bind,
 * which finds each child by ID and builds a holder of final references, or throws if a child is
 * missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView serverList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView serverList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.serverList = serverList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent then adds the
    // view, so passing true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.server_list;
      ListView serverList = rootView.findViewById(id);
      if (serverList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, serverList, titleBar);
    }
    // id still holds the ID whose lookup failed; for a missing title_bar the message ends with its
    // full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
