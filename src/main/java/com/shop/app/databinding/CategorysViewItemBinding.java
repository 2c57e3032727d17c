/*
 * Binds the categorys_view_item layout, which has one required child, a NoScrollListView found by
 * id under a LinearLayout root. inflate creates the tree, and bind checks the lookup before
 * building the holder.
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

import common.app.ui.view.NoScrollListView;

public final class CategorysViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held; the root is reached through getRoot.
   */
  @NonNull
  public final NoScrollListView fenleiListview;

  private CategorysViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView fenleiListview) {
    this.rootView = rootView;
    this.fenleiListview = fenleiListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorysViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorysViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categorys_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorysViewItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either returns the binding or breaks with id set to
    // fenleiListview.
    missingId: {
      id = R.id.fenleiListview;
      NoScrollListView fenleiListview = rootView.findViewById(id);
      if (fenleiListview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CategorysViewItemBinding((LinearLayout) rootView, fenleiListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
