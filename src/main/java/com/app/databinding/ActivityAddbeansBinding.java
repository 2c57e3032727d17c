/*
 * Binds the activity_addbeans layout: a LinearLayout root holding an EditText, a container row, a
 * TextView and a title bar. inflate builds the view detached, attaches it on request and calls
 * bind. bind checks the four ids in field order and throws for the first one that is absent.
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

import common.app.ui.view.TitleBarView;

public final class ActivityAddbeansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText beizhu;

  @NonNull
  public final LinearLayout guanyu;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityAddbeansBinding(@NonNull LinearLayout rootView, @NonNull EditText beizhu,
      @NonNull LinearLayout guanyu, @NonNull TextView text, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.beizhu = beizhu;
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
  public static ActivityAddbeansBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddbeansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addbeans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddbeansBinding bind(@NonNull View rootView) {
    int id;
    // The order is beizhu, guanyu, text, title_bar. Each id is stored before its lookup so the
    // throw below can name it.
    missingId: {
      id = R.id.beizhu;
      EditText beizhu = rootView.findViewById(id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.guanyu;
      LinearLayout guanyu = rootView.findViewById(id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.text;
      // A view under R.id.text that is not a TextView fails at this assignment with
      // ClassCastException instead of the missing-id error.
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must be a LinearLayout.
      return new ActivityAddbeansBinding((LinearLayout) rootView, beizhu, guanyu, text, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, before any field can be used, so a binding object never holds a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
