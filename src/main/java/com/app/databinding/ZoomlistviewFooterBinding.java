/*
 * Wraps the inflated footer layout of a zoom list view and holds typed references to its loading
 * row, no-data row, load-more progress bar and footer text, so callers don't repeat view lookups.
 * Both inflate overloads lead into bind, which finds every child by ID and builds the binding only
 * when all four are found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

@SuppressWarnings("all")
public final class ZoomlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final TextView tvFooterText;

  private ZoomlistviewFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loading, @NonNull LinearLayout nodata, @NonNull ProgressBar pbLoadMore,
      @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.loading = loading;
    this.nodata = nodata;
    this.pbLoadMore = pbLoadMore;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent's layout params are applied
    // without attaching the view. Attachment then happens only through addView, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.zoomlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomlistviewFooterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a check breaks out of the labelled block, this
    // is the view that was missing, and its resource name goes into the exception message.
    int id;
    missingId: {
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = rootView.findViewById(R.id.pb_load_more);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = rootView.findViewById(R.id.tv_footer_text);
      if (tvFooterText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, which is the same type getRoot
      // returns.
      return new ZoomlistviewFooterBinding((RelativeLayout) rootView, loading, nodata, pbLoadMore,
          tvFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
