/*
 * Binds the guize_poplist layout, rooted at a LinearLayout, to a cancel Button, a WebView and an
 * inner LinearLayout. The inflate overloads inflate the layout and pass the root to bind, which
 * fails with the first id missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class GuizePoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Despite its name, listview holds a WebView, the type bind casts R.id.listview to.
   */
  @NonNull
  public final WebView listview;

  @NonNull
  public final LinearLayout popLayout;

  private GuizePoplistBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull WebView listview, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listview = listview;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuizePoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuizePoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent; attaching is done below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.guize_poplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuizePoplistBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listview;
      WebView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException.
      return new GuizePoplistBinding((LinearLayout) rootView, btnCancel, listview, popLayout);
    }
    // btn_cancel is checked first, so it is the id reported whenever it is missing, whatever else
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
