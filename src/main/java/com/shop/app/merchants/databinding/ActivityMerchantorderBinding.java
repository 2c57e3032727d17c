/*
 * Binds the activity_merchantorder layout: a title bar, six tvGuid text views, a View named cursor
 * and a LazyViewPager, along with three container layouts. inflate builds the tree and delegates
 * to bind. bind resolves the twelve ids in order, throws on the first one missing, and only then
 * runs the private constructor, so a returned binding never has a null field. The root is cast to
 * LinearLayout, which getRoot returns unchanged.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

public final class ActivityMerchantorderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class with the cursor id is accepted.
   */
  public final View cursor;

  public final LazyViewPager fragmentViewPager;

  public final LinearLayout lltTitle;

  /**
   * Looked up as a RelativeLayout; if the view with id scroll_view has another class, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  public final RelativeLayout scrollView;

  public final TitleBarView titleBar;

  public final LinearLayout top;

  public final TextView tvGuid1;

  public final TextView tvGuid2;

  public final TextView tvGuid3;

  public final TextView tvGuid4;

  public final TextView tvGuid5;

  public final TextView tvGuid6;

  private ActivityMerchantorderBinding(LinearLayout rootView, View cursor,
      LazyViewPager fragmentViewPager, LinearLayout lltTitle, RelativeLayout scrollView,
      TitleBarView titleBar, LinearLayout top, TextView tvGuid1, TextView tvGuid2, TextView tvGuid3,
      TextView tvGuid4, TextView tvGuid5, TextView tvGuid6) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.fragmentViewPager = fragmentViewPager;
    this.lltTitle = lltTitle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.top = top;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.tvGuid4 = tvGuid4;
    this.tvGuid5 = tvGuid5;
    this.tvGuid6 = tvGuid6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMerchantorderBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout params from a parent
    // and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityMerchantorderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchantorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMerchantorderBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    // Lookups run in field order. For example, when fragment_view_pager is missing the block exits
    // with id equal to R.id.fragment_view_pager and the remaining ten lookups are skipped. A
    // second missing view only shows up after the first is restored.
    missingId: {
      id = R.id.cursor;
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.fragment_view_pager;
      LazyViewPager fragmentViewPager = rootView.findViewById(id);
      if (fragmentViewPager == null) {
        break missingId;
      }

      id = R.id.llt_title;
      LinearLayout lltTitle = rootView.findViewById(id);
      if (lltTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      RelativeLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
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

      return new ActivityMerchantorderBinding((LinearLayout) rootView, cursor, fragmentViewPager,
          lltTitle, scrollView, titleBar, top, tvGuid1, tvGuid2, tvGuid3, tvGuid4, tvGuid5, tvGuid6);
    }
    // getResourceName maps the id back to its package:type/entry name so the message names the
    // view, not a number. It throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
