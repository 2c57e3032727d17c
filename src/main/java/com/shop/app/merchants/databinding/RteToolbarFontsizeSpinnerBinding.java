/*
 * Binds the rte_toolbar_fontsize_spinner layout, a FrameLayout root with one TextView child.
 * inflate builds the tree and passes it to bind, which resolves that child by ID and throws
 * NullPointerException naming the ID if it is absent. Since there is a single lookup, bind throws
 * straight from the if rather than through a labeled block.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class RteToolbarFontsizeSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private RteToolbarFontsizeSpinnerBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarFontsizeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarFontsizeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the FrameLayout root as the return value for bind.
    View root = inflater.inflate(R.layout.rte_toolbar_fontsize_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarFontsizeSpinnerBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      // The message carries the resource name of the title ID rather than its raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws ClassCastException; the title child was
    // already confirmed non-null above.
    return new RteToolbarFontsizeSpinnerBinding((FrameLayout) rootView, title);
  }
}
