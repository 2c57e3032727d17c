/*
 * Binds the frienddata_item layout by locating four views, among them a CheckBox, under a
 * LinearLayout root. Both inflate overloads feed the inflated root to bind. bind looks the views
 * up in field order and either returns a binding with all of them set or throws
 * NullPointerException naming the first one it did not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FrienddataItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView guanxi;

  public final ImageView img;

  public final TextView name;

  /**
   * Typed as CheckBox, so the view with id select in the layout must be a CheckBox. A different
   * widget type under that id would fail at the assignment in bind.
   */
  public final CheckBox select;

  private FrienddataItemBinding(LinearLayout rootView, TextView guanxi, ImageView img,
      TextView name, CheckBox select) {
    this.rootView = rootView;
    this.guanxi = guanxi;
    this.img = img;
    this.name = name;
    this.select = select;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrienddataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrienddataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frienddata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrienddataItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Since guanxi is checked first, a layout missing both guanxi
    // and select reports only guanxi.
    missingId: {
      id = R.id.guanxi;
      TextView guanxi = rootView.findViewById(id);
      if (guanxi == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root class throws ClassCastException here.
      return new FrienddataItemBinding((LinearLayout) rootView, guanxi, img, name, select);
    }
    // Only reached through a break. The resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
