/*
 * Inflates view_menu_viewpager and holds its LinearLayout root, a WrapContentHeightViewPager and a
 * nested LinearLayout. bind takes adRl from the root itself rather than by ID, so adRl and
 * rootView are one object. The pager and viewGroup are searched by ID, and the first absent one is
 * thrown as a NullPointerException naming it.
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
import common.app.ui.view.WrapContentHeightViewPager;

public final class ViewMenuViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adRl;

  @NonNull
  public final WrapContentHeightViewPager pagerBanner;

  @NonNull
  public final LinearLayout viewGroup;

  private ViewMenuViewpagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adRl,
      @NonNull WrapContentHeightViewPager pagerBanner, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.pagerBanner = pagerBanner;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuViewpagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-ID message.
      LinearLayout adRl = (LinearLayout) rootView;

      id = R.id.pager_banner;
      // Typed as WrapContentHeightViewPager from common.app.ui.view; a view of another class at
      // pager_banner fails the assignment with ClassCastException.
      WrapContentHeightViewPager pagerBanner = rootView.findViewById(id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      return new ViewMenuViewpagerBinding((LinearLayout) rootView, adRl, pagerBanner, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
