/*
 * Binds the fd_videos_item layout to typed fields for a RelativeLayout play button, a
 * RoundImageView picture and a TextView name under a LinearLayout root. Both inflate paths end in
 * bind. bind looks up play_btn, video_img and video_name in that order and throws
 * NullPointerException naming the first one missing, so no field of a built instance is null.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class FdVideosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout playBtn;

  @NonNull
  public final RoundImageView videoImg;

  @NonNull
  public final TextView videoName;

  private FdVideosItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout playBtn,
      @NonNull RoundImageView videoImg, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.videoImg = videoImg;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fd_videos_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdVideosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: when play_btn is found but video_img is not, id still holds R.id.video_img at the
    // break, and the exception names video_img.
    missingId: {
      id = R.id.play_btn;
      RelativeLayout playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.video_img;
      // The view under video_img must be a RoundImageView or a subclass; any other type throws
      // ClassCastException on this assignment.
      RoundImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so the layout's root must be a LinearLayout.
      return new FdVideosItemBinding((LinearLayout) rootView, playBtn, videoImg, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
