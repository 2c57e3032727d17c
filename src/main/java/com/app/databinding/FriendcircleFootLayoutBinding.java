/*
 * Binds a small layout whose root LinearLayout holds one TextView. inflate leads into bind, which
 * finds that view by ID tv_dongtaitishi and either builds the binding or throws
 * NullPointerException naming the ID.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FriendcircleFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field; it is final and set once in the constructor.
   */
  @NonNull
  public final TextView tvDongtaitishi;

  /**
   * Private, so instances come only through bind.
   */
  private FriendcircleFootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDongtaitishi) {
    this.rootView = rootView;
    this.tvDongtaitishi = tvDongtaitishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendcircleFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendcircleFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.friendcircle_foot_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendcircleFootLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tv_dongtaitishi;
      // The search includes rootView and all descendants.
      TextView tvDongtaitishi = rootView.findViewById(id);
      if (tvDongtaitishi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FriendcircleFootLayoutBinding((LinearLayout) rootView, tvDongtaitishi);
    }
    // Only reachable after the break, when id is R.id.tv_dongtaitishi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
