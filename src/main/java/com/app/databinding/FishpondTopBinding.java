/*
 * Wraps the fishpond_top layout, exposing only its LinearLayout root. Both inflate overloads
 * create the tree and delegate to bind, which performs no child lookups. bind only checks for a
 * null view and casts it to LinearLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FishpondTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FishpondTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishpondTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishpondTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater gets false. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fishpond_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishpondTopBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with the message rootView. A non-null view of a class other
    // than LinearLayout passes this check and then fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FishpondTopBinding((LinearLayout) rootView);
  }
}
