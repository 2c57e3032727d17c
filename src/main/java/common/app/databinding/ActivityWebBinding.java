/*
 * Binds the title-bar views of the activity_web layout, three FilterImageView buttons, two
 * TextViews and two layouts, to typed final fields. inflate builds the tree and hands it to bind.
 * bind finds each of the seven ids in a fixed order and creates the binding only when all are
 * present. The first id not found ends binding with a NullPointerException that names it.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.localalbum.utils.FilterImageView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three FilterImageView fields need views of that type, or a subclass, at their ids; any
   * other type throws ClassCastException during bind.
   */
  @NonNull
  public final FilterImageView btnClose;

  @NonNull
  public final FilterImageView btnTitlebarLeft;

  @NonNull
  public final FilterImageView btnTitlebarRight;

  @NonNull
  public final TextView btnTitlebarRights;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final RelativeLayout view;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FilterImageView btnClose,
      @NonNull FilterImageView btnTitlebarLeft, @NonNull FilterImageView btnTitlebarRight,
      @NonNull TextView btnTitlebarRights, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvTitlebarName, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTitlebarLeft = btnTitlebarLeft;
    this.btnTitlebarRight = btnTitlebarRight;
    this.btnTitlebarRights = btnTitlebarRights;
    this.linearLayout = linearLayout;
    this.tvTitlebarName = tvTitlebarName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With btn_titlebar_right and tv_titlebar_name both missing, the message names
   * btn_titlebar_right, since it is checked first.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.btn_close;
      FilterImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_left;
      FilterImageView btnTitlebarLeft = rootView.findViewById(id);
      if (btnTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_right;
      FilterImageView btnTitlebarRight = rootView.findViewById(id);
      if (btnTitlebarRight == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_rights;
      TextView btnTitlebarRights = rootView.findViewById(id);
      if (btnTitlebarRights == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = rootView.findViewById(id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The RelativeLayout with id view is the last lookup, so it is reported only when every
      // earlier id was found.
      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout at the top of the layout; another type throws
      // ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, btnClose, btnTitlebarLeft,
          btnTitlebarRight, btnTitlebarRights, linearLayout, tvTitlebarName, view);
    }
    // The id kept at the break becomes a full resource name, such as common.app:id/btn_close, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
