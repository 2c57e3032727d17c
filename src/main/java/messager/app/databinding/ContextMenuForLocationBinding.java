/*
 * Binds the context_menu_for_location layout: its root LinearLayout becomes both the root and the
 * content field, and one TextView with id location_menu_revoke must exist beneath it. Each inflate
 * overload ends in bind, which throws a NullPointerException naming location_menu_revoke when that
 * view cannot be found.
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

public final class ContextMenuForLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView locationMenuRevoke;

  private ContextMenuForLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView locationMenuRevoke) {
    this.rootView = rootView;
    this.content = content;
    this.locationMenuRevoke = locationMenuRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuForLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuForLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent only supplies layout parameters; the root is added to
    // parent afterwards, and only when the caller asked for it.
    View root = inflater.inflate(R.layout.context_menu_for_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuForLocationBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException rather than the
    // missing-id exception.
    LinearLayout content = (LinearLayout) rootView;

    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.location_menu_revoke;
      TextView locationMenuRevoke = rootView.findViewById(id);
      if (locationMenuRevoke == null) {
        break missingId;
      }

      // The same view is passed as rootView and content, so both fields point at one object.
      return new ContextMenuForLocationBinding(content, content, locationMenuRevoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
