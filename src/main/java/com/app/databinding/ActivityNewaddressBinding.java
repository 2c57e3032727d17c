/*
 * Binds the activity_newaddress layout to seven typed views, with the LinearLayout root kept for
 * getRoot. The flow runs from inflate, through bind's ordered lookups, to the private constructor.
 * A missing view stops bind with a NullPointerException that names the view's resource, so a
 * binding is never returned with a null field.
 */
package com.app.databinding;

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

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityNewaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText detail;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Button xinzeng;

  @NonNull
  public final LinearLayout xuanzeshengshi;

  /**
   * Private, so every instance comes from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private ActivityNewaddressBinding(@NonNull LinearLayout rootView, @NonNull EditText detail,
      @NonNull TextView dizhi, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull TitleBarView titleBar, @NonNull Button xinzeng,
      @NonNull LinearLayout xuanzeshengshi) {
    this.rootView = rootView;
    this.detail = detail;
    this.dizhi = dizhi;
    this.mobile = mobile;
    this.name = name;
    this.titleBar = titleBar;
    this.xinzeng = xinzeng;
    this.xuanzeshengshi = xuanzeshengshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false so that the returned view is the layout root, which
    // bind can search and cast; attaching happens only afterwards, if requested.
    View root = inflater.inflate(R.layout.activity_newaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewaddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.detail;
      EditText detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.dizhi;
      TextView dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      // The EditText with id name is looked up after mobile, so if both are missing the error
      // names mobile.
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xinzeng;
      Button xinzeng = rootView.findViewById(id);
      if (xinzeng == null) {
        break missingId;
      }

      id = R.id.xuanzeshengshi;
      LinearLayout xuanzeshengshi = rootView.findViewById(id);
      if (xuanzeshengshi == null) {
        break missingId;
      }

      return new ActivityNewaddressBinding((LinearLayout) rootView, detail, dizhi, mobile, name,
          titleBar, xinzeng, xuanzeshengshi);
    }
    // For example, if xinzeng cannot be found, the first five lookups pass, xuanzeshengshi is
    // never searched, and getResourceName turns R.id.xinzeng into the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
