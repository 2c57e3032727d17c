/*
 * Inflates or wraps the skill_item layout and exposes skillNameTv under a RelativeLayout root.
 * Both inflate overloads delegate to bind. bind locates the text view by id and returns an
 * instance only when it is present; otherwise it throws a NullPointerException naming the id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class SkillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skillNameTv;

  private SkillItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView skillNameTv) {
    this.rootView = rootView;
    this.skillNameTv = skillNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so whoever adds it
    // to a view group later decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.skill_name_tv;
      TextView skillNameTv = rootView.findViewById(id);
      if (skillNameTv == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // raises ClassCastException even though skillNameTv was found.
      return new SkillItemBinding((RelativeLayout) rootView, skillNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
