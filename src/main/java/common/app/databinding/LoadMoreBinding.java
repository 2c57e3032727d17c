/*
 * Binds the load_more layout, a RelativeLayout root holding three ImageViews and a TextView found
 * by id, with the root itself also exposed as loadmoreView. The inflate overloads build the tree
 * and pass the root to bind. Bind checks the children in order and throws naming the first one
 * missing.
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

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final RelativeLayout loadmoreView;

  @NonNull
  public final ImageView loadstateIv;

  @NonNull
  public final TextView loadstateTv;

  @NonNull
  public final ImageView pullupIcon;

  private LoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull RelativeLayout loadmoreView, @NonNull ImageView loadstateIv,
      @NonNull TextView loadstateTv, @NonNull ImageView pullupIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadmoreView = loadmoreView;
    this.loadstateIv = loadstateIv;
    this.loadstateTv = loadstateTv;
    this.pullupIcon = pullupIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below does any attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.loading_icon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so it never affects which id a failure
      // reports. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loadmoreView = (RelativeLayout) rootView;

      id = R.id.loadstate_iv;
      ImageView loadstateIv = rootView.findViewById(id);
      if (loadstateIv == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = rootView.findViewById(id);
      if (loadstateTv == null) {
        break missingId;
      }

      // Last required child. If loading_icon, loadstate_iv and loadstate_tv exist but pullup_icon
      // does not, the message names pullup_icon.
      id = R.id.pullup_icon;
      ImageView pullupIcon = rootView.findViewById(id);
      if (pullupIcon == null) {
        break missingId;
      }

      return new LoadMoreBinding((RelativeLayout) rootView, loadingIcon, loadmoreView, loadstateIv,
          loadstateTv, pullupIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
