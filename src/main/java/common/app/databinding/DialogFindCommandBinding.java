/*
 * Wraps the dialog_find_command layout: a LinearLayout root holding a TextView btnSub and an
 * EditText commandDetail. inflate creates the tree and hands the root to bind, the only caller of
 * the private constructor. bind looks up btnSub, then commandDetail, and throws
 * NullPointerException naming the first that is absent, so a returned binding always has both
 * fields set.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class DialogFindCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final EditText commandDetail;

  private DialogFindCommandBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSub,
      @NonNull EditText commandDetail) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.commandDetail = commandDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the returned view the layout root; attachment, when
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.dialog_find_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView btnSub = rootView.findViewById(R.id.btn_sub);
      if (btnSub == null) {
        id = R.id.btn_sub;
        break missingId;
      }

      // findViewById takes its return type from the variable, so a view with this id that is not
      // an EditText raises ClassCastException rather than the missing-view exception.
      EditText commandDetail = rootView.findViewById(R.id.command_detail);
      if (commandDetail == null) {
        id = R.id.command_detail;
        break missingId;
      }

      return new DialogFindCommandBinding((LinearLayout) rootView, btnSub, commandDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
