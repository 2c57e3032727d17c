/*
 * Maps the activity_authentication_mvvm layout onto sixteen final view fields: text inputs, the
 * images bimg and zimg with their click layouts, the LeanTextView fields bimgzhezhao and
 * zimgzhezhao, labels, a button, a StepProgressView and a title bar. inflate builds the view tree
 * and hands its root to bind. bind looks for every id beneath that root and calls the private
 * constructor only when all sixteen are present. bind can also be called on its own for a tree of
 * this layout inflated elsewhere.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.LeanTextView;
import common.app.ui.view.StepProgressView;
import common.app.ui.view.TitleBarView;

public final class ActivityAuthenticationMvvmBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button approve;

  @NonNull
  public final EditText area;

  @NonNull
  public final ImageView bimg;

  @NonNull
  public final LinearLayout bimgonclick;

  @NonNull
  public final LeanTextView bimgzhezhao;

  @NonNull
  public final EditText cardno;

  @NonNull
  public final TextView comments;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView state;

  @NonNull
  public final StepProgressView stepProgressView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText town;

  @NonNull
  public final ImageView zimg;

  @NonNull
  public final LinearLayout zimgonclick;

  @NonNull
  public final LeanTextView zimgzhezhao;

  /**
   * Arguments come in the alphabetical id order that bind uses, from address through zimgzhezhao;
   * because the constructor is private, bind is its only caller.
   */
  private ActivityAuthenticationMvvmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address, @NonNull Button approve, @NonNull EditText area,
      @NonNull ImageView bimg, @NonNull LinearLayout bimgonclick, @NonNull LeanTextView bimgzhezhao,
      @NonNull EditText cardno, @NonNull TextView comments, @NonNull EditText name,
      @NonNull TextView state, @NonNull StepProgressView stepProgressView,
      @NonNull TitleBarView titleBar, @NonNull EditText town, @NonNull ImageView zimg,
      @NonNull LinearLayout zimgonclick, @NonNull LeanTextView zimgzhezhao) {
    this.rootView = rootView;
    this.address = address;
    this.approve = approve;
    this.area = area;
    this.bimg = bimg;
    this.bimgonclick = bimgonclick;
    this.bimgzhezhao = bimgzhezhao;
    this.cardno = cardno;
    this.comments = comments;
    this.name = name;
    this.state = state;
    this.stepProgressView = stepProgressView;
    this.titleBar = titleBar;
    this.town = town;
    this.zimg = zimg;
    this.zimgonclick = zimgonclick;
    this.zimgzhezhao = zimgzhezhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root with no container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the addView call below does it when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authentication_mvvm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationMvvmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Sixteen checks run in this order, and the first failure decides the message: if
      // bimgzhezhao and zimgzhezhao are both missing, bimgzhezhao, checked sixth, is the one
      // reported.
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.approve;
      Button approve = rootView.findViewById(id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.area;
      EditText area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.bimg;
      ImageView bimg = rootView.findViewById(id);
      if (bimg == null) {
        break missingId;
      }

      id = R.id.bimgonclick;
      LinearLayout bimgonclick = rootView.findViewById(id);
      if (bimgonclick == null) {
        break missingId;
      }

      id = R.id.bimgzhezhao;
      LeanTextView bimgzhezhao = rootView.findViewById(id);
      if (bimgzhezhao == null) {
        break missingId;
      }

      id = R.id.cardno;
      EditText cardno = rootView.findViewById(id);
      if (cardno == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // This id is written in camel case, unlike title_bar below; both end up as camel-case
      // fields.
      id = R.id.stepProgressView;
      StepProgressView stepProgressView = rootView.findViewById(id);
      if (stepProgressView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.town;
      EditText town = rootView.findViewById(id);
      if (town == null) {
        break missingId;
      }

      id = R.id.zimg;
      ImageView zimg = rootView.findViewById(id);
      if (zimg == null) {
        break missingId;
      }

      id = R.id.zimgonclick;
      LinearLayout zimgonclick = rootView.findViewById(id);
      if (zimgonclick == null) {
        break missingId;
      }

      id = R.id.zimgzhezhao;
      LeanTextView zimgzhezhao = rootView.findViewById(id);
      if (zimgzhezhao == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the cast also needs the layout's root element
      // to be a LinearLayout.
      return new ActivityAuthenticationMvvmBinding((LinearLayout) rootView, address, approve, area,
          bimg, bimgonclick, bimgzhezhao, cardno, comments, name, state, stepProgressView, titleBar,
          town, zimg, zimgonclick, zimgzhezhao);
    }
    // The failing numeric id becomes a package:id/entry style name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
