/*
 * Binds the main_list_draw_item layout, a LinearLayout root holding an ImageView with id img and a
 * TextView with id text. The inflate overloads inflate the root and pass it to bind. bind returns
 * the binding only when both views exist, otherwise it throws naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MainListDrawItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView img;

  public final TextView text;

  private MainListDrawItemBinding(LinearLayout rootView, ImageView img, TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListDrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation and done by addView when requested. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.main_list_draw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListDrawItemBinding bind(@NonNull View rootView) {
    int id;
    // img is checked before text, so if both are absent the message names img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainListDrawItemBinding((LinearLayout) rootView, img, text);
    }
    // Turns the int id of the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
