/*
 * Binds the activity_return layout: four EditText fields, a Button and a title bar under a
 * LinearLayout root. Callers obtain a binding through inflate, which inflates the layout and then
 * calls bind, or by calling bind on an existing tree. bind checks the ids one by one and throws a
 * NullPointerException naming the first that is missing, so a returned binding never holds a null
 * view.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

/**
 * Holds references into the view tree passed to bind, not copies; reading text from the EditText
 * fields gives what is currently on screen.
 */
public final class ActivityReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dizhiEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText shuomingEditText;

  @NonNull
  public final Button tijiaoButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind builds instances, and it does so after every lookup has passed.
   */
  private ActivityReturnBinding(@NonNull LinearLayout rootView, @NonNull EditText dizhiEditText,
      @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull EditText shuomingEditText, @NonNull Button tijiaoButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.dizhiEditText = dizhiEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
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
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Any null result leaves this block with id naming the failed lookup and skips the
    // constructor.
    missingId: {
      id = R.id.dizhiEditText;
      EditText dizhiEditText = rootView.findViewById(id);
      if (dizhiEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.shuomingEditText;
      EditText shuomingEditText = rootView.findViewById(id);
      if (shuomingEditText == null) {
        break missingId;
      }

      id = R.id.tijiaoButton;
      Button tijiaoButton = rootView.findViewById(id);
      if (tijiaoButton == null) {
        break missingId;
      }

      // The id title_bar corresponds to the field titleBar.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityReturnBinding((LinearLayout) rootView, dizhiEditText, nameEditText,
          phoneEditText, shuomingEditText, tijiaoButton, titleBar);
    }
    // For example, a layout without tijiaoButton leaves id at R.id.tijiaoButton, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
