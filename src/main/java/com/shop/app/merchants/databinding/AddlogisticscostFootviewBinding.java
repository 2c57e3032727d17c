/*
 * Binds the addlogisticscost_footview layout, whose only looked-up view is a LinearLayout under ID
 * addLinearLayout inside a LinearLayout root.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class AddlogisticscostFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLinearLayout;

  private AddlogisticscostFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLinearLayout) {
    this.rootView = rootView;
    this.addLinearLayout = addLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddlogisticscostFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddlogisticscostFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does it and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.addlogisticscost_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddlogisticscostFootviewBinding bind(@NonNull View rootView) {
    // With one view to find, a plain null check replaces the labelled block and throws with the
    // ID's resource name right away.
    int id = R.id.addLinearLayout;
    LinearLayout addLinearLayout = (LinearLayout) rootView.findViewById(id);
    if (addLinearLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and addLinearLayout are LinearLayouts; findViewById also checks the root
    // itself, so they are the same view if the root carries this ID.
    return new AddlogisticscostFootviewBinding((LinearLayout) rootView, addLinearLayout);
  }
}
