/*
 * Binds the fragment_bind layout: a LinearLayout root with a TopBackBar bindTopbar, a plain View
 * cursor, the TextViews tbBind and tbCreate, and a ViewPager viewpager. The inflate overloads
 * build the tree and delegate to bind. bind checks the five ids in a fixed order and creates the
 * holder only when all are present. The first absent id is named in a thrown NullPointerException.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;

import common.app.base.view.TopBackBar;

public final class FragmentBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBackBar bindTopbar;

  @NonNull
  public final View cursor;

  @NonNull
  public final TextView tbBind;

  @NonNull
  public final TextView tbCreate;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow bind's lookup order: bind_topbar, cursor, tb_bind, tb_create, viewpager.
   * tbBind and tbCreate share the type TextView, so swapping them would compile and mix up the two
   * fields.
   */
  private FragmentBindBinding(@NonNull LinearLayout rootView, @NonNull TopBackBar bindTopbar,
      @NonNull View cursor, @NonNull TextView tbBind, @NonNull TextView tbCreate,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bindTopbar = bindTopbar;
    this.cursor = cursor;
    this.tbBind = tbBind;
    this.tbCreate = tbCreate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a given parent only shapes the layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bind_topbar;
      TopBackBar bindTopbar = rootView.findViewById(id);
      if (bindTopbar == null) {
        break missingId;
      }

      id = R.id.cursor;
      // cursor is typed as the base View, so any view class with this id passes the lookup. The
      // other four lookups also require a matching subclass.
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.tb_bind;
      TextView tbBind = rootView.findViewById(id);
      if (tbBind == null) {
        break missingId;
      }

      id = R.id.tb_create;
      TextView tbCreate = rootView.findViewById(id);
      if (tbCreate == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Assigning to ViewPager means a view with this id of another class would throw
      // ClassCastException rather than take the missing-id branch.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentBindBinding((LinearLayout) rootView, bindTopbar, cursor, tbBind, tbCreate,
          viewpager);
    }
    // Only the earliest missing id is reported. If cursor and viewpager are both absent, the
    // search stops at cursor and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
