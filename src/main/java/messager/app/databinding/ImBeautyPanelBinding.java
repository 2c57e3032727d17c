/*
 * Binds the im_beauty_panel layout, a LinearLayout root holding two HorizontalScrollViews, a
 * TextView, a SeekBar and three LinearLayouts, and exposes each as a final field. inflate builds
 * the layout, optionally adds it to the parent, then calls bind. bind resolves all seven children
 * in a fixed order and stops at the first one missing, so any binding it returns has every field
 * set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ImBeautyPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView FirstGradePicker;

  @NonNull
  public final TextView TextSeekBarValue;

  @NonNull
  public final SeekBar ThirdGradleSeekbar;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final LinearLayout layoutFaceBeauty;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final HorizontalScrollView secondGradePicker;

  private ImBeautyPanelBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView FirstGradePicker, @NonNull TextView TextSeekBarValue,
      @NonNull SeekBar ThirdGradleSeekbar, @NonNull LinearLayout filterLl,
      @NonNull LinearLayout layoutFaceBeauty, @NonNull LinearLayout layoutSeekBar,
      @NonNull HorizontalScrollView secondGradePicker) {
    this.rootView = rootView;
    this.FirstGradePicker = FirstGradePicker;
    this.TextSeekBarValue = TextSeekBarValue;
    this.ThirdGradleSeekbar = ThirdGradleSeekbar;
    this.filterLl = filterLl;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutSeekBar = layoutSeekBar;
    this.secondGradePicker = secondGradePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImBeautyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout params; attaching is done below when the flag is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_beauty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImBeautyPanelBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run FirstGradePicker, TextSeekBarValue, ThirdGradle_seekbar, filter_ll,
    // layoutFaceBeauty, layoutSeekBar, secondGradePicker; if filter_ll is missing, the first three
    // succeed, the last three are never tried, and the exception names filter_ll.
    missingId: {
      id = R.id.FirstGradePicker;
      HorizontalScrollView FirstGradePicker = rootView.findViewById(id);
      if (FirstGradePicker == null) {
        break missingId;
      }

      id = R.id.TextSeekBarValue;
      TextView TextSeekBarValue = rootView.findViewById(id);
      if (TextSeekBarValue == null) {
        break missingId;
      }

      // The resource ID is ThirdGradle_seekbar while the field is ThirdGradleSeekbar, so searching
      // the layout by the field name will not find this ID.
      id = R.id.ThirdGradle_seekbar;
      SeekBar ThirdGradleSeekbar = rootView.findViewById(id);
      if (ThirdGradleSeekbar == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.layoutFaceBeauty;
      LinearLayout layoutFaceBeauty = rootView.findViewById(id);
      if (layoutFaceBeauty == null) {
        break missingId;
      }

      id = R.id.layoutSeekBar;
      LinearLayout layoutSeekBar = rootView.findViewById(id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = R.id.secondGradePicker;
      HorizontalScrollView secondGradePicker = rootView.findViewById(id);
      if (secondGradePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ImBeautyPanelBinding((LinearLayout) rootView, FirstGradePicker, TextSeekBarValue,
          ThirdGradleSeekbar, filterLl, layoutFaceBeauty, layoutSeekBar, secondGradePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
