/*
 * Binds the dialog_error layout, a LinearLayout root with three TextViews: errorMessage,
 * errorTitle and resentCancel. inflate builds the tree and passes its root to bind; bind looks
 * each TextView up by id in that order and only constructs the binding once all three are found,
 * so its fields are never null. Any absent view ends the lookup early with a NullPointerException
 * naming that view.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView resentCancel;

  private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull TextView errorTitle, @NonNull TextView resentCancel) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.resentCancel = resentCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation so that the LinearLayout root, not parent, comes
    // back and can be cast in bind.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        id = R.id.error_message;
        break missingId;
      }

      TextView errorTitle = rootView.findViewById(R.id.error_title);
      if (errorTitle == null) {
        id = R.id.error_title;
        break missingId;
      }

      TextView resentCancel = rootView.findViewById(R.id.resent_cancel);
      if (resentCancel == null) {
        id = R.id.resent_cancel;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the three lookups, so a wrong root type
      // surfaces as ClassCastException only when all children exist.
      return new DialogErrorBinding((LinearLayout) rootView, errorMessage, errorTitle,
          resentCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
