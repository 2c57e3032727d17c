/*
 * Binds the activity_exchange_skill layout, a LinearLayout root with thirteen required children:
 * two LinearLayouts, three Buttons, three EditTexts, a TextView, three NoScrollGridViews and a
 * TitleBarView. The two inflate overloads inflate the layout and pass the root to bind, which
 * looks up each child in a fixed order and only then builds the holder. A missing child aborts the
 * whole bind with one exception naming that ID, so no partly filled binding can exist.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityExchangeSkillBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCanLy;

  @NonNull
  public final Button addCanSkillBtn;

  @NonNull
  public final LinearLayout addWantLy;

  @NonNull
  public final Button addWantSkillBtn;

  @NonNull
  public final EditText inputCanSkillEtv;

  @NonNull
  public final EditText inputWantSkillEtv;

  @NonNull
  public final EditText noteEv;

  @NonNull
  public final TextView noteNumTv;

  @NonNull
  public final Button publishBtn;

  @NonNull
  public final NoScrollGridView skillsCanGv;

  @NonNull
  public final NoScrollGridView skillsImgGv;

  @NonNull
  public final NoScrollGridView skillsWantGv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private so instances come only from bind, after every reference was checked non-null.
   */
  private ActivityExchangeSkillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCanLy, @NonNull Button addCanSkillBtn,
      @NonNull LinearLayout addWantLy, @NonNull Button addWantSkillBtn,
      @NonNull EditText inputCanSkillEtv, @NonNull EditText inputWantSkillEtv,
      @NonNull EditText noteEv, @NonNull TextView noteNumTv, @NonNull Button publishBtn,
      @NonNull NoScrollGridView skillsCanGv, @NonNull NoScrollGridView skillsImgGv,
      @NonNull NoScrollGridView skillsWantGv, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addCanLy = addCanLy;
    this.addCanSkillBtn = addCanSkillBtn;
    this.addWantLy = addWantLy;
    this.addWantSkillBtn = addWantSkillBtn;
    this.inputCanSkillEtv = inputCanSkillEtv;
    this.inputWantSkillEtv = inputWantSkillEtv;
    this.noteEv = noteEv;
    this.noteNumTv = noteNumTv;
    this.publishBtn = publishBtn;
    this.skillsCanGv = skillsCanGv;
    this.skillsImgGv = skillsImgGv;
    this.skillsWantGv = skillsWantGv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because inflating with attach true would return parent
    // instead of the layout root; the explicit addView below attaches it, so bind always sees the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_exchange_skill, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSkillBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing: add_can_ly is
      // checked first and title_bar last.
      id = R.id.add_can_ly;
      LinearLayout addCanLy = rootView.findViewById(id);
      if (addCanLy == null) {
        break missingId;
      }

      id = R.id.add_can_skill_btn;
      Button addCanSkillBtn = rootView.findViewById(id);
      if (addCanSkillBtn == null) {
        break missingId;
      }

      id = R.id.add_want_ly;
      LinearLayout addWantLy = rootView.findViewById(id);
      if (addWantLy == null) {
        break missingId;
      }

      id = R.id.add_want_skill_btn;
      Button addWantSkillBtn = rootView.findViewById(id);
      if (addWantSkillBtn == null) {
        break missingId;
      }

      id = R.id.input_can_skill_etv;
      EditText inputCanSkillEtv = rootView.findViewById(id);
      if (inputCanSkillEtv == null) {
        break missingId;
      }

      id = R.id.input_want_skill_etv;
      EditText inputWantSkillEtv = rootView.findViewById(id);
      if (inputWantSkillEtv == null) {
        break missingId;
      }

      id = R.id.note_ev;
      EditText noteEv = rootView.findViewById(id);
      if (noteEv == null) {
        break missingId;
      }

      id = R.id.note_num_tv;
      TextView noteNumTv = rootView.findViewById(id);
      if (noteNumTv == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      Button publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.skills_can_gv;
      NoScrollGridView skillsCanGv = rootView.findViewById(id);
      if (skillsCanGv == null) {
        break missingId;
      }

      id = R.id.skills_img_gv;
      NoScrollGridView skillsImgGv = rootView.findViewById(id);
      if (skillsImgGv == null) {
        break missingId;
      }

      id = R.id.skills_want_gv;
      NoScrollGridView skillsWantGv = rootView.findViewById(id);
      if (skillsWantGv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityExchangeSkillBinding((LinearLayout) rootView, addCanLy, addCanSkillBtn,
          addWantLy, addWantSkillBtn, inputCanSkillEtv, inputWantSkillEtv, noteEv, noteNumTv,
          publishBtn, skillsCanGv, skillsImgGv, skillsWantGv, titleBar);
    }
    // id holds the ID that was just searched; e.g. if only note_ev is absent, lookups stop right
    // after input_want_skill_etv succeeds and the message names note_ev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
