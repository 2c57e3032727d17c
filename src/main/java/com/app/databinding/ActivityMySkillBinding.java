/*
 * Gives the activity_my_skill screen typed access to its LinearLayout root, a nested LinearLayout,
 * a Button, an EditText, a NoScrollGridView and a title bar. inflate builds the tree and hands it
 * to bind, which finds the five children by id and throws on the first one that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityMySkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root, distinct from rootView; bind finds it under add_ly.
   */
  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final Button addSkillBtn;

  @NonNull
  public final EditText inputSkillEtv;

  @NonNull
  public final NoScrollGridView skillsGv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Called only from bind once all five views are known to be non-null.
   */
  private ActivityMySkillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLy,
      @NonNull Button addSkillBtn, @NonNull EditText inputSkillEtv,
      @NonNull NoScrollGridView skillsGv, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addLy = addLy;
    this.addSkillBtn = addSkillBtn;
    this.inputSkillEtv = inputSkillEtv;
    this.skillsGv = skillsGv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching fills in the root's layout parameters. addView
    // below attaches the root only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_my_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if add_ly itself is absent, id is R.id.add_ly and none
      // of the other four lookups runs.
      id = R.id.add_ly;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.add_skill_btn;
      Button addSkillBtn = rootView.findViewById(id);
      if (addSkillBtn == null) {
        break missingId;
      }

      id = R.id.input_skill_etv;
      EditText inputSkillEtv = rootView.findViewById(id);
      if (inputSkillEtv == null) {
        break missingId;
      }

      id = R.id.skills_gv;
      // The assignment casts to NoScrollGridView, so a view with id skills_gv of a different class
      // throws ClassCastException, not the missing-view exception.
      NoScrollGridView skillsGv = rootView.findViewById(id);
      if (skillsGv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMySkillBinding((LinearLayout) rootView, addLy, addSkillBtn, inputSkillEtv,
          skillsGv, titleBar);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
