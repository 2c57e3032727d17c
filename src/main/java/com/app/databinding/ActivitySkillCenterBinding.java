/*
 * Wraps the activity_skill_center layout, whose root LinearLayout is itself the only exposed view.
 * inflate builds the tree and bind wraps it without searching for any child id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivitySkillCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout skillFragmentContainer;

  private ActivitySkillCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skillFragmentContainer) {
    this.rootView = rootView;
    this.skillFragmentContainer = skillFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_skill_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillCenterBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null root fails immediately
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // skillFragmentContainer is the root itself, so it and getRoot() are the same object; the cast
    // throws if the layout root is not a LinearLayout.
    LinearLayout skillFragmentContainer = (LinearLayout) rootView;

    return new ActivitySkillCenterBinding((LinearLayout) rootView, skillFragmentContainer);
  }
}
