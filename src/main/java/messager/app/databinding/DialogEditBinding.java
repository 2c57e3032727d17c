/*
 * Binds the dialog_edit layout, a LinearLayout root with cancel and OK Buttons, an EditText and a
 * TextView title. The inflate overloads build the tree and then call bind, which finds the four
 * views in the order dialog_edit_cancel, dialog_edit_content, dialog_edit_ok, edit_title and
 * builds the binding only when all exist. The first missing view ends the call with a
 * NullPointerException carrying its resource name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogEditCancel;

  @NonNull
  public final EditText dialogEditContent;

  @NonNull
  public final Button dialogEditOk;

  @NonNull
  public final TextView editTitle;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull Button dialogEditCancel,
      @NonNull EditText dialogEditContent, @NonNull Button dialogEditOk,
      @NonNull TextView editTitle) {
    this.rootView = rootView;
    this.dialogEditCancel = dialogEditCancel;
    this.dialogEditContent = dialogEditContent;
    this.dialogEditOk = dialogEditOk;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false attaches nothing yet; it only lets the inflater derive layout
    // parameters for the root from parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    // When true, parent must be non-null; the one-argument overload passes null with false and
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.dialog_edit_cancel;
      Button dialogEditCancel = rootView.findViewById(id);
      if (dialogEditCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_content;
      // The EditText type is inferred from the assignment, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      EditText dialogEditContent = rootView.findViewById(id);
      if (dialogEditContent == null) {
        break missingId;
      }

      id = R.id.dialog_edit_ok;
      Button dialogEditOk = rootView.findViewById(id);
      if (dialogEditOk == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      // The root is cast last; if it is not a LinearLayout, ClassCastException is thrown after all
      // four lookups succeeded.
      return new DialogEditBinding((LinearLayout) rootView, dialogEditCancel, dialogEditContent,
          dialogEditOk, editTitle);
    }
    // For example, if dialog_edit_ok is absent, the first two lookups pass, id stays
    // R.id.dialog_edit_ok, and the message ends with a name of the form package:id/dialog_edit_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
