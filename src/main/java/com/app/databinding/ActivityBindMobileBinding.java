/*
 * Connects the activity_bind_mobile layout to typed view references. inflate builds the view tree
 * and passes it to bind. bind looks up seven required children by id and wraps them, together with
 * the root, in one immutable object. The root must be a LinearLayout, because bind casts it. An
 * instance comes only from inflate or bind; callers then use getRoot as the content view and the
 * public fields for the two EditTexts, three Buttons, the inner LinearLayout and the TitleBarView.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final Button bindNext;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull Button bindBtn,
      @NonNull Button bindNext, @NonNull EditText code, @NonNull Button getCode,
      @NonNull EditText phone, @NonNull LinearLayout phoneLayout,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindNext = bindNext;
    this.code = code;
    this.getCode = getCode;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent, and bind receives the same view whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each step stores its id in id before searching. When a break happens, id therefore names the
    // view that was not found. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.bind_btn;
      Button bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_next;
      Button bindNext = rootView.findViewById(id);
      if (bindNext == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityBindMobileBinding((LinearLayout) rootView, bindBtn, bindNext, code,
          getCode, phone, phoneLayout, titleBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
