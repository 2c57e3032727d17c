/*
 * Binds a mall_menu_item entry: a LinearLayout root that doubles as menuBody, with a logo image
 * and a name text found beneath it. inflate feeds the new tree to bind. bind throws
 * NullPointerException naming whichever of menu_logo or menu_name is absent first.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class MallMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuBody;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuName;

  private MallMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuBody,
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
  public static MallMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent gives layout params, and the root is added to parent afterwards
    // only on request.
    View root = inflater.inflate(R.layout.mall_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // menuBody is the root itself, cast before any lookup, so it needs no id check and never
      // triggers the missing-id path.
      LinearLayout menuBody = (LinearLayout) rootView;

      // From here id is set before each lookup; if menu_logo is missing, menu_name is never
      // searched.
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

      // rootView is passed twice through the same cast, so getRoot and menuBody return one object.
      return new MallMenuItemBinding((LinearLayout) rootView, menuBody, menuLogo, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
