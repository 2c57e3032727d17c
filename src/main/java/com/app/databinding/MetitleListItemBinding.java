/*
 * Binds the metitle_list_item layout: a LinearLayout root plus an image, a title text and a
 * viewLinearLayout child. inflate builds the tree and delegates to bind. bind looks up all three
 * by id in order and fails on the first absent one. Unlike the metitle_item binding,
 * viewLinearLayout is a looked-up view here, so the layout must declare that id or binding fails.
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

public final class MetitleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewLinearLayout;

  private MetitleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView title, @NonNull LinearLayout viewLinearLayout) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.viewLinearLayout = viewLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater; it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.metitle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetitleListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // findViewById checks the root too, so a root carrying this id is returned as
      // viewLinearLayout; otherwise it is a separate descendant.
      id = R.id.viewLinearLayout;
      LinearLayout viewLinearLayout = rootView.findViewById(id);
      if (viewLinearLayout == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout, even when all three
      // views exist.
      return new MetitleListItemBinding((LinearLayout) rootView, img, title, viewLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
