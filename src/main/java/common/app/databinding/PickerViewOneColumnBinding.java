/*
 * Holds the views of the picker_view_one_column layout under a LinearLayout root: cancel and
 * submit text views, a single WheelView column and a LinearLayout container. bind resolves the
 * four children by ID and fails fast, naming the first one that is absent. inflate is a thin
 * wrapper that builds the tree, optionally adds the root to a parent, and then calls bind.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.pickerview.WheelView;

public final class PickerViewOneColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final LinearLayout optionspicker;

  private PickerViewOneColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull WheelView options1,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewOneColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewOneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding the root to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_view_one_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewOneColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase (btnCancel, btnSubmit), unlike most layouts in this package, so
      // the layout must declare exactly these names for the lookups to succeed.
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      // findViewById takes its return type from the assignment, so a view with this ID but of a
      // class other than WheelView fails with ClassCastException rather than returning null.
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      return new PickerViewOneColumnBinding((LinearLayout) rootView, btnCancel, btnSubmit, options1,
          optionspicker);
    }
    // Only a missing view reaches here; the message carries the resource name of whichever of the
    // four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
