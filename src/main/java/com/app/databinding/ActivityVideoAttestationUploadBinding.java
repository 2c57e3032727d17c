/*
 * Wraps the view tree of layout activity_video_attestation_upload in one object whose final fields
 * point at its eight required children. Both inflate overloads inflate the layout and then pass
 * the root to bind, which can also be called directly on a tree inflated elsewhere. bind looks up
 * each child in a fixed order and either builds the binding through the private constructor or
 * throws at the first id it cannot find. getRoot returns the top LinearLayout for the caller to
 * place on screen.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityVideoAttestationUploadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed root to LinearLayout, so a layout with
   * another top element type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonPlay;

  @NonNull
  public final ImageView imageViewShow;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlBottomRoot;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final VideoView videoViewShow;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityVideoAttestationUploadBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull Button buttonPlay, @NonNull ImageView imageViewShow,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout rlBottomRoot,
      @NonNull TextView textViewCountDown, @NonNull TitleBarView titleBar,
      @NonNull VideoView videoViewShow) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonPlay = buttonPlay;
    this.imageViewShow = imageViewShow;
    this.progressBarLoading = progressBarLoading;
    this.rlBottomRoot = rlBottomRoot;
    this.textViewCountDown = textViewCountDown;
    this.titleBar = titleBar;
    this.videoViewShow = videoViewShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAttestationUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAttestationUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build the root's layout
    // params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_video_attestation_upload, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAttestationUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any break leaves this block past the return, so control reaches the throw with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      // Order matters for the message: if button_play and videoView_show are both absent, the
      // exception names button_play.
      id = R.id.button_play;
      Button buttonPlay = rootView.findViewById(id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.imageView_show;
      ImageView imageViewShow = rootView.findViewById(id);
      if (imageViewShow == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rl_bottom_root;
      RelativeLayout rlBottomRoot = rootView.findViewById(id);
      if (rlBottomRoot == null) {
        break missingId;
      }

      id = R.id.textView_count_down;
      TextView textViewCountDown = rootView.findViewById(id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.videoView_show;
      VideoView videoViewShow = rootView.findViewById(id);
      if (videoViewShow == null) {
        break missingId;
      }

      return new ActivityVideoAttestationUploadBinding((LinearLayout) rootView, buttonDone,
          buttonPlay, imageViewShow, progressBarLoading, rlBottomRoot, textViewCountDown, titleBar,
          videoViewShow);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
