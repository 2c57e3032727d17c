/*
 * Binds the activity_galler layout: the root LinearLayout, a ViewPagerFixed with id gallery01 and
 * a TitleBarView with id title_bar. inflate builds the tree and calls bind, which checks both ids
 * in that order and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.zoom.ViewPagerFixed;
import common.app.ui.view.TitleBarView;

public final class ActivityGallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerFixed gallery01;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityGallerBinding(@NonNull LinearLayout rootView, @NonNull ViewPagerFixed gallery01,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.gallery01 = gallery01;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_galler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gallery01;
      ViewPagerFixed gallery01 = rootView.findViewById(id);
      if (gallery01 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A title_bar view of an incompatible type, such as a plain RelativeLayout, fails here with
      // ClassCastException rather than with the missing-view error.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityGallerBinding((LinearLayout) rootView, gallery01, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
