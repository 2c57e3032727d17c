/*
 * Binds the dialog_info layout: a LinearLayout root with the TextViews infoCancel, infoMessage,
 * infoOk and infoTitle, and a LinearLayout infoLayoutBottom. The inflate overloads produce the
 * view tree and hand it to bind. bind resolves all five children in a fixed order and builds the
 * holder only if every one is present. The first missing id stops the search and is named in the
 * thrown exception.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoCancel;

  @NonNull
  public final LinearLayout infoLayoutBottom;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView infoOk;

  @NonNull
  public final TextView infoTitle;

  /**
   * Parameter order follows the id lookups in bind: info_cancel, info_layout_bottom, info_message,
   * info_ok, info_title. Four of these share the type TextView, so reordering here would still
   * compile yet bind the wrong views.
   */
  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoCancel,
      @NonNull LinearLayout infoLayoutBottom, @NonNull TextView infoMessage,
      @NonNull TextView infoOk, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoCancel = infoCancel;
    this.infoLayoutBottom = infoLayoutBottom;
    this.infoMessage = infoMessage;
    this.infoOk = infoOk;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a given parent only shapes the layout params. The explicit
    // addView below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in the order info_cancel, info_layout_bottom, info_message, info_ok, info_title,
    // and each one overwrites id before searching.
    missingId: {
      id = R.id.info_cancel;
      TextView infoCancel = rootView.findViewById(id);
      if (infoCancel == null) {
        break missingId;
      }

      id = R.id.info_layout_bottom;
      // This lookup is typed as LinearLayout. If a view with this id exists but has another class,
      // assigning it fails with ClassCastException rather than the missing-view message.
      LinearLayout infoLayoutBottom = rootView.findViewById(id);
      if (infoLayoutBottom == null) {
        break missingId;
      }

      id = R.id.info_message;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.info_ok;
      TextView infoOk = rootView.findViewById(id);
      if (infoOk == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      return new DialogInfoBinding((LinearLayout) rootView, infoCancel, infoLayoutBottom,
          infoMessage, infoOk, infoTitle);
    }
    // Only the earliest missing view is reported. If info_message and info_ok are both absent, the
    // break at the info_message check fires first and later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
