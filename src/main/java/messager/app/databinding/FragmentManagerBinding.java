/*
 * Gives typed access to the fragment_manager layout: a root LinearLayout holding a list and a top
 * bar. inflate builds the tree and passes its root to bind. bind finds both children by id and
 * throws, naming the id, if either is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectMemberManager;

  @NonNull
  public final TopBackBar topManager;

  private FragmentManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectMemberManager, @NonNull TopBackBar topManager) {
    this.rootView = rootView;
    this.selectMemberManager = selectMemberManager;
    this.topManager = topManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root. It then attaches by hand if asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // On a failed lookup, control leaves this block with id set to that view's id. Example: if
    // top_manager is absent, the exception names top_manager.
    missingId: {
      id = R.id.select_member_manager;
      RecyclerView selectMemberManager = rootView.findViewById(id);
      if (selectMemberManager == null) {
        break missingId;
      }

      id = R.id.top_manager;
      TopBackBar topManager = rootView.findViewById(id);
      if (topManager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentManagerBinding((LinearLayout) rootView, selectMemberManager, topManager);
    }
    // Converts the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
