/*
 * Wraps a dialog layout with a LinearLayout root holding a close button image, a title text and a
 * WebView. inflate builds the view tree and hands it to bind. bind looks up the three children in
 * order and constructs the object only once all are found; otherwise it throws, naming the missing
 * ID.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class RulesWebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  private RulesWebDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the dialog's own root; when
    // attachToParent is true it is added to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.rules_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesWebDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception below, skipping the later
    // lookups.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new RulesWebDialogBinding((LinearLayout) rootView, closeBtn, title, webview);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
