/*
 * Gives typed access to the dialog_update layout: a LinearLayout root with a Button btUpdate and a
 * ListView updateInfo. Both inflate overloads end in bind, which finds the two children by id,
 * btUpdate first, and builds the binding only when both exist. A missing child stops the lookup
 * and raises NullPointerException naming that child, so the fields of a returned binding are never
 * null.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final ListView updateInfo;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btUpdate,
      @NonNull ListView updateInfo) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.updateInfo = updateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the method gets the root itself; attachment to
    // parent follows only when requested.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      Button btUpdate = rootView.findViewById(R.id.bt_update);
      if (btUpdate == null) {
        id = R.id.bt_update;
        break missingId;
      }

      ListView updateInfo = rootView.findViewById(R.id.update_info);
      if (updateInfo == null) {
        id = R.id.update_info;
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, btUpdate, updateInfo);
    }
    // If both children are missing, id still holds bt_update, since the block is left at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
