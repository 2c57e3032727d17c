/*
 * Gives one object with final, typed fields for the views of the fragment_new_focus layout.
 * Callers either inflate that layout through one of the two inflate methods or hand an existing
 * root to bind, and the inflate path also ends in bind. bind checks the six ids one after another
 * and builds the binding only when all were found, so a partial instance cannot exist. When an id
 * is absent, bind throws a NullPointerException that names the first absent id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import messager.app.R;
import messager.app.im.ui.view.CenterTipView;
import messager.app.im.ui.view.RightIndexView;

public final class FragmentNewFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout focusNewEmpty;

  @NonNull
  public final ImageView focusNewEmptyImg;

  @NonNull
  public final TextView focusNewEmptyMessage;

  @NonNull
  public final RecyclerView focusNewReList;

  @NonNull
  public final RightIndexView focusNewRightContainer;

  @NonNull
  public final CenterTipView focusNewTvCenterTip;

  private FragmentNewFocusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout focusNewEmpty, @NonNull ImageView focusNewEmptyImg,
      @NonNull TextView focusNewEmptyMessage, @NonNull RecyclerView focusNewReList,
      @NonNull RightIndexView focusNewRightContainer, @NonNull CenterTipView focusNewTvCenterTip) {
    this.rootView = rootView;
    this.focusNewEmpty = focusNewEmpty;
    this.focusNewEmptyImg = focusNewEmptyImg;
    this.focusNewEmptyMessage = focusNewEmptyMessage;
    this.focusNewReList = focusNewReList;
    this.focusNewRightContainer = focusNewRightContainer;
    this.focusNewTvCenterTip = focusNewTvCenterTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it returns the layout's root rather than the parent.
    // The root still gets layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_new_focus, parent, false);
    // Attaching by hand afterwards keeps bind working on the inflated root. A true flag with a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit at any depth. The first
   * id that is not found stops the lookups that follow it.
   */
  @NonNull
  public static FragmentNewFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.focus_new_empty;
      RelativeLayout focusNewEmpty = rootView.findViewById(id);
      if (focusNewEmpty == null) {
        break missingId;
      }

      id = R.id.focus_new_empty_img;
      ImageView focusNewEmptyImg = rootView.findViewById(id);
      if (focusNewEmptyImg == null) {
        break missingId;
      }

      id = R.id.focus_new_empty_message;
      TextView focusNewEmptyMessage = rootView.findViewById(id);
      if (focusNewEmptyMessage == null) {
        break missingId;
      }

      id = R.id.focus_new_re_list;
      RecyclerView focusNewReList = rootView.findViewById(id);
      if (focusNewReList == null) {
        break missingId;
      }

      id = R.id.focus_new_right_container;
      RightIndexView focusNewRightContainer = rootView.findViewById(id);
      if (focusNewRightContainer == null) {
        break missingId;
      }

      id = R.id.focus_new_tv_center_tip;
      CenterTipView focusNewTvCenterTip = rootView.findViewById(id);
      if (focusNewTvCenterTip == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed.
      return new FragmentNewFocusBinding((LinearLayout) rootView, focusNewEmpty, focusNewEmptyImg,
          focusNewEmptyMessage, focusNewReList, focusNewRightContainer, focusNewTvCenterTip);
    }
    // id is the view that was not found. For example, it is focus_new_re_list if the three
    // empty-state views resolved but the list did not. getResourceName turns it into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
