/*
 * Binds the activity_demo layout, whose RelativeLayout root holds an ImageView and two TextViews.
 * inflate delegates to bind, which checks the three IDs in field order and returns a holder of
 * final references only when all are present.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityDemoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView image;

  public final TextView phoneLogin;

  public final TextView submit;

  private ActivityDemoBinding(RelativeLayout rootView, ImageView image, TextView phoneLogin,
      TextView submit) {
    this.rootView = rootView;
    this.image = image;
    this.phoneLogin = phoneLogin;
    this.submit = submit;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so parent only sets layout params; the view is added below only when asked.
    View view = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityDemoBinding bind(View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // findViewById searches the root and its descendants; a view with this ID that is not an
      // ImageView would fail with ClassCastException.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityDemoBinding((RelativeLayout) rootView, image, phoneLogin, submit);
    }
    // Example: image found but phone_login absent leaves id at R.id.phone_login, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
