/*
 * Wraps an inflated splash layout whose root is a LinearLayout and hands out typed references to
 * its GIF image view and its CustomVideoView. Both inflate overloads end in bind, which does every
 * lookup once and builds an immutable binding; bind can also be used alone on a view that was
 * inflated elsewhere.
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
import com.app.view.CustomVideoView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView splashIv;

  @NonNull
  public final CustomVideoView splashVideo;

  /**
   * Private, so an instance exists only after bind has found both children non-null.
   */
  private FragmentSplashBinding(@NonNull LinearLayout rootView, @NonNull GifImageView splashIv,
      @NonNull CustomVideoView splashVideo) {
    this.rootView = rootView;
    this.splashIv = splashIv;
    this.splashVideo = splashVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout root, not the parent;
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.splash_iv;
      GifImageView splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.splash_video;
      CustomVideoView splashVideo = rootView.findViewById(id);
      if (splashVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // both children were found.
      return new FragmentSplashBinding((LinearLayout) rootView, splashIv, splashVideo);
    }
    // id still holds the lookup that failed, so if splash_iv exists but splash_video does not, the
    // message names splash_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
