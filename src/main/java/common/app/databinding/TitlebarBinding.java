/*
 * Inflates titlebar and keeps references to its root LinearLayout and six children: two
 * FilterImageView buttons, two TextViews, a plain View and a RelativeLayout. Both inflate
 * overloads reach bind. bind looks each child up by ID and builds the object only once all six are
 * found; otherwise it throws a NullPointerException naming the first absent one.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.localalbum.utils.FilterImageView;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterImageView btnTitlebarLeft;

  @NonNull
  public final FilterImageView btnTitlebarRight;

  @NonNull
  public final TextView btnTitlebarRights;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final RelativeLayout view;

  private TitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull FilterImageView btnTitlebarLeft, @NonNull FilterImageView btnTitlebarRight,
      @NonNull TextView btnTitlebarRights, @NonNull View fengexian,
      @NonNull TextView tvTitlebarName, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.btnTitlebarLeft = btnTitlebarLeft;
    this.btnTitlebarRight = btnTitlebarRight;
    this.btnTitlebarRights = btnTitlebarRights;
    this.fengexian = fengexian;
    this.tvTitlebarName = tvTitlebarName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params
    // against parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order matters only for the error: the first null in this sequence decides which name
    // is reported.
    missingId: {
      id = R.id.btn_titlebar_left;
      FilterImageView btnTitlebarLeft = rootView.findViewById(id);
      if (btnTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_right;
      FilterImageView btnTitlebarRight = rootView.findViewById(id);
      if (btnTitlebarRight == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_rights;
      TextView btnTitlebarRights = rootView.findViewById(id);
      if (btnTitlebarRights == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = rootView.findViewById(id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = rootView.findViewById(id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.view;
      // This refers to the child whose ID is view, not to rootView.
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a titlebar whose root is another type fails here with
      // ClassCastException.
      return new TitlebarBinding((LinearLayout) rootView, btnTitlebarLeft, btnTitlebarRight,
          btnTitlebarRights, fengexian, tvTitlebarName, view);
    }
    // id is still the last attempted ID, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
