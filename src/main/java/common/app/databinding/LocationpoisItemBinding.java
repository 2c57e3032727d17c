/*
 * Wraps one locationpois_item entry: a LinearLayout root holding name, address and dis text views
 * plus an inner layout. An entry can be created with inflate(inflater, parent, false), which
 * applies parent's layout params without attaching. Alternatively, bind can be run on an existing
 * entry view to gather its children again. The binding keeps only the view references and no other
 * state.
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

public final class LocationpoisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationpoisAddress;

  @NonNull
  public final TextView locationpoisDis;

  @NonNull
  public final LinearLayout locationpoisLinearlayout;

  @NonNull
  public final TextView locationpoisName;

  /**
   * All four children are stored exactly as found; this constructor does no checks of its own and
   * relies on bind.
   */
  private LocationpoisItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationpoisAddress, @NonNull TextView locationpoisDis,
      @NonNull LinearLayout locationpoisLinearlayout, @NonNull TextView locationpoisName) {
    this.rootView = rootView;
    this.locationpoisAddress = locationpoisAddress;
    this.locationpoisDis = locationpoisDis;
    this.locationpoisLinearlayout = locationpoisLinearlayout;
    this.locationpoisName = locationpoisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationpoisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationpoisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the attach flag here is fixed at false so the entry
    // root, not parent, is returned.
    View root = inflater.inflate(R.layout.locationpois_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationpoisItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups go address, dis, linearlayout, then name, and the first null among them is the id
    // reported.
    missingId: {
      id = R.id.locationpois_address;
      TextView locationpoisAddress = rootView.findViewById(id);
      if (locationpoisAddress == null) {
        break missingId;
      }

      id = R.id.locationpois_dis;
      TextView locationpoisDis = rootView.findViewById(id);
      if (locationpoisDis == null) {
        break missingId;
      }

      id = R.id.locationpois_linearlayout;
      LinearLayout locationpoisLinearlayout = rootView.findViewById(id);
      if (locationpoisLinearlayout == null) {
        break missingId;
      }

      id = R.id.locationpois_name;
      TextView locationpoisName = rootView.findViewById(id);
      if (locationpoisName == null) {
        break missingId;
      }

      return new LocationpoisItemBinding((LinearLayout) rootView, locationpoisAddress,
          locationpoisDis, locationpoisLinearlayout, locationpoisName);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message;
    // this line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
