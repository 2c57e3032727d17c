/*
 * Binds the activity_withdrawalslist layout, whose root is a LinearLayout, to nine typed fields.
 * The inflate overloads create the tree and pass it to bind. bind looks up each child by id in
 * declaration order and calls the private constructor only when all are found, so no public field
 * is ever null. A missing child stops the lookups and raises an exception naming that id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

public final class ActivityWithdrawalslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cursor;

  /**
   * Typed as LazyViewPager; a view of an unrelated class under this id would make the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final LazyViewPager fragmentViewPager;

  @NonNull
  public final LinearLayout lltTitle;

  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The four tvGuid fields are bound independently, and bind checks them in numeric order, so the
   * first absent one is the one reported.
   */
  @NonNull
  public final TextView tvGuid1;

  @NonNull
  public final TextView tvGuid2;

  @NonNull
  public final TextView tvGuid3;

  @NonNull
  public final TextView tvGuid4;

  private ActivityWithdrawalslistBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
      @NonNull LazyViewPager fragmentViewPager, @NonNull LinearLayout lltTitle,
      @NonNull RelativeLayout scrollView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvGuid1, @NonNull TextView tvGuid2, @NonNull TextView tvGuid3,
      @NonNull TextView tvGuid4) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.fragmentViewPager = fragmentViewPager;
    this.lltTitle = lltTitle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvGuid1 = tvGuid1;
    this.tvGuid2 = tvGuid2;
    this.tvGuid3 = tvGuid3;
    this.tvGuid4 = tvGuid4;
  }

  /**
   * Returns the same LinearLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_withdrawalslist, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalslistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cursor is missing, the block ends at once with id equal to R.id.cursor; otherwise each
    // later lookup replaces id before searching.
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

      // All nine lookups succeeded; the cast to LinearLayout throws ClassCastException if the root
      // is another type.
      return new ActivityWithdrawalslistBinding((LinearLayout) rootView, cursor, fragmentViewPager,
          lltTitle, scrollView, titleBar, tvGuid1, tvGuid2, tvGuid3, tvGuid4);
    }
    // Resolves the id to its resource name for the message; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
