/*
 * Inflates view_menu_recycler and holds its LinearLayout root, a RecyclerView and a nested
 * LinearLayout. bind reuses the root as adRl instead of searching for it, then finds the other two
 * children by ID. A missing child is thrown as a NullPointerException by name.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class ViewMenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adRl;

  @NonNull
  public final RecyclerView menuView;

  @NonNull
  public final LinearLayout viewGroup;

  private ViewMenuRecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adRl,
      @NonNull RecyclerView menuView, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.menuView = menuView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned, then added to parent only when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_menu_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuRecyclerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // adRl and rootView end up as one object; the cast throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout adRl = (LinearLayout) rootView;

      id = R.id.menu_view;
      RecyclerView menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      // Reached only once menu_view was found; if menu_view were absent, it would be reported
      // instead.
      id = R.id.viewGroup;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ViewMenuRecyclerBinding((LinearLayout) rootView, adRl, menuView, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
