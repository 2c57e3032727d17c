/*
 * Wraps the fragment_im_setting_disturb layout in a binding whose fields reach its seven required
 * children: a switch, three text views, a top bar and two RelativeLayout containers. Either
 * inflate overload creates the tree and passes it to bind, which searches the tree once per field
 * in a fixed order. Construction happens only after every search returns a view, so callers never
 * need null checks on these fields. A missing view or a non-LinearLayout root makes bind throw
 * instead.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.SlideSwitchButton;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentImSettingDisturbBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot exposes it as the binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideSwitchButton imSettingDisturbSlide;

  @NonNull
  public final TextView imSettingDisturbTimeBegin;

  @NonNull
  public final TextView imSettingDisturbTimeEnd;

  @NonNull
  public final TextView imSettingDisturbTips;

  @NonNull
  public final TopBackBar imSettingDisturbTopbar;

  @NonNull
  public final RelativeLayout imSettingTimeBeginP;

  @NonNull
  public final RelativeLayout imSettingTimeEndP;

  /**
   * Only bind calls this, after all seven lookups passed, so each argument is already known to be
   * non-null.
   */
  private FragmentImSettingDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull SlideSwitchButton imSettingDisturbSlide,
      @NonNull TextView imSettingDisturbTimeBegin, @NonNull TextView imSettingDisturbTimeEnd,
      @NonNull TextView imSettingDisturbTips, @NonNull TopBackBar imSettingDisturbTopbar,
      @NonNull RelativeLayout imSettingTimeBeginP, @NonNull RelativeLayout imSettingTimeEndP) {
    this.rootView = rootView;
    this.imSettingDisturbSlide = imSettingDisturbSlide;
    this.imSettingDisturbTimeBegin = imSettingDisturbTimeBegin;
    this.imSettingDisturbTimeEnd = imSettingDisturbTimeEnd;
    this.imSettingDisturbTips = imSettingDisturbTips;
    this.imSettingDisturbTopbar = imSettingDisturbTopbar;
    this.imSettingTimeBeginP = imSettingTimeBeginP;
    this.imSettingTimeEndP = imSettingTimeEndP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImSettingDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSettingDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, though the parent still shapes the layout
    // params. The addView below attaches only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_im_setting_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSettingDisturbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first null. If im_setting_disturb_time_end is absent, slide and
    // time_begin have been found, id holds the time_end id, and tips, topbar and both containers
    // are never searched.
    missingId: {
      id = R.id.im_setting_disturb_slide;
      SlideSwitchButton imSettingDisturbSlide = rootView.findViewById(id);
      if (imSettingDisturbSlide == null) {
        break missingId;
      }

      id = R.id.im_setting_disturb_time_begin;
      TextView imSettingDisturbTimeBegin = rootView.findViewById(id);
      if (imSettingDisturbTimeBegin == null) {
        break missingId;
      }

      id = R.id.im_setting_disturb_time_end;
      TextView imSettingDisturbTimeEnd = rootView.findViewById(id);
      if (imSettingDisturbTimeEnd == null) {
        break missingId;
      }

      id = R.id.im_setting_disturb_tips;
      TextView imSettingDisturbTips = rootView.findViewById(id);
      if (imSettingDisturbTips == null) {
        break missingId;
      }

      id = R.id.im_setting_disturb_topbar;
      TopBackBar imSettingDisturbTopbar = rootView.findViewById(id);
      if (imSettingDisturbTopbar == null) {
        break missingId;
      }

      id = R.id.im_setting_time_begin_p;
      RelativeLayout imSettingTimeBeginP = rootView.findViewById(id);
      if (imSettingTimeBeginP == null) {
        break missingId;
      }

      id = R.id.im_setting_time_end_p;
      RelativeLayout imSettingTimeEndP = rootView.findViewById(id);
      if (imSettingTimeEndP == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; otherwise this cast throws ClassCastException
      // even though all children were found.
      return new FragmentImSettingDisturbBinding((LinearLayout) rootView, imSettingDisturbSlide,
          imSettingDisturbTimeBegin, imSettingDisturbTimeEnd, imSettingDisturbTips,
          imSettingDisturbTopbar, imSettingTimeBeginP, imSettingTimeEndP);
    }
    // getResourceName gives the id's package:type/entry form for the message rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
