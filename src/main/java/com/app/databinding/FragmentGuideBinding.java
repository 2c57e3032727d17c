/*
 * Inflates the fragment_guide layout with a RelativeLayout root and holds its ViewPager, the
 * LinearLayout named as a point group, and two ImageViews as final fields. Both inflate overloads
 * end in bind. bind requires all four views to exist before it constructs the binding, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideIvSkip;

  @NonNull
  public final ImageView guideIvWhitePoint;

  @NonNull
  public final LinearLayout guideLlPointGroup;

  @NonNull
  public final ViewPager guideVp;

  /**
   * Private, and called only after bind has found every view, so the NonNull annotations hold for
   * each field.
   */
  private FragmentGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideIvSkip,
      @NonNull ImageView guideIvWhitePoint, @NonNull LinearLayout guideLlPointGroup,
      @NonNull ViewPager guideVp) {
    this.rootView = rootView;
    this.guideIvSkip = guideIvSkip;
    this.guideIvWhitePoint = guideIvWhitePoint;
    this.guideLlPointGroup = guideLlPointGroup;
    this.guideVp = guideVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView below rather than by inflate, so the returned
    // view is always this layout's root. That addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run guide_iv_skip, guide_iv_white_point, guide_ll_point_group, guide_vp. At any
    // break, id holds the ID that returned null.
    missingId: {
      id = R.id.guide_iv_skip;
      ImageView guideIvSkip = rootView.findViewById(id);
      if (guideIvSkip == null) {
        break missingId;
      }

      id = R.id.guide_iv_white_point;
      ImageView guideIvWhitePoint = rootView.findViewById(id);
      if (guideIvWhitePoint == null) {
        break missingId;
      }

      id = R.id.guide_ll_point_group;
      LinearLayout guideLlPointGroup = rootView.findViewById(id);
      if (guideLlPointGroup == null) {
        break missingId;
      }

      id = R.id.guide_vp;
      ViewPager guideVp = rootView.findViewById(id);
      if (guideVp == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast to succeed.
      return new FragmentGuideBinding((RelativeLayout) rootView, guideIvSkip, guideIvWhitePoint,
          guideLlPointGroup, guideVp);
    }
    // For example, if guide_vp is absent but the other three exist, id is R.id.guide_vp at the
    // break. The exception names that ID's full resource name, of the form package:id/guide_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
