/*
 * Wraps the fragment_area layout, whose FrameLayout root must contain a ListView with id
 * refresh_list_view. Both inflate overloads end in bind, which checks that single view directly
 * without a labeled block.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class FragmentAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView refreshListView;

  private FragmentAreaBinding(@NonNull FrameLayout rootView, @NonNull ListView refreshListView) {
    this.rootView = rootView;
    this.refreshListView = refreshListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind gets the inflated FrameLayout rather than parent. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    int id = R.id.refresh_list_view;
    ListView refreshListView = rootView.findViewById(id);
    if (refreshListView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentAreaBinding((FrameLayout) rootView, refreshListView);
  }
}
