/*
 * Binds the round_image_viewpage layout, a LinearLayout root around one image view with ID
 * find_logo. inflate creates the tree, and bind checks for that single view before building the
 * binding, throwing with its resource name when it is absent.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class RoundImageViewpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView findLogo;

  private RoundImageViewpageBinding(@NonNull LinearLayout rootView, @NonNull ImageView findLogo) {
    this.rootView = rootView;
    this.findLogo = findLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundImageViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundImageViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root below keeps attaching explicit; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.round_image_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundImageViewpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_logo;
      ImageView findLogo = rootView.findViewById(id);
      if (findLogo == null) {
        break missingId;
      }

      // Once find_logo is found, the root cast to LinearLayout is the only remaining step that can
      // fail.
      return new RoundImageViewpageBinding((LinearLayout) rootView, findLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
