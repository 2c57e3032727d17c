/*
 * Gives typed references to the activity_whosee layout: a LinearLayout root with four LinearLayout
 * fields, four ImageView fields and a TitleBarView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds the nine child views in a fixed order and
 * passes them to the private constructor. The first absent id makes bind throw.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityWhoseeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each LinearLayout field here has an ImageView field whose name adds img, for example all and
   * allimg. The binding does not link the two; it only holds both.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ImageView allimg;

  @NonNull
  public final LinearLayout bufen;

  @NonNull
  public final ImageView bufenimg;

  @NonNull
  public final LinearLayout my;

  @NonNull
  public final ImageView myimg;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final ImageView noimg;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityWhoseeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView allimg, @NonNull LinearLayout bufen, @NonNull ImageView bufenimg,
      @NonNull LinearLayout my, @NonNull ImageView myimg, @NonNull LinearLayout no,
      @NonNull ImageView noimg, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.all = all;
    this.allimg = allimg;
    this.bufen = bufen;
    this.bufenimg = bufenimg;
    this.my = my;
    this.myimg = myimg;
    this.no = no;
    this.noimg = noimg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoseeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_whosee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoseeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A break out of this labelled block skips the return and leaves id set to the id that was not
    // found.
    missingId: {
      // findViewById searches the root and its descendants. A view with this id but a type other
      // than LinearLayout throws ClassCastException at the assignment.
      id = R.id.all;
      LinearLayout all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allimg;
      ImageView allimg = rootView.findViewById(id);
      if (allimg == null) {
        break missingId;
      }

      id = R.id.bufen;
      LinearLayout bufen = rootView.findViewById(id);
      if (bufen == null) {
        break missingId;
      }

      id = R.id.bufenimg;
      ImageView bufenimg = rootView.findViewById(id);
      if (bufenimg == null) {
        break missingId;
      }

      id = R.id.my;
      LinearLayout my = rootView.findViewById(id);
      if (my == null) {
        break missingId;
      }

      id = R.id.myimg;
      ImageView myimg = rootView.findViewById(id);
      if (myimg == null) {
        break missingId;
      }

      // The ids are used as written, so R.id.no maps directly to the field no.
      id = R.id.no;
      LinearLayout no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.noimg;
      ImageView noimg = rootView.findViewById(id);
      if (noimg == null) {
        break missingId;
      }

      // Checked last, so with both no and title_bar absent the message names no.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWhoseeBinding((LinearLayout) rootView, all, allimg, bufen, bufenimg, my,
          myimg, no, noimg, titleBar);
    }
    // Turns the failed numeric id into its package:id/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
