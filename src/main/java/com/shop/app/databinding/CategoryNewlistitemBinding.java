/*
 * Binds the category_newlistitem layout: a LinearLayout root that doubles as chanpin, plus a
 * NoScrollGridView and a title TextView found by id. Both inflate variants end in bind, which
 * fails with a NullPointerException naming the first id it cannot find.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollGridView;

public final class CategoryNewlistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chanpin;

  /**
   * Typed as NoScrollGridView, so the layout must declare that class under class_list, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView classList;

  @NonNull
  public final TextView classTitle;

  private CategoryNewlistitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanpin,
      @NonNull NoScrollGridView classList, @NonNull TextView classTitle) {
    this.rootView = rootView;
    this.chanpin = chanpin;
    this.classList = classList;
    this.classTitle = classTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNewlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryNewlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching happens
    // afterwards.
    View root = inflater.inflate(R.layout.category_newlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNewlistitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, reused without findViewById, so this view can never be reported missing.
      LinearLayout chanpin = (LinearLayout) rootView;

      id = R.id.class_list;
      NoScrollGridView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.class_title;
      TextView classTitle = rootView.findViewById(id);
      if (classTitle == null) {
        break missingId;
      }

      // rootView and chanpin are passed as the same object, cast twice.
      return new CategoryNewlistitemBinding((LinearLayout) rootView, chanpin, classList,
          classTitle);
    }
    // id holds class_list or class_title, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
