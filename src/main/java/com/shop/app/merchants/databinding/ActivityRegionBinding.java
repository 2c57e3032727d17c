/*
 * Binds four child views of activity_region to final fields of one object with a LinearLayout
 * root: a NoScrollGridView, a NoScrollListView, a Button and a TitleBarView. Every instance is
 * made by bind, either directly on an existing view or through the inflate overloads, and bind
 * throws a NullPointerException naming the first absent ID.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView contentView;

  @NonNull
  public final NoScrollListView explistview;

  @NonNull
  public final Button preservationButton;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView contentView, @NonNull NoScrollListView explistview,
      @NonNull Button preservationButton, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.explistview = explistview;
    this.preservationButton = preservationButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes produce no layout params and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the last child of parent before any
    // lookup; a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_view;
      NoScrollGridView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.explistview;
      NoScrollListView explistview = rootView.findViewById(id);
      if (explistview == null) {
        break missingId;
      }

      id = R.id.preservationButton;
      Button preservationButton = rootView.findViewById(id);
      if (preservationButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All four IDs were found if execution gets here. The cast then requires the layout root
      // itself to be a LinearLayout, otherwise a ClassCastException is thrown instead.
      return new ActivityRegionBinding((LinearLayout) rootView, contentView, explistview,
          preservationButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
