/*
 * Binds the common_search layout, whose LinearLayout root must contain a DrawableCenterTextView
 * with id search. inflate creates the view detached, adds it to the parent only on request, and
 * passes it to bind. bind returns the binding or throws a NullPointerException naming the missing
 * id.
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
import messager.app.im.ui.view.DrawableCenterTextView;

public final class CommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableCenterTextView search;

  private CommonSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search;
      // The generic findViewById result is assigned straight to DrawableCenterTextView; a view of
      // another class under that id fails with ClassCastException instead of the missing-view
      // error.
      DrawableCenterTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new CommonSearchBinding((LinearLayout) rootView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
