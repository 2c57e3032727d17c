/*
 * Gives typed access to the cp_list_item_location_layout layout: a LinearLayout root holding a
 * TextView, cpListItemLocation, and a FrameLayout, cpListItemLocationLayout. inflate builds the
 * view tree and hands it to bind, and bind is the only route to the private constructor. bind
 * finds both children by id in turn and stops at the first that is absent, so a constructed
 * binding always has all three references set.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class CpListItemLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpListItemLocation;

  @NonNull
  public final FrameLayout cpListItemLocationLayout;

  private CpListItemLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpListItemLocation, @NonNull FrameLayout cpListItemLocationLayout) {
    this.rootView = rootView;
    this.cpListItemLocation = cpListItemLocation;
    this.cpListItemLocationLayout = cpListItemLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpListItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpListItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the root itself, with parent used only
    // for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.cp_list_item_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpListItemLocationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView cpListItemLocation = rootView.findViewById(R.id.cp_list_item_location);
      if (cpListItemLocation == null) {
        id = R.id.cp_list_item_location;
        break missingId;
      }

      FrameLayout cpListItemLocationLayout = rootView.findViewById(R.id.cp_list_item_location_layout);
      if (cpListItemLocationLayout == null) {
        id = R.id.cp_list_item_location_layout;
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found, so a missing child is
      // reported by id before a wrong root type would raise ClassCastException.
      return new CpListItemLocationLayoutBinding((LinearLayout) rootView, cpListItemLocation,
          cpListItemLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
