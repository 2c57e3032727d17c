/*
 * Gives typed access to a menu layout whose LinearLayout root holds one NoScrollGridView. bind
 * finds that grid once and stores it with the root in final fields. It throws NullPointerException
 * naming menu_list when the layout has no such view.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class OfflineMallMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView menuList;

  private OfflineMallMenuBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_mall_menu, parent, false);
    // Attaching needs a non-null parent. inflate(inflater) passes false, so it never reaches this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMallMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A view with this id that is not a
      // NoScrollGridView throws ClassCastException on assignment instead of reaching the
      // missing-view path.
      id = R.id.menu_list;
      NoScrollGridView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      return new OfflineMallMenuBinding((LinearLayout) rootView, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
