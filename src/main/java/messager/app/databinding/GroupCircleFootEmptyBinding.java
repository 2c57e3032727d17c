/*
 * Binds the group_circle_foot_empty layout, a LinearLayout root with one required TextView, and
 * exposes that child as a field. inflate builds the layout and hands its root to bind, which
 * checks the child before constructing the binding.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class GroupCircleFootEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDongtaitishi;

  private GroupCircleFootEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDongtaitishi) {
    this.rootView = rootView;
    this.tvDongtaitishi = tvDongtaitishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCircleFootEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCircleFootEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_circle_foot_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCircleFootEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If tv_dongtaitishi is not found under the root, control breaks out with id still holding it,
    // and the lines after the block turn that ID into its resource name for the exception message.
    missingId: {
      id = R.id.tv_dongtaitishi;
      TextView tvDongtaitishi = rootView.findViewById(id);
      if (tvDongtaitishi == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GroupCircleFootEmptyBinding((LinearLayout) rootView, tvDongtaitishi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
