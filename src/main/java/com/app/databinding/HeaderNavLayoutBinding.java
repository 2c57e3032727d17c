/*
 * Binds the header_nav_layout layout, whose LinearLayout root must hold two LinearLayout children
 * with ids fabiao and shipin. The inflate overloads produce the root and hand it to bind. bind
 * either returns the binding or throws naming the missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class HeaderNavLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout fabiao;

  public final LinearLayout shipin;

  private HeaderNavLayoutBinding(LinearLayout rootView, LinearLayout fabiao, LinearLayout shipin) {
    this.rootView = rootView;
    this.fabiao = fabiao;
    this.shipin = shipin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation and done by addView only when requested. A null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.header_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavLayoutBinding bind(@NonNull View rootView) {
    int id;
    // fabiao is checked before shipin, so if both are absent the error names fabiao.
    missingId: {
      id = R.id.fabiao;
      LinearLayout fabiao = rootView.findViewById(id);
      if (fabiao == null) {
        break missingId;
      }

      id = R.id.shipin;
      LinearLayout shipin = rootView.findViewById(id);
      if (shipin == null) {
        break missingId;
      }

      // Both fields are LinearLayouts, and the root must be one too, or the cast throws
      // ClassCastException.
      return new HeaderNavLayoutBinding((LinearLayout) rootView, fabiao, shipin);
    }
    // Turns the failing int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
