/*
 * Binds the activity_video_detail layout to typed fields: a back image, the root RelativeLayout
 * and a JzvdStdTikTok player. inflate builds the tree and passes it to bind. bind looks up
 * back_img and then video_item_player. It reuses the root as itemBody and throws a
 * NullPointerException naming the first id not found.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.view.JzvdStdTikTok;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * itemBody holds the same object as getRoot(), so changes to it affect the whole layout root.
   */
  @NonNull
  public final RelativeLayout itemBody;

  @NonNull
  public final JzvdStdTikTok videoItemPlayer;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout itemBody, @NonNull JzvdStdTikTok videoItemPlayer) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.itemBody = itemBody;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      // itemBody is the root itself, so it needs no lookup and is never the id reported as
      // missing.
      RelativeLayout itemBody = (RelativeLayout) rootView;

      id = R.id.video_item_player;
      JzvdStdTikTok videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException at the itemBody
      // cast.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, backImg, itemBody,
          videoItemPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
