/*
 * Binds the me_menu_grid_item layout to fields for a body, a logo image and a name text. Its
 * LinearLayout root doubles as the body. inflate creates the tree and hands it to bind, which
 * resolves the two children by id and builds the binding. The body is never searched for: bind
 * takes it to be the root itself. So root and body are one object, and only the logo and name can
 * be reported missing.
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

public final class MeMenuGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as the root; see bind.
   */
  @NonNull
  public final LinearLayout menuBody;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuName;

  private MeMenuGridItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuBody,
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
  public static MeMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.me_menu_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeMenuGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Because no lookup is made, menuBody and rootView refer to one view and a change through
      // either shows in both; a root that is not a LinearLayout fails here with ClassCastException
      // before any child is checked.
      LinearLayout menuBody = (LinearLayout) rootView;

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

      // The second cast of the same root cannot fail once the one above has passed.
      return new MeMenuGridItemBinding((LinearLayout) rootView, menuBody, menuLogo, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
