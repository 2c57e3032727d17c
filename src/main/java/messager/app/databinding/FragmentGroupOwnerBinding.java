/*
 * Holds the fragment_group_owner layout's LinearLayout root and its three TextViews, exposed as
 * final public fields. The inflate overloads inflate the layout and defer to bind, which locates
 * each TextView by id and fails with a NullPointerException naming the first one it cannot find.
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

public final class FragmentGroupOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupOwnerDialogCancel;

  @NonNull
  public final TextView groupOwnerDialogOk;

  @NonNull
  public final TextView groupOwnerDialogTips;

  private FragmentGroupOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupOwnerDialogCancel, @NonNull TextView groupOwnerDialogOk,
      @NonNull TextView groupOwnerDialogTips) {
    this.rootView = rootView;
    this.groupOwnerDialogCancel = groupOwnerDialogCancel;
    this.groupOwnerDialogOk = groupOwnerDialogOk;
    this.groupOwnerDialogTips = groupOwnerDialogTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static FragmentGroupOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attaching, when asked for,
    // happens through parent.addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_group_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupOwnerBinding bind(@NonNull View rootView) {
    int id;
    // Checks cancel, then ok, then tips; with cancel found and ok missing, id is
    // R.id.group_owner_dialog_ok at the break and tips is skipped.
    missingId: {
      id = R.id.group_owner_dialog_cancel;
      TextView groupOwnerDialogCancel = rootView.findViewById(id);
      if (groupOwnerDialogCancel == null) {
        break missingId;
      }

      id = R.id.group_owner_dialog_ok;
      TextView groupOwnerDialogOk = rootView.findViewById(id);
      if (groupOwnerDialogOk == null) {
        break missingId;
      }

      id = R.id.group_owner_dialog_tips;
      TextView groupOwnerDialogTips = rootView.findViewById(id);
      if (groupOwnerDialogTips == null) {
        break missingId;
      }

      // Reached only if all three views exist; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new FragmentGroupOwnerBinding((LinearLayout) rootView, groupOwnerDialogCancel,
          groupOwnerDialogOk, groupOwnerDialogTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
