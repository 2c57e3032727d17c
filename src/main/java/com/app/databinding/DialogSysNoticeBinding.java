/*
 * Binds the dialog_sys_notice layout, exposing a RelativeLayout root with the TextView closeDialog
 * and the WebView webview. The inflate overloads create the tree and delegate to bind. bind
 * resolves close_dialog then webview and constructs the holder only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogSysNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final WebView webview;

  private DialogSysNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeDialog,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach. Attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSysNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // DialogActiveBinding looks up the same close_dialog id as an ImageView. Here it is assigned
      // to TextView, which works only because this layout's view with that id is a TextView.
      id = R.id.close_dialog;
      TextView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast to RelativeLayout limits bind to views of that type. Any other root throws
      // ClassCastException despite both children being found.
      return new DialogSysNoticeBinding((RelativeLayout) rootView, closeDialog, webview);
    }
    // For example, if close_dialog exists but webview does not, id still holds webview from the
    // last assignment, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
