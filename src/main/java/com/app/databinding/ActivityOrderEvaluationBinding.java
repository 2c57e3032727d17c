/*
 * Binds the activity_order_evaluation layout to five typed views and its LinearLayout root. Either
 * inflate overload produces the tree and calls bind. bind resolves each id in turn and builds the
 * binding only once all five are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import common.app.ui.view.TitleBarView;

public final class ActivityOrderEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText comments;

  @NonNull
  public final Button go;

  @NonNull
  public final LinearLayout guanyu;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityOrderEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText comments, @NonNull Button go, @NonNull LinearLayout guanyu,
      @NonNull TextView text, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.comments = comments;
    this.go = go;
    this.guanyu = guanyu;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, which skips the addView branch, so this overload
    // cannot fail on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comments;
      EditText comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.guanyu;
      LinearLayout guanyu = rootView.findViewById(id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without checking, so a layout whose top view is something
      // else throws ClassCastException here instead of binding.
      return new ActivityOrderEvaluationBinding((LinearLayout) rootView, comments, go, guanyu,
          text, titleBar);
    }
    // For example, with guanyu absent, comments and go are found, id is left at R.id.guanyu, and
    // text and title_bar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
