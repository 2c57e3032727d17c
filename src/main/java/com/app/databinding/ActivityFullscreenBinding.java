/*
 * Binds the activity_fullscreen layout, a LinearLayout root with one required JCVideoPlayer.
 * inflate creates the tree and bind looks the player up by ID, wrapping both in a holder of final
 * references or throwing if the player is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.player.JCVideoPlayer;

public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 播放容器
   */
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
    // Inflated unattached so the return value is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      // Requires parent non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.jcvideoplayer;
      // The assignment casts to JCVideoPlayer, so another view type under this ID throws
      // ClassCastException.
      JCVideoPlayer jcvideoplayer = rootView.findViewById(id);
      if (jcvideoplayer == null) {
        break missingId;
      }

      return new ActivityFullscreenBinding((LinearLayout) rootView, jcvideoplayer);
    }
    // With a single lookup, the reported ID is always jcvideoplayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
