/*
 * Inflates view_banner_content and holds its RelativeLayout root, a ViewPager, a TextView and a
 * LinearLayout. The root also serves as adRl: bind does not look adRl up but takes it by casting
 * rootView, so both fields reference the same object. Only the three remaining children are
 * searched by ID, and the first absent one is thrown as a NullPointerException by name.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import common.app.R;

public final class ViewBannerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final ViewPager pagerBanner;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final LinearLayout viewGroup;

  private ViewBannerContentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adRl,
      @NonNull ViewPager pagerBanner, @NonNull TextView viewCount,
      @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.pagerBanner = pagerBanner;
    this.viewCount = viewCount;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root itself; a true
    // attachToParent then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.view_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // adRl comes from the root itself, so no ID is checked for it; a root that is not a
      // RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout adRl = (RelativeLayout) rootView;

      id = R.id.pager_banner;
      ViewPager pagerBanner = rootView.findViewById(id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // viewGroup is a child LinearLayout found by this ID, separate from the ViewGroup parent
      // passed to inflate.
      id = R.id.viewGroup;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ViewBannerContentBinding((RelativeLayout) rootView, adRl, pagerBanner, viewCount,
          viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
