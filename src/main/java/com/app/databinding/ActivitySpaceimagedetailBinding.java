/*
 * Wraps the activity_spaceimagedetail layout, exposing a RelativeLayout named all, a LinearLayout
 * group, a SmoothImageView and a ViewPager. Unlike the LinearLayout-rooted bindings in this
 * package, this one casts its root to RelativeLayout. bind checks the four ids in order and throws
 * naming the first one that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;

import common.app.ui.view.SmoothImageView;

public final class ActivitySpaceimagedetailBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, so getRoot returns that type and bind's cast fails if the
   * layout root changes to another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is found by id under the root, so it is a descendant or the root itself; the code does
   * not say which.
   */
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final SmoothImageView img;

  @NonNull
  public final ViewPager viewpage;

  private ActivitySpaceimagedetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout all, @NonNull LinearLayout group, @NonNull SmoothImageView img,
      @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.all = all;
    this.group = group;
    this.img = img;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceimagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceimagedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_spaceimagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceimagedetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is all, group, img, viewpage; when more than one is missing, the error names the
    // earliest in this list.
    missingId: {
      id = R.id.all;
      RelativeLayout all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      SmoothImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // Only reached once all four views are non-null, so the instance never holds a null child.
      return new ActivitySpaceimagedetailBinding((RelativeLayout) rootView, all, group, img,
          viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
