/*
 * Binds the poisearch_item layout, a LinearLayout row with three text views. inflate builds the
 * row and delegates to bind, which checks each text view in turn and throws, naming the first
 * missing ID. A returned binding therefore always carries three non-null text views, and getRoot
 * gives the row itself for adding to a list or container.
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

public final class PoisearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poisearchAddress;

  @NonNull
  public final TextView poisearchDistance;

  @NonNull
  public final TextView poisearchName;

  private PoisearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView poisearchAddress, @NonNull TextView poisearchDistance,
      @NonNull TextView poisearchName) {
    this.rootView = rootView;
    this.poisearchAddress = poisearchAddress;
    this.poisearchDistance = poisearchDistance;
    this.poisearchName = poisearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoisearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoisearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent can only lend layout params; attaching is a
    // separate, explicit step below.
    View root = inflater.inflate(R.layout.poisearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoisearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poisearch_address;
      // The lookup order is address, distance, then name; that order decides which ID is reported
      // when more than one is missing.
      TextView poisearchAddress = rootView.findViewById(id);
      if (poisearchAddress == null) {
        break missingId;
      }

      id = R.id.poisearch_distance;
      TextView poisearchDistance = rootView.findViewById(id);
      if (poisearchDistance == null) {
        break missingId;
      }

      id = R.id.poisearch_name;
      TextView poisearchName = rootView.findViewById(id);
      if (poisearchName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though every
      // child was found.
      return new PoisearchItemBinding((LinearLayout) rootView, poisearchAddress, poisearchDistance,
          poisearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row missing only poisearch_distance reaches here with id still set to
    // R.id.poisearch_distance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
