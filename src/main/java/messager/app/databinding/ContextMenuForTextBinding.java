/*
 * Binds the context_menu_for_text layout, whose root LinearLayout is also exposed as content and
 * must contain the TextViews copy_text and text_menu_revoke. The inflate overloads produce a tree
 * and pass it to bind, which finds both views in a fixed order and builds the binding only when
 * both exist; otherwise it throws a NullPointerException carrying the resource name of the first
 * view it could not find.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ContextMenuForTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView textMenuRevoke;

  private ContextMenuForTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView copyText, @NonNull TextView textMenuRevoke) {
    this.rootView = rootView;
    this.content = content;
    this.copyText = copyText;
    this.textMenuRevoke = textMenuRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_menu_for_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuForTextBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      // The cast sits inside the block but never breaks out of it; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout content = (LinearLayout) rootView;

      // copy_text is checked first, so if both ids are absent the message names copy_text and
      // text_menu_revoke is never looked up.
      id = R.id.copy_text;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.text_menu_revoke;
      TextView textMenuRevoke = rootView.findViewById(id);
      if (textMenuRevoke == null) {
        break missingId;
      }

      // content is passed for both rootView and content, so the two fields share one view.
      return new ContextMenuForTextBinding(content, content, copyText, textMenuRevoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
