/*
 * Exposes the dialog_active layout as a RelativeLayout root with two ImageViews, activeImg and
 * closeDialog. The inflate overloads build the view tree and delegate to bind. bind checks
 * active_img first and close_dialog second, and returns a holder only when both exist. A failed
 * check throws a NullPointerException carrying the resource name of the missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activeImg;

  @NonNull
  public final ImageView closeDialog;

  private DialogActiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activeImg,
      @NonNull ImageView closeDialog) {
    this.rootView = rootView;
    this.activeImg = activeImg;
    this.closeDialog = closeDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attaching is left to the addView call. When
    // attachToParent is true, a non-null parent is therefore required.
    View root = inflater.inflate(R.layout.dialog_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.active_img;
      // Both children are ImageViews, so only their ids tell them apart. Swapping the ids in the
      // layout would silently swap the two fields with no error.
      ImageView activeImg = rootView.findViewById(id);
      if (activeImg == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException even though both children were found.
      return new DialogActiveBinding((RelativeLayout) rootView, activeImg, closeDialog);
    }
    // For example, if only close_dialog is absent, id was last set to close_dialog before the
    // break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
