/*
 * Binds the views of the activity_operationreport layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind looks up seven child views by ID in a fixed order, stops at the first one
 * that is absent and throws with its resource name. Only when every view is found does it build
 * the instance through the private constructor. Each field is set once and refers to a view inside
 * the tree returned by getRoot.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.LineChartView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityOperationreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView contentView;

  @NonNull
  public final TextView dingdanTextView;

  @NonNull
  public final CircularImage headimg;

  @NonNull
  public final TextView jineTextView;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityOperationreportBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView contentView, @NonNull TextView dingdanTextView,
      @NonNull CircularImage headimg, @NonNull TextView jineTextView,
      @NonNull LineChartView lineChartView, @NonNull TextView nameTextView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dingdanTextView = dingdanTextView;
    this.headimg = headimg;
    this.jineTextView = jineTextView;
    this.lineChartView = lineChartView;
    this.nameTextView = nameTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root gets no parent layout params and stays
   * detached, so the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityOperationreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching is then done explicitly, so bind runs on the same view either way. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_operationreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id still
    // names the view that was not found, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.content_view;
      NoScrollGridView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dingdanTextView;
      TextView dingdanTextView = rootView.findViewById(id);
      if (dingdanTextView == null) {
        break missingId;
      }

      id = R.id.headimg;
      CircularImage headimg = rootView.findViewById(id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.jineTextView;
      TextView jineTextView = rootView.findViewById(id);
      if (jineTextView == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      LineChartView lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new ActivityOperationreportBinding((LinearLayout) rootView, contentView,
          dingdanTextView, headimg, jineTextView, lineChartView, nameTextView, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message; for
    // example, a missing title_bar yields a name ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
