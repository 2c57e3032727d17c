/*
 * Inflates the fragment_entry layout into a FrameLayout root and keeps its ImageView, GifImageView
 * and VideoView children as final fields. The inflate overloads funnel into bind, which resolves
 * the three IDs in order and throws a NullPointerException naming the first one absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideIvEntry;

  @NonNull
  public final GifImageView splashIv;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Reached only through bind, so all three view arguments are known non-null.
   */
  private FragmentEntryBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideIvEntry,
      @NonNull GifImageView splashIv, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.guideIvEntry = guideIvEntry;
    this.splashIv = splashIv;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that the inflated root, not the parent, is what bind receives.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. The order is
    // guide_iv_entry, splash_iv, video_preview.
    missingId: {
      id = R.id.guide_iv_entry;
      ImageView guideIvEntry = rootView.findViewById(id);
      if (guideIvEntry == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      GifImageView splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentEntryBinding((FrameLayout) rootView, guideIvEntry, splashIv, videoPreview);
    }
    // For example, if video_preview is absent, the first two lookups pass and the message names
    // video_preview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
