/*
 * Binds the retreathistoryimg_item layout, whose LinearLayout root holds a single ImageView.
 * inflate creates the tree from the layout and calls bind, which looks up that one child and
 * throws if it is absent. With only one lookup, bind skips the labeled break block and throws
 * directly.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class RetreathistoryimgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private RetreathistoryimgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetreathistoryimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetreathistoryimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, if asked for,
    // happens below.
    View root = inflater.inflate(R.layout.retreathistoryimg_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetreathistoryimgItemBinding bind(@NonNull View rootView) {
    int id = R.id.img;
    ImageView img = rootView.findViewById(id);
    if (img == null) {
      // The resource name of the img ID is put in the message so the failing view can be
      // identified.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout; another root type throws ClassCastException.
    return new RetreathistoryimgItemBinding((LinearLayout) rootView, img);
  }
}
