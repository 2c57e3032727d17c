/*
 * Gives the activity_mypattern screen typed access to its LinearLayout root, a title bar, two
 * ImageViews and two TextViews. inflate builds the tree and bind looks up the five children by id.
 * It builds the instance only when all are found and otherwise throws, naming the first absent id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityMypatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridImageView;

  @NonNull
  public final TextView gridTextView;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final TextView listTextView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * gridImageView and listImageView share a type, as do the two TextViews, so mixing them up in
   * the call from bind would compile; the pairs are told apart only by argument position.
   */
  private ActivityMypatternBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridImageView, @NonNull TextView gridTextView,
      @NonNull ImageView listImageView, @NonNull TextView listTextView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.gridImageView = gridImageView;
    this.gridTextView = gridTextView;
    this.listImageView = listImageView;
    this.listTextView = listTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent by hand when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mypattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If gridImageView and gridTextView resolve but listImageView does not, the message names
      // listImageView, and listTextView and title_bar are skipped.
      id = R.id.gridImageView;
      ImageView gridImageView = rootView.findViewById(id);
      if (gridImageView == null) {
        break missingId;
      }

      id = R.id.gridTextView;
      TextView gridTextView = rootView.findViewById(id);
      if (gridTextView == null) {
        break missingId;
      }

      id = R.id.listImageView;
      ImageView listImageView = rootView.findViewById(id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.listTextView;
      TextView listTextView = rootView.findViewById(id);
      if (listTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the field order; the root cast to LinearLayout throws ClassCastException
      // if the layout's top element is anything else.
      return new ActivityMypatternBinding((LinearLayout) rootView, gridImageView, gridTextView,
          listImageView, listTextView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
