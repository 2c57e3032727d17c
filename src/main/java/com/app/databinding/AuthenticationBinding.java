/*
 * Binds the authentication layout: a LinearLayout root with two TextViews and one Button, each
 * found by id. bind checks them in order, stops at the first absent one and throws with its
 * resource name. Otherwise it builds the binding, so all three fields are non-null afterwards.
 * Both inflate overloads end in bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class AuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveDetail;

  @NonNull
  public final TextView approveSuggest;

  @NonNull
  public final Button shimingrenzheng;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private AuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView approveDetail,
      @NonNull TextView approveSuggest, @NonNull Button shimingrenzheng) {
    this.rootView = rootView;
    this.approveDetail = approveDetail;
    this.approveSuggest = approveSuggest;
    this.shimingrenzheng = shimingrenzheng;
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.authentication, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With approve_detail present but approve_suggest absent, id holds R.id.approve_suggest when
    // the break fires, and that name appears in the exception.
    missingId: {
      id = R.id.approve_detail;
      TextView approveDetail = rootView.findViewById(id);
      if (approveDetail == null) {
        break missingId;
      }

      id = R.id.approve_suggest;
      TextView approveSuggest = rootView.findViewById(id);
      if (approveSuggest == null) {
        break missingId;
      }

      id = R.id.shimingrenzheng;
      Button shimingrenzheng = rootView.findViewById(id);
      if (shimingrenzheng == null) {
        break missingId;
      }

      // The cast follows the checks; a root of another type throws ClassCastException here.
      return new AuthenticationBinding((LinearLayout) rootView, approveDetail, approveSuggest,
          shimingrenzheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
