/*
 * Binds one grid item of the virtual keyboard layout, a text key and a delete area under a
 * RelativeLayout root, to typed fields. Each inflate overload creates the layout and hands its
 * root to bind. bind looks up both ids and throws a NullPointerException naming the first one
 * missing, so a returned object has both fields set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class GridItemVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeys;

  /**
   * Typed as a RelativeLayout, so the view with id imgDelete must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgDelete;

  private GridItemVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeys, @NonNull RelativeLayout imgDelete) {
    this.rootView = rootView;
    this.btnKeys = btnKeys;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the return value. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_keys;
      TextView btnKeys = rootView.findViewById(id);
      if (btnKeys == null) {
        break missingId;
      }

      // This resource id is written in camel case, unlike btn_keys, so R.id.imgDelete must match
      // the layout's id exactly.
      id = R.id.imgDelete;
      RelativeLayout imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The root cast requires a RelativeLayout.
      return new GridItemVirtualKeyboardBinding((RelativeLayout) rootView, btnKeys, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
