/*
 * Binds the views of the activity_orders layout: a title bar, a ViewPager, a horizontal scroll
 * view, a cursor view, a LinearLayout and seven tv_guid text views. inflate builds the layout and
 * hands its root to bind. bind checks each looked-up ID in order and throws with the name of the
 * first one absent. container is not looked up at all but is the root itself, so the root and
 * container always refer to the same LinearLayout.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; reachable both through this field and through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so a view of any class carrying the cursor ID satisfies the binding.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final ViewPager fragmentViewPager;

  @NonNull
  public final LinearLayout lltTitle;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvGuid1;

  @NonNull
  public final TextView tvGuid2;

  @NonNull
  public final TextView tvGuid3;

  @NonNull
  public final TextView tvGuid4;

  @NonNull
  public final TextView tvGuid5;

  @NonNull
  public final TextView tvGuid6;

  @NonNull
  public final TextView tvGuid7;

  private ActivityOrdersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View cursor, @NonNull ViewPager fragmentViewPager, @NonNull LinearLayout lltTitle,
      @NonNull HorizontalScrollView scrollView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvGuid1, @NonNull TextView tvGuid2, @NonNull TextView tvGuid3,
      @NonNull TextView tvGuid4, @NonNull TextView tvGuid5, @NonNull TextView tvGuid6,
      @NonNull TextView tvGuid7) {
    this.rootView = rootView;
    this.container = container;
    this.cursor = cursor;
    this.fragmentViewPager = fragmentViewPager;
    this.lltTitle = lltTitle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.tvGuid4 = tvGuid4;
    this.tvGuid5 = tvGuid5;
    this.tvGuid6 = tvGuid6;
    this.tvGuid7 = tvGuid7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind also uses as
    // container; with true it would be parent instead. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up, so container can never be missing and needs no null
      // check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cursor;
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      ViewPager fragmentViewPager = rootView.findViewById(id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.llt_title;
      LinearLayout lltTitle = rootView.findViewById(id);
      if (lltTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // tv_guid1 to tv_guid7 are checked in numeric order; if tv_guid3 and tv_guid5 are both
      // absent, only tv_guid3 is reported.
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

      id = R.id.tv_guid4;
      TextView tvGuid4 = rootView.findViewById(id);
      if (tvGuid4 == null) {
        break missingId;
      }

      id = R.id.tv_guid5;
      TextView tvGuid5 = rootView.findViewById(id);
      if (tvGuid5 == null) {
        break missingId;
      }

      id = R.id.tv_guid6;
      TextView tvGuid6 = rootView.findViewById(id);
      if (tvGuid6 == null) {
        break missingId;
      }

      id = R.id.tv_guid7;
      TextView tvGuid7 = rootView.findViewById(id);
      if (tvGuid7 == null) {
        break missingId;
      }

      // rootView and container are passed as the same LinearLayout, so getRoot() and container
      // return one object.
      return new ActivityOrdersBinding((LinearLayout) rootView, container, cursor,
          fragmentViewPager, lltTitle, scrollView, titleBar, tvGuid1, tvGuid2, tvGuid3, tvGuid4,
          tvGuid5, tvGuid6, tvGuid7);
    }
    // id holds the last ID assigned before the break, which is the one not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
