/*
 * Holds the views of the dialog_error_url layout: a LinearLayout root with a WebView, activeImg,
 * and an ImageView, closeDialog. Both are looked up by id inside bind, which every inflate path
 * reaches, and the binding is built only if both exist. A missing view produces a
 * NullPointerException whose message carries that view's resource name.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class DialogErrorUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView activeImg;

  @NonNull
  public final ImageView closeDialog;

  private DialogErrorUrlBinding(@NonNull LinearLayout rootView, @NonNull WebView activeImg,
      @NonNull ImageView closeDialog) {
    this.rootView = rootView;
    this.activeImg = activeImg;
    this.closeDialog = closeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_error_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      WebView activeImg = rootView.findViewById(R.id.active_img);
      if (activeImg == null) {
        id = R.id.active_img;
        break missingId;
      }

      ImageView closeDialog = rootView.findViewById(R.id.close_dialog);
      if (closeDialog == null) {
        id = R.id.close_dialog;
        break missingId;
      }

      // activeImg is checked before closeDialog, so if both are absent the message names
      // active_img.
      return new DialogErrorUrlBinding((LinearLayout) rootView, activeImg, closeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
