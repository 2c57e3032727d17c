/*
 * Binds the refresh_head layout, whose RelativeLayout root holds a plain View, three image views
 * and a text view. headView is not looked up by ID: it is the root itself, so headView and getRoot
 * return the same object. bind checks the five child views in order and throws with the first
 * missing ID; inflate builds the tree first and then delegates to bind.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class RefreshHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class with ID bg satisfies the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final ImageView pullIcon;

  @NonNull
  public final ImageView refreshingIcon;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView stateTv;

  private RefreshHeadBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull RelativeLayout headView, @NonNull ImageView pullIcon,
      @NonNull ImageView refreshingIcon, @NonNull ImageView stateIv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.headView = headView;
    this.pullIcon = pullIcon;
    this.refreshingIcon = refreshingIcon;
    this.stateIv = stateIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; adding the root to it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // The root layout itself is the head view.
      RelativeLayout headView = (RelativeLayout) rootView;

      // id still holds R.id.bg while headView is assigned, which does no harm because that step
      // cannot break out; this assignment moves id on to pull_icon.
      id = R.id.pull_icon;
      ImageView pullIcon = rootView.findViewById(id);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.refreshing_icon;
      ImageView refreshingIcon = rootView.findViewById(id);
      if (refreshingIcon == null) {
        break missingId;
      }

      id = R.id.state_iv;
      ImageView stateIv = rootView.findViewById(id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      // rootView is cast once for headView and again for the root field, so both refer to one
      // RelativeLayout. A different root type throws ClassCastException at the first cast, right
      // after bg is found and before the other lookups run.
      return new RefreshHeadBinding((RelativeLayout) rootView, bg, headView, pullIcon,
          refreshingIcon, stateIv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the five ID lookups can lead here; headView has no lookup and so never appears in this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
