/*
 * Wraps the banner_video_image layout: a RelativeLayout root holding one JCVideoPlayer found by
 * R.id.player_list_video. Both inflate methods inflate that layout and hand the root to bind,
 * which builds the binding only after the player is found.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.player.JCVideoPlayer;

public final class BannerVideoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding never exists without it, because the private constructor is called only from bind
   * after the null check.
   */
  @NonNull
  public final JCVideoPlayer playerListVideo;

  private BannerVideoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull JCVideoPlayer playerListVideo) {
    this.rootView = rootView;
    this.playerListVideo = playerListVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root rather than parent;
    // attaching, when asked, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.player_list_video;
      JCVideoPlayer playerListVideo = rootView.findViewById(id);
      if (playerListVideo == null) {
        break missingId;
      }

      return new BannerVideoImageBinding((RelativeLayout) rootView, playerListVideo);
    }
    // With only one lookup, the message can only ever name player_list_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
