/*
 * Binds the video_control_view layout, whose root is a RelativeLayout, and exposes fifteen child
 * views: ImageViews, two ProgressBars, a SeekBar, TextViews, LinearLayouts, a nested
 * RelativeLayout and a ResizeSurfaceView. Both inflate overloads lead to bind. bind searches for
 * each view by id in field order and builds the object only when all fifteen are found. Otherwise
 * it throws a NullPointerException naming the first id not found, so every public field of a
 * returned instance is non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.player.ResizeSurfaceView;

public final class VideoControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomControl;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ProgressBar loading;

  /**
   * parentview is found by id under the root and is kept separately from rootView, which only
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentview;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  /**
   * The type comes from common.app.my.player; this binding only stores the reference.
   */
  @NonNull
  public final ResizeSurfaceView surfaceView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView total;

  private VideoControlViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomControl, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView cover, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ProgressBar loading, @NonNull RelativeLayout parentview, @NonNull SeekBar progress,
      @NonNull ImageView start, @NonNull ResizeSurfaceView surfaceView, @NonNull ImageView thumb,
      @NonNull TextView title, @NonNull LinearLayout titleContainer, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.bottomControl = bottomControl;
    this.bottomProgressbar = bottomProgressbar;
    this.cover = cover;
    this.current = current;
    this.fullscreen = fullscreen;
    this.loading = loading;
    this.parentview = parentview;
    this.progress = progress;
    this.start = start;
    this.surfaceView = surfaceView;
    this.thumb = thumb;
    this.title = title;
    this.titleContainer = titleContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own RelativeLayout, which bind casts; the parent, if given,
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.video_control_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from back to total in field order; if both cover and thumb were missing, the
    // exception would name cover because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      LinearLayout bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.parentview;
      RelativeLayout parentview = rootView.findViewById(id);
      if (parentview == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // findViewById returns a generic View type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than reaching the null check.
      ResizeSurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; back, cover, fullscreen,
      // start and thumb are all ImageViews, so swapping two would compile but bind the wrong
      // views.
      return new VideoControlViewBinding((RelativeLayout) rootView, back, bottomControl,
          bottomProgressbar, cover, current, fullscreen, loading, parentview, progress, start,
          surfaceView, thumb, title, titleContainer, total);
    }
    // getResourceName maps the failing id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
