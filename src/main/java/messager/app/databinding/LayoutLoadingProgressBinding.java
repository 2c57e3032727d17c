/*
 * Gives typed access to the layout_loading_progress layout: a LinearLayout root, also exposed as
 * layoutProgress, holding a TextView message and an ImageView. bind casts the root, then looks up
 * msg_tv and progress_img in that order. It builds the holder only if both exist and otherwise
 * throws with the first missing id's name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root itself.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView progressImg;

  private LayoutLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull TextView msgTv,
      @NonNull ImageView progressImg) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.msgTv = msgTv;
    this.progressImg = progressImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root. When attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout layoutProgress = (LinearLayout) rootView;

    int id;
    // The root cast above runs first, so a root of another type fails with ClassCastException
    // before any lookup.
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ImageView progressImg = rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      return new LayoutLoadingProgressBinding((LinearLayout) rootView, layoutProgress, msgTv,
          progressImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
