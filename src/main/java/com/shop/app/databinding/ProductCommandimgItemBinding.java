/*
 * Binds a small item layout with one ImageView under a LinearLayout root, so a caller can set the
 * image without an id lookup. inflate creates the layout and binds it. bind throws a
 * NullPointerException naming img when that view is absent.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ProductCommandimgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private ProductCommandimgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCommandimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCommandimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the row joins parent only through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.product_commandimg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCommandimgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.img;
      // If the view under img is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the break.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // With a single lookup, this is reached exactly when img was found and the root is a
      // LinearLayout.
      return new ProductCommandimgItemBinding((LinearLayout) rootView, img);
    }
    // The id can only be img at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
