/*
 * Binds the activity_all_categories layout. inflate creates the tree, and bind finds the list
 * view, the NoDataView and the title bar by id, in that order. The first lookup that returns null
 * stops binding with a NullPointerException carrying that view's resource name. The root is cast
 * to LinearLayout, so a root of another type throws ClassCastException.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivityAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityAllCategoriesBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull NoDataView no, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.no = no;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. A true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_all_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCategoriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the missing view, so the error message
    // names it.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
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

      // The root view is cast rather than looked up, so it is bound without any id check.
      return new ActivityAllCategoriesBinding((LinearLayout) rootView, listView, no, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
