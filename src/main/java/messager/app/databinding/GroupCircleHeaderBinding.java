/*
 * Binds the group_circle_header layout, a LinearLayout root holding the ImageView topbg, and
 * exposes both. inflate builds the layout and delegates to bind, which requires topbg to exist
 * before it constructs the binding.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class GroupCircleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topbg;

  private GroupCircleHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView topbg) {
    this.rootView = rootView;
    this.topbg = topbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the flag decides whether the view is added to
    // parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.group_circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCircleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topbg;
      ImageView topbg = rootView.findViewById(id);
      if (topbg == null) {
        break missingId;
      }

      // A missing topbg skips this line and ends in a NullPointerException naming that ID; a root
      // that is not a LinearLayout fails the cast instead.
      return new GroupCircleHeaderBinding((LinearLayout) rootView, topbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
