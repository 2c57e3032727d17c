/*
 * Wraps the inflated activity_shoppingvouchers layout, exposing a title bar, three tv_guid text
 * views, a cursor view and a ViewPager as typed final fields. The inflate overloads produce the
 * view tree and delegate to bind. bind resolves the six ids in order under the root and throws on
 * the first one that is absent. The root is cast to LinearLayout, so the layout must keep that
 * root type.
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

import common.app.ui.view.TitleBarView;

/**
 * Every public field is assigned once in the private constructor, which runs only after all six
 * lookups succeed.
 */
public final class ActivityShoppingvouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific API for it without casting.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvGuid1;

  @NonNull
  public final TextView tvGuid2;

  @NonNull
  public final TextView tvGuid3;

  @NonNull
  public final ViewPager viewpager;

  private ActivityShoppingvouchersBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
      @NonNull TitleBarView titleBar, @NonNull TextView tvGuid1, @NonNull TextView tvGuid2,
      @NonNull TextView tvGuid3, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.titleBar = titleBar;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingvouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingvouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, not parent. Attaching
    // is then done by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shoppingvouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingvouchersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookup order is cursor, title_bar, the three tv_guid ids, then viewpager; the error names
    // whichever missing id comes first in that order.
    missingId: {
      id = R.id.cursor;
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_guid1;
      TextView tvGuid1 = rootView.findViewById(id);
      if (tvGuid1 == null) {
        break missingId;
      }

      id = R.id.tv_guid2;
      TextView tvGuid2 = rootView.findViewById(id);
      if (tvGuid2 == null) {
        break missingId;
      }

      id = R.id.tv_guid3;
      TextView tvGuid3 = rootView.findViewById(id);
      if (tvGuid3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reaching this line means all six views were found; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityShoppingvouchersBinding((LinearLayout) rootView, cursor, titleBar, tvGuid1,
          tvGuid2, tvGuid3, viewpager);
    }
    // The exception carries the resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
