/*
 * Binds the dialog_jinyan_time_bottom layout, a LinearLayout root holding cancel and confirm
 * TextViews, three PickerView instances for day, hour and minute, and two unit TextViews. The
 * inflate overloads create the tree and pass it to bind, which looks up all seven views in a fixed
 * order before the private constructor runs. A binding therefore never holds a null field. The
 * first missing view ends the call with a NullPointerException carrying its resource name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.PickerView;

public final class DialogJinyanTimeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as PickerView, so the view found under day_pickview must be of that type; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PickerView dayPickview;

  @NonNull
  public final PickerView hourPickview;

  @NonNull
  public final PickerView minutePickview;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  private DialogJinyanTimeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull PickerView dayPickview,
      @NonNull PickerView hourPickview, @NonNull PickerView minutePickview,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinuteUnit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dayPickview = dayPickview;
    this.hourPickview = hourPickview;
    this.minutePickview = minutePickview;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJinyanTimeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJinyanTimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters while attachToParent stays false; adding to
    // parent happens below when requested.
    View root = inflater.inflate(R.layout.dialog_jinyan_time_bottom, parent, false);
    // A true value needs a non-null parent; the one-argument overload always passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJinyanTimeBottomBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    // Lookups run as buttons, then the three pickers, then the unit labels, and stop at the first
    // absent view, so only the earliest missing one is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.day_pickview;
      PickerView dayPickview = rootView.findViewById(id);
      if (dayPickview == null) {
        break missingId;
      }

      id = R.id.hour_pickview;
      PickerView hourPickview = rootView.findViewById(id);
      if (hourPickview == null) {
        break missingId;
      }

      id = R.id.minute_pickview;
      PickerView minutePickview = rootView.findViewById(id);
      if (minutePickview == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = rootView.findViewById(id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogJinyanTimeBottomBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          dayPickview, hourPickview, minutePickview, tvHourUnit, tvMinuteUnit);
    }
    // For example, with hour_pickview and tv_minute_unit both absent, the search stops at
    // hour_pickview, so id holds R.id.hour_pickview and the message ends with a name of the form
    // package:id/hour_pickview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
