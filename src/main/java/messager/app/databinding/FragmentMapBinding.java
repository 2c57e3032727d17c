/*
 * Gives typed access to the fragment_map layout: a root LinearLayout with a map view and a top
 * bar. inflate creates the tree and passes its root to bind. bind finds each child by id, fails
 * with an exception naming the first missing id, and otherwise returns an instance with both
 * fields set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Map view from the mapping library's MapView class, looked up under id baidu_map.
   */
  @NonNull
  public final MapView baiduMap;

  @NonNull
  public final TopBackBar mapTopbar;

  private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull MapView baiduMap,
      @NonNull TopBackBar mapTopbar) {
    this.rootView = rootView;
    this.baiduMap = baiduMap;
    this.mapTopbar = mapTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out with id still naming that view. Example: if map_topbar is missing,
    // id is R.id.map_topbar and the message ends with map_topbar.
    missingId: {
      id = R.id.baidu_map;
      MapView baiduMap = rootView.findViewById(id);
      if (baiduMap == null) {
        break missingId;
      }

      id = R.id.map_topbar;
      TopBackBar mapTopbar = rootView.findViewById(id);
      if (mapTopbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new FragmentMapBinding((LinearLayout) rootView, baiduMap, mapTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
