/*
 * Inflates the collection screen layout and keeps typed references to its two radio buttons, their
 * radio group, the title bar and the lazy view pager, all under a LinearLayout root. Both inflate
 * overloads end in bind, which either returns a binding whose fields are all non-null or throws,
 * so callers never get a partly filled binding.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton leftRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rightRadio;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LazyViewPager viewpager;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton leftRadio, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rightRadio, @NonNull TitleBarView titleBar,
      @NonNull LazyViewPager viewpager) {
    this.rootView = rootView;
    this.leftRadio = leftRadio;
    this.radioGroup = radioGroup;
    this.rightRadio = rightRadio;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it, and attaching is done separately below; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the absent view's
    // ID; only the first missing view in this order is reported.
    missingId: {
      id = R.id.left_radio;
      RadioButton leftRadio = rootView.findViewById(id);
      if (leftRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.right_radio;
      RadioButton rightRadio = rootView.findViewById(id);
      if (rightRadio == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LazyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityCollectionBinding((LinearLayout) rootView, leftRadio, radioGroup,
          rightRadio, titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
