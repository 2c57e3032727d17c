/*
 * Binds the activity_classification layout, rooted at a LinearLayout, into typed fields for its
 * seven child views. Both inflate methods end in bind, which looks up each child by ID and builds
 * the binding only when all are present, throwing otherwise.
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

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivityClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout fenlei;

  /**
   * The field is named listView from the ID list_view; IDs with underscores become camel-case
   * field names.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityClassificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull LinearLayout edit, @NonNull LinearLayout fenlei, @NonNull ListView listView,
      @NonNull NoDataView no, @NonNull Button ok, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.fenlei = fenlei;
    this.listView = listView;
    this.no = no;
    this.ok = ok;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which works only because attachToParent is false and the
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, since attachToRoot is false, while the parent still
    // supplies layout params; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_classification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent ID, so only that one appears in the
      // error.
      id = R.id.add;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fenlei;
      LinearLayout fenlei = rootView.findViewById(id);
      if (fenlei == null) {
        break missingId;
      }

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

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityClassificationBinding((LinearLayout) rootView, add, edit, fenlei, listView,
          no, ok, titleBar);
    }
    // For example, when only the ok button is absent, id holds R.id.ok and getResourceName turns
    // it into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
