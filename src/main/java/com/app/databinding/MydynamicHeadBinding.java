/*
 * Binds the mydynamic_head layout: a LinearLayout root, two images (topbg and userimg) and a
 * username text. inflate creates the tree from that layout and passes it to bind. bind looks up
 * topbg, userimg and username in that order and stops at the first one missing, naming it in a
 * NullPointerException. Otherwise it returns a binding with every field set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MydynamicHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topbg;

  @NonNull
  public final ImageView userimg;

  @NonNull
  public final TextView username;

  private MydynamicHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView topbg,
      @NonNull ImageView userimg, @NonNull TextView username) {
    this.rootView = rootView;
    this.topbg = topbg;
    this.userimg = userimg;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydynamicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView instead of the inflater; a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.mydynamic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydynamicHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topbg;
      ImageView topbg = rootView.findViewById(id);
      if (topbg == null) {
        break missingId;
      }

      // Reached only once topbg exists, so a layout lacking both images reports topbg.
      id = R.id.userimg;
      ImageView userimg = rootView.findViewById(id);
      if (userimg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new MydynamicHeadBinding((LinearLayout) rootView, topbg, userimg, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
