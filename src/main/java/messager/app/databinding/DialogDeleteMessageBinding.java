/*
 * Binds the dialog_delete_message layout, a LinearLayout root with three Buttons:
 * bt_delete_action, bt_delete_cancel and bt_delete_tip. The inflate overloads create the tree and
 * hand it to bind, which checks the buttons in that order before calling the private constructor.
 * A missing button ends the call with a NullPointerException naming the first absent id, so a
 * returned binding holds no null field.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DialogDeleteMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDeleteAction;

  @NonNull
  public final Button btDeleteCancel;

  @NonNull
  public final Button btDeleteTip;

  private DialogDeleteMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDeleteAction, @NonNull Button btDeleteCancel, @NonNull Button btDeleteTip) {
    this.rootView = rootView;
    this.btDeleteAction = btDeleteAction;
    this.btDeleteCancel = btDeleteCancel;
    this.btDeleteTip = btDeleteTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters here; adding it to parent happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.dialog_delete_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMessageBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    // Checking runs in the order action, cancel, tip, and the first absent button stops it, so
    // only that one is reported.
    missingId: {
      id = R.id.bt_delete_action;
      Button btDeleteAction = rootView.findViewById(id);
      if (btDeleteAction == null) {
        break missingId;
      }

      id = R.id.bt_delete_cancel;
      Button btDeleteCancel = rootView.findViewById(id);
      if (btDeleteCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete_tip;
      Button btDeleteTip = rootView.findViewById(id);
      if (btDeleteTip == null) {
        break missingId;
      }

      // The root is cast after all lookups; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new DialogDeleteMessageBinding((LinearLayout) rootView, btDeleteAction, btDeleteCancel,
          btDeleteTip);
    }
    // For example, with only bt_delete_tip absent, the first two lookups succeed, id ends as
    // R.id.bt_delete_tip, and the message ends with a name of the form package:id/bt_delete_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
