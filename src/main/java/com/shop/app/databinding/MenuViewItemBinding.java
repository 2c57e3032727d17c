/*
 * Binds the menu_view_item layout, whose LinearLayout root must contain a MenuPageView with the
 * mall_menu_viewpage id. The single-argument inflate delegates with no parent and no attaching.
 * Both routes end in bind, which returns the holder or throws if the view is missing.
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

import common.app.base.view.bannervew.MenuPageView;

public final class MenuViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuPageView mallMenuViewpage;

  private MenuViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull MenuPageView mallMenuViewpage) {
    this.rootView = rootView;
    this.mallMenuViewpage = mallMenuViewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false. With attachToParent true, that
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.menu_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment is not checked at compile time; if a view with this id exists but is not a
      // MenuPageView, it fails with ClassCastException.
      MenuPageView mallMenuViewpage = rootView.findViewById(R.id.mall_menu_viewpage);
      if (mallMenuViewpage == null) {
        id = R.id.mall_menu_viewpage;
        break missingId;
      }

      return new MenuViewItemBinding((LinearLayout) rootView, mallMenuViewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
