/*
 * Inflates or wraps the activity_fullscreen layout and exposes its root LinearLayout plus the
 * single child with id jcvideoplayer, typed as a JCVideoPlayer. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the id when that view is absent, so a returned
 * binding always holds both views.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.player.JCVideoPlayer;

public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCVideoPlayer jcvideoplayer;

  private ActivityFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull JCVideoPlayer jcvideoplayer) {
    this.rootView = rootView;
    this.jcvideoplayer = jcvideoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind then casts;
    // attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.jcvideoplayer;
      JCVideoPlayer jcvideoplayer = rootView.findViewById(id);
      if (jcvideoplayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityFullscreenBinding((LinearLayout) rootView, jcvideoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
