/*
 * Wraps one calendar_year_month_dialog_item view, a RelativeLayout root with a single TextView, so
 * a caller can inflate or bind it and read the TextView as a field.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binding 类，用于统一操作 calendar_year_month_dialog_item.xml 文件中的 View
 */
public final class CalendarYearMonthDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private CalendarYearMonthDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarYearMonthDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarYearMonthDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's LayoutParams type apply to the
    // root while leaving it unattached. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.calendar_year_month_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarYearMonthDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either builds the binding or exits with id set to R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the NullPointerException below, if the given root is
      // not a RelativeLayout.
      return new CalendarYearMonthDialogItemBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
