/*
 * Wraps the add_friends_header layout, whose LinearLayout root must contain one LinearLayout with
 * the id add_contack_layout; inflate builds the tree, and bind checks for that view and throws a
 * NullPointerException naming the id if it is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class AddFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContackLayout;

  private AddFriendsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContackLayout) {
    this.rootView = rootView;
    this.addContackLayout = addContackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below, so root stays the header itself, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendsHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.add_contack_layout;
    LinearLayout addContackLayout = rootView.findViewById(id);
    if (addContackLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unchecked cast: the root of the bound tree must be a LinearLayout, or this throws a
    // ClassCastException.
    return new AddFriendsHeaderBinding((LinearLayout) rootView, addContackLayout);
  }
}
