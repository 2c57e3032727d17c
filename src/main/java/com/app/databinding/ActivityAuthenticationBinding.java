/*
 * Maps the activity_authentication layout onto fourteen final view fields: text inputs, two images
 * with their click layouts, labels, a button, a StepProgressView and a title bar. inflate creates
 * the view tree and passes its root to bind. bind searches that root for each id and builds the
 * binding through the private constructor only after every lookup has succeeded, so a half-filled
 * binding never exists. A caller with a tree already inflated from this layout can call bind
 * directly.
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

import common.app.ui.view.StepProgressView;
import common.app.ui.view.TitleBarView;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower LinearLayout type.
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

  /**
   * Parameters follow the same order as bind's lookups, which run alphabetically by id from
   * address to zimgonclick; bind is the only caller, since the constructor is private.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull Button approve, @NonNull EditText area, @NonNull ImageView bimg,
      @NonNull LinearLayout bimgonclick, @NonNull EditText cardno, @NonNull TextView comments,
      @NonNull EditText name, @NonNull TextView state, @NonNull StepProgressView stepProgressView,
      @NonNull TitleBarView titleBar, @NonNull EditText town, @NonNull ImageView zimg,
      @NonNull LinearLayout zimgonclick) {
    this.rootView = rootView;
    this.address = address;
    this.approve = approve;
    this.area = area;
    this.bimg = bimg;
    this.bimgonclick = bimgonclick;
    this.cardno = cardno;
    this.comments = comments;
    this.name = name;
    this.state = state;
    this.stepProgressView = stepProgressView;
    this.titleBar = titleBar;
    this.town = town;
    this.zimg = zimg;
    this.zimgonclick = zimgonclick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent is handled by addView below
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // With fourteen ids, the reported one is the earliest absent in this order: if name and town
      // are both missing, name, checked eighth, is named in the exception.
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

      // Here the id keeps its camel-case name, while title_bar below is written with an
      // underscore; both appear as field names in camel case.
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

      // Reached only after all fourteen lookups returned views; the cast further requires the root
      // element to be a LinearLayout.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, address, approve, area,
          bimg, bimgonclick, cardno, comments, name, state, stepProgressView, titleBar, town, zimg,
          zimgonclick);
    }
    // getResourceName turns the failing id into a package:id/entry style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
