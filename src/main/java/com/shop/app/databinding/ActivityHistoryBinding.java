/*
 * Binds R.layout.activity_history: a NoDataView, a title bar, and an included layout that is
 * wrapped in a HistorydataBinding. bind looks up the two direct views first, then locates the
 * include root and delegates its contents to HistorydataBinding.bind. A binding is built only when
 * all of these steps succeed.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Nested binding for the included layout, built by HistorydataBinding.bind inside this class's
   * bind.
   */
  @NonNull
  public final HistorydataBinding yes;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull NoDataView no,
      @NonNull TitleBarView titleBar, @NonNull HistorydataBinding yes) {
    this.rootView = rootView;
    this.no = no;
    this.titleBar = titleBar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation rather than by the inflater, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaks out at the first null lookup, leaving id set to the id that failed.
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yes;
      // Fetched as a plain View because it is the root of an include; HistorydataBinding.bind
      // resolves its children, and any exception it throws is not caught here.
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      HistorydataBinding binding_yes = HistorydataBinding.bind(yes);

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, no, titleBar, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
