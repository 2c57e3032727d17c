/*
 * Binds the me_menu_list_item layout's LinearLayout root and three children: a body layout, a logo
 * image and a name text. inflate builds the tree from the layout and passes it to bind. bind finds
 * each child by id in turn and builds the binding only when all are present. Otherwise it throws,
 * naming the first one absent. Unlike the grid item binding, the body here comes from an id lookup
 * rather than being the root.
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

public final class MeMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuBody;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuName;

  private MeMenuListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuBody,
      @NonNull ImageView menuLogo, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuBody = menuBody;
    this.menuLogo = menuLogo;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; true with a null parent
    // ends in a NullPointerException.
    View root = inflater.inflate(R.layout.me_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeMenuListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById also checks the view it is called on, so this returns the root itself if the
      // root carries the menu_body id, and a separate child otherwise.
      id = R.id.menu_body;
      LinearLayout menuBody = rootView.findViewById(id);
      if (menuBody == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = rootView.findViewById(id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all lookups
      // have passed.
      return new MeMenuListItemBinding((LinearLayout) rootView, menuBody, menuLogo, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
