/*
 * Wraps the has_no_data layout, a LinearLayout root with one TextView under id title. The inflate
 * overloads delegate to bind, which checks that single view.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class HasNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private HasNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.has_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the inflated root itself, since the inflater was told not to attach and so returned
    // the root rather than parent.
    return bind(root);
  }

  @NonNull
  public static HasNoDataBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = rootView.findViewById(id);
    // A null lookup means neither the root nor its descendants carry id title; the exception names
    // it by resource name, ending in id/title.
    if (title == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new HasNoDataBinding((LinearLayout) rootView, title);
  }
}
