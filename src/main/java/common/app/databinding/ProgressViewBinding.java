/*
 * Binds the progress_view layout, whose FrameLayout root holds a LottieAnimationView, a text view
 * and an image view. getRoot returns the FrameLayout, so callers get FrameLayout typing rather
 * than a generic view. bind looks the three children up in order and throws with the first missing
 * resource name; inflate builds the tree and then calls bind.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import common.app.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView progressMessagess;

  @NonNull
  public final ImageView progressView;

  private ProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView progressMessagess,
      @NonNull ImageView progressView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressMessagess = progressMessagess;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      // The lookup returns null only when no view with this ID exists in the tree; a view of
      // another class with this ID throws ClassCastException instead.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progress_messagess;
      TextView progressMessagess = rootView.findViewById(id);
      if (progressMessagess == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Unlike most layouts in this package, the root is cast to FrameLayout, so a LinearLayout
      // root would fail here with ClassCastException.
      return new ProgressViewBinding((FrameLayout) rootView, animationView, progressMessagess,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id set to whichever of animation_view, progress_messagess
    // or progress_view was missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
