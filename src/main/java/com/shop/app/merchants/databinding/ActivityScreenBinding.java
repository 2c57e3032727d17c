/*
 * Gives typed access to the views of the activity_screen layout: three EditTexts, two TextViews,
 * two Buttons and one plain View, each found once by ID. Both inflate overloads create the view
 * tree and hand it to bind. bind can also wrap a tree that was inflated elsewhere. The object only
 * holds these references, so it stays valid for as long as the views it was built from.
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

public final class ActivityScreenBinding implements ViewBinding {
  /**
   * The tree passed to bind; getRoot returns this exact instance, and every public field is a view
   * found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cleanButton;

  @NonNull
  public final EditText dingdanEditText;

  @NonNull
  public final TextView jiezhitime;

  @NonNull
  public final EditText maijiaEditText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView qishitime;

  @NonNull
  public final EditText tuikuanEditText;

  @NonNull
  public final View view;

  private ActivityScreenBinding(@NonNull LinearLayout rootView, @NonNull Button cleanButton,
      @NonNull EditText dingdanEditText, @NonNull TextView jiezhitime,
      @NonNull EditText maijiaEditText, @NonNull Button okButton, @NonNull TextView qishitime,
      @NonNull EditText tuikuanEditText, @NonNull View view) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.dingdanEditText = dingdanEditText;
    this.jiezhitime = jiezhitime;
    this.maijiaEditText = maijiaEditText;
    this.okButton = okButton;
    this.qishitime = qishitime;
    this.tuikuanEditText = tuikuanEditText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly;
    // inflating with false and adding afterwards keeps the parent's layout params while still
    // attaching.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the ID of the first missing
    // view in this check order.
    missingId: {
      id = R.id.cleanButton;
      Button cleanButton = (Button) rootView.findViewById(id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.dingdanEditText;
      EditText dingdanEditText = (EditText) rootView.findViewById(id);
      if (dingdanEditText == null) {
        break missingId;
      }

      id = R.id.jiezhitime;
      TextView jiezhitime = (TextView) rootView.findViewById(id);
      if (jiezhitime == null) {
        break missingId;
      }

      id = R.id.maijiaEditText;
      EditText maijiaEditText = (EditText) rootView.findViewById(id);
      if (maijiaEditText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.qishitime;
      TextView qishitime = (TextView) rootView.findViewById(id);
      if (qishitime == null) {
        break missingId;
      }

      id = R.id.tuikuanEditText;
      EditText tuikuanEditText = (EditText) rootView.findViewById(id);
      if (tuikuanEditText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, as do the
      // casts above if a found view has another type.
      return new ActivityScreenBinding((LinearLayout) rootView, cleanButton, dingdanEditText,
          jiezhitime, maijiaEditText, okButton, qishitime, tuikuanEditText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
