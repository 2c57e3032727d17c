/*
 * Wraps the activity_custom_view_show layout and exposes only its root ConstraintLayout. Both
 * inflate overloads end in bind, which checks for null and casts but looks up no child views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityCustomViewShowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityCustomViewShowBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomViewShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomViewShowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only lends layout params here; adding is left to attachToParent, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.activity_custom_view_show, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityCustomViewShowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ActivityCustomViewShowBinding((ConstraintLayout) rootView);
  }
}
