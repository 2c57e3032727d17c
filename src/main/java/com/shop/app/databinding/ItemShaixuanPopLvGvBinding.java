/*
 * Wraps the item_shaixuan_pop_lv_gv layout, a LinearLayout root with one CheckBox: inflate builds
 * the tree and bind looks the CheckBox up and stores it alongside the root.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemShaixuanPopLvGvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shaixuanCheckBox;

  private ItemShaixuanPopLvGvBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox shaixuanCheckBox) {
    this.rootView = rootView;
    this.shaixuanCheckBox = shaixuanCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShaixuanPopLvGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching, so the parent only shapes the root's
   * layout params. The explicit addView afterwards needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemShaixuanPopLvGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shaixuan_pop_lv_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShaixuanPopLvGvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the CheckBox may sit at any depth
      // under the LinearLayout.
      id = R.id.shaixuan_check_box;
      CheckBox shaixuanCheckBox = (CheckBox) rootView.findViewById(id);
      if (shaixuanCheckBox == null) {
        break missingId;
      }

      return new ItemShaixuanPopLvGvBinding((LinearLayout) rootView, shaixuanCheckBox);
    }
    // Reached only when the single lookup failed; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
