/*
 * Binds the activity_recordvideo layout, whose root must be a RelativeLayout, and exposes its one
 * required JCameraView child. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException naming the id when the camera view is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.cjt2325.cameralibrary.JCameraView;

public final class ActivityRecordvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only in the constructor from a lookup that bind has checked, so it is non-null on every
   * instance.
   */
  @NonNull
  public final JCameraView jcameraview;

  private ActivityRecordvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the call returns the inflated root. parent only supplies LayoutParams, and
    // attaching happens below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recordvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jcameraview;
      JCameraView jcameraview = rootView.findViewById(id);
      if (jcameraview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityRecordvideoBinding((RelativeLayout) rootView, jcameraview);
    }
    // There is only one lookup, so the id reported here is always R.id.jcameraview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
