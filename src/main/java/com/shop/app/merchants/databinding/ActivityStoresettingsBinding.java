/*
 * Exposes the views of the activity_storesettings layout as typed fields: three TextViews, three
 * EditTexts, a NoScrollGridView, a CircularImage, an ImageView and a TitleBarView. inflate creates
 * the tree under a LinearLayout root and calls bind. bind finds each of the ten views by ID and
 * stops with an exception at the first one missing. The object holds only these references and
 * keeps no other state.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityStoresettingsBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; all public fields are found under it by
   * findViewById.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dituTextView;

  @NonNull
  public final TextView dizhiTextView;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final TextView hangyeTextView;

  /**
   * Typed as CircularImage, so the view under headCircularImage in the layout must be that class
   * or a subclass, or bind's cast throws.
   */
  @NonNull
  public final CircularImage headCircularImage;

  /**
   * Field imgBackMain is found under resource ID img_back_main.
   */
  @NonNull
  public final ImageView imgBackMain;

  @NonNull
  public final EditText jieshaoEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityStoresettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dituTextView, @NonNull TextView dizhiTextView,
      @NonNull NoScrollGridView gridviewimg, @NonNull TextView hangyeTextView,
      @NonNull CircularImage headCircularImage, @NonNull ImageView imgBackMain,
      @NonNull EditText jieshaoEditText, @NonNull EditText nameEditText,
      @NonNull EditText phoneEditText, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.dituTextView = dituTextView;
    this.dizhiTextView = dizhiTextView;
    this.gridviewimg = gridviewimg;
    this.hangyeTextView = hangyeTextView;
    this.headCircularImage = headCircularImage;
    this.imgBackMain = imgBackMain;
    this.jieshaoEditText = jieshaoEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView below; the inflater is told not
    // to attach, so it returns the root itself.
    View root = inflater.inflate(R.layout.activity_storesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view;
    // dituTextView is checked first and title_bar last.
    missingId: {
      id = R.id.dituTextView;
      TextView dituTextView = (TextView) rootView.findViewById(id);
      if (dituTextView == null) {
        break missingId;
      }

      id = R.id.dizhiTextView;
      TextView dizhiTextView = (TextView) rootView.findViewById(id);
      if (dizhiTextView == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = (NoScrollGridView) rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.hangyeTextView;
      TextView hangyeTextView = (TextView) rootView.findViewById(id);
      if (hangyeTextView == null) {
        break missingId;
      }

      id = R.id.headCircularImage;
      CircularImage headCircularImage = (CircularImage) rootView.findViewById(id);
      if (headCircularImage == null) {
        break missingId;
      }

      id = R.id.img_back_main;
      ImageView imgBackMain = (ImageView) rootView.findViewById(id);
      if (imgBackMain == null) {
        break missingId;
      }

      id = R.id.jieshaoEditText;
      EditText jieshaoEditText = (EditText) rootView.findViewById(id);
      if (jieshaoEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = (EditText) rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = (EditText) rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; argument order
      // must match the constructor, where several TextView and EditText parameters share types.
      return new ActivityStoresettingsBinding((LinearLayout) rootView, dituTextView, dizhiTextView,
          gridviewimg, hangyeTextView, headCircularImage, imgBackMain, jieshaoEditText, nameEditText,
          phoneEditText, titleBar);
    }
    // getResourceName converts the ID to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
