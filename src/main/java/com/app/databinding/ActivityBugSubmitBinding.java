/*
 * Binds the activity_bug_submit layout to typed fields: btnSubmit, imgNumTv and noteNumTv as
 * TextViews, imgGv as a NoScrollGridView, noteEv as an EditText, and a TitleBarView, all under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds each child by id
 * in a fixed order and either returns a complete instance or throws NullPointerException naming
 * the first missing id. A returned instance therefore has every field non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityBugSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id is not a TextView, the generic findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NoScrollGridView imgGv;

  @NonNull
  public final TextView imgNumTv;

  @NonNull
  public final EditText noteEv;

  @NonNull
  public final TextView noteNumTv;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBugSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull NoScrollGridView imgGv, @NonNull TextView imgNumTv, @NonNull EditText noteEv,
      @NonNull TextView noteNumTv, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgGv = imgGv;
    this.imgNumTv = imgNumTv;
    this.noteEv = noteEv;
    this.noteNumTv = noteNumTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bug_submit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugSubmitBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // A missing view skips all later lookups. For example, if img_gv is absent, id is left at
    // R.id.img_gv and img_num_tv through title_bar are never searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_gv;
      NoScrollGridView imgGv = rootView.findViewById(id);
      if (imgGv == null) {
        break missingId;
      }

      id = R.id.img_num_tv;
      TextView imgNumTv = rootView.findViewById(id);
      if (imgNumTv == null) {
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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityBugSubmitBinding((LinearLayout) rootView, btnSubmit, imgGv, imgNumTv,
          noteEv, noteNumTv, titleBar);
    }
    // Resolving the name needs the root's Resources, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
