/*
 * Binds the activity_stayword layout: two TextViews, a NoScrollGridView, an EditText, a Button and
 * a TitleBarView, located by ID under one LinearLayout root. Callers either use an inflate
 * overload, which creates the tree and calls bind, or call bind directly on an existing tree.
 * Either way every view is resolved once.
 */
package com.shop.app.merchants.databinding;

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

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityStaywordBinding implements ViewBinding {
  /**
   * Root of the tree bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentNum;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final TextView imgNum;

  @NonNull
  public final EditText shuomingEditText;

  @NonNull
  public final Button tijiaoButton;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityStaywordBinding(@NonNull LinearLayout rootView, @NonNull TextView contentNum,
      @NonNull NoScrollGridView gridviewimg, @NonNull TextView imgNum,
      @NonNull EditText shuomingEditText, @NonNull Button tijiaoButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentNum = contentNum;
    this.gridviewimg = gridviewimg;
    this.imgNum = imgNum;
    this.shuomingEditText = shuomingEditText;
    this.tijiaoButton = tijiaoButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stayword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaywordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so the throw after this block reports the
    // first missing view, checking content_num first and title_bar last.
    missingId: {
      id = R.id.content_num;
      TextView contentNum = (TextView) rootView.findViewById(id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = (NoScrollGridView) rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.img_num;
      TextView imgNum = (TextView) rootView.findViewById(id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.shuomingEditText;
      EditText shuomingEditText = (EditText) rootView.findViewById(id);
      if (shuomingEditText == null) {
        break missingId;
      }

      id = R.id.tijiaoButton;
      Button tijiaoButton = (Button) rootView.findViewById(id);
      if (tijiaoButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityStaywordBinding((LinearLayout) rootView, contentNum, gridviewimg, imgNum,
          shuomingEditText, tijiaoButton, titleBar);
    }
    // The numeric ID becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
