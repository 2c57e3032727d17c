/*
 * Wraps the activity_addcurrency layout in an object whose final fields point at its views.
 * inflate builds the view tree and passes the root to bind, which finds beizhu, guanyu, text and
 * title_bar under the root and hands them with the root to the private constructor. bind can also
 * be called on its own for a tree of this layout that was inflated elsewhere, and either path
 * yields a binding only when all four views exist.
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

public final class ActivityAddcurrencyBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which narrows the ViewBinding return type
   * from View to LinearLayout.
   */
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

  private ActivityAddcurrencyBinding(@NonNull LinearLayout rootView, @NonNull EditText beizhu,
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
  public static ActivityAddcurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddcurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_addcurrency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddcurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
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
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityAddcurrencyBinding((LinearLayout) rootView, beizhu, guanyu, text, titleBar);
    }
    // For a missing title_bar, getResourceName gives a name of the form package:id/title_bar,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
