/*
 * Binds the context_menu_for_image layout, whose root LinearLayout serves as the content field and
 * must contain a TextView with id img_menu_revoke. The inflate overloads build the tree and hand
 * it to bind, which checks that single view and throws a NullPointerException naming it when
 * absent, so no field of a binding is ever null.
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

public final class ContextMenuForImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView imgMenuRevoke;

  private ContextMenuForImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView imgMenuRevoke) {
    this.rootView = rootView;
    this.content = content;
    this.imgMenuRevoke = imgMenuRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_menu_for_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuForImageBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup block, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    LinearLayout content = (LinearLayout) rootView;

    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.img_menu_revoke;
      TextView imgMenuRevoke = rootView.findViewById(id);
      if (imgMenuRevoke == null) {
        break missingId;
      }

      // content fills both rootView and the public content field, so getRoot and content return
      // the same view.
      return new ContextMenuForImageBinding(content, content, imgMenuRevoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
