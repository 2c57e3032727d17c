/*
 * Binds the history_buttom_item layout by finding one LinearLayout and two Buttons under a
 * LinearLayout root and exposing them as final fields. The inflate overloads create the root and
 * delegate to bind. bind walks the three ids in order and returns a complete binding only if every
 * view exists, otherwise it throws naming the first absent id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class HistoryButtomItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button. Any click handling on it attaches to the container, not
   * to a button widget.
   */
  public final LinearLayout historySelectAll;

  public final Button historySelectCancel;

  public final Button historySelectDelete;

  private HistoryButtomItemBinding(LinearLayout rootView, LinearLayout historySelectAll,
      Button historySelectCancel, Button historySelectDelete) {
    this.rootView = rootView;
    this.historySelectAll = historySelectAll;
    this.historySelectCancel = historySelectCancel;
    this.historySelectDelete = historySelectDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryButtomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryButtomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_buttom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryButtomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names follow the snake_case ids, so history_select_all becomes historySelectAll. The
      // lookup order here decides which id a failure reports.
      id = R.id.history_select_all;
      LinearLayout historySelectAll = rootView.findViewById(id);
      if (historySelectAll == null) {
        break missingId;
      }

      id = R.id.history_select_cancel;
      Button historySelectCancel = rootView.findViewById(id);
      if (historySelectCancel == null) {
        break missingId;
      }

      id = R.id.history_select_delete;
      Button historySelectDelete = rootView.findViewById(id);
      if (historySelectDelete == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new HistoryButtomItemBinding((LinearLayout) rootView, historySelectAll,
          historySelectCancel, historySelectDelete);
    }
    // Builds the message from the resource name of whichever id was last attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
