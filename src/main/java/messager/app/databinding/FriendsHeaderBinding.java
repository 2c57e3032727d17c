/*
 * Binds the friends_header layout, whose root is itself a TextView, so the binding's only field
 * and its root are the same view. bind does no id lookups: it checks for null and casts the root.
 * A layout whose root is not a TextView therefore fails with ClassCastException.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, because the layout's root is this text view.
   */
  @NonNull
  public final TextView tvFriendsHeader;

  private FriendsHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvFriendsHeader) {
    this.rootView = rootView;
    this.tvFriendsHeader = tvFriendsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsHeaderBinding bind(@NonNull View rootView) {
    // Explicit because no findViewById call is made here. Without this check a null root would
    // pass the casts and leave null in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView tvFriendsHeader = (TextView) rootView;

    return new FriendsHeaderBinding((TextView) rootView, tvFriendsHeader);
  }
}
