/*
 * Binds the fragment_group_name layout, whose LinearLayout root holds a Button, an EditText and a
 * TopBackBar that callers reach through final public fields. An instance is built by bind, called
 * directly or from inflate, and only when all three child ids are found under the root.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button groupNameBtCreate;

  @NonNull
  public final EditText groupNameEdName;

  @NonNull
  public final TopBackBar groupNameTopBar;

  /**
   * Private: bind is the only caller, and it calls this only after checking every argument for
   * null.
   */
  private FragmentGroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupNameBtCreate, @NonNull EditText groupNameEdName,
      @NonNull TopBackBar groupNameTopBar) {
    this.rootView = rootView;
    this.groupNameBtCreate = groupNameBtCreate;
    this.groupNameEdName = groupNameEdName;
    this.groupNameTopBar = groupNameTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the parent, which may be null, only supplies layout params; when
   * it is true the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupNameBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and the first null breaks out: if group_name_ed_name is
    // missing, id is R.id.group_name_ed_name and group_name_top_bar is never looked up.
    missingId: {
      id = R.id.group_name_bt_create;
      Button groupNameBtCreate = rootView.findViewById(id);
      if (groupNameBtCreate == null) {
        break missingId;
      }

      id = R.id.group_name_ed_name;
      EditText groupNameEdName = rootView.findViewById(id);
      if (groupNameEdName == null) {
        break missingId;
      }

      id = R.id.group_name_top_bar;
      TopBackBar groupNameTopBar = rootView.findViewById(id);
      if (groupNameTopBar == null) {
        break missingId;
      }

      return new FragmentGroupNameBinding((LinearLayout) rootView, groupNameBtCreate,
          groupNameEdName, groupNameTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
