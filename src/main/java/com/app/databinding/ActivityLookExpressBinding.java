/*
 * Gives the activity_look_express screen typed access to its root and five child views, among them
 * an EditText, a Button and a nested LinearLayout. inflate produces the view tree and bind fills
 * the fields, throwing if any of the five ids is absent.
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

public final class ActivityLookExpressBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityLookExpressBinding(@NonNull LinearLayout rootView, @NonNull EditText comments,
      @NonNull Button go, @NonNull LinearLayout guanyu, @NonNull TextView text,
      @NonNull TitleBarView titleBar) {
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
  public static ActivityLookExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; that
    // branch dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_look_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With comments and go present but guanyu absent, the block is left with id equal to
      // R.id.guanyu, and text and title_bar are never searched.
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
      // The assignment casts findViewById's result to LinearLayout, so a view with this id of
      // another class fails with ClassCastException instead of the missing-view error.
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

      // The root is cast to LinearLayout as well, so the layout's top element must be one.
      return new ActivityLookExpressBinding((LinearLayout) rootView, comments, go, guanyu, text,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
