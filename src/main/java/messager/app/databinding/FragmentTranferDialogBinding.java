/*
 * Binds the three views of the fragment_tranfer_dialog layout, two buttons and an edit field, to
 * typed fields under a LinearLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind looks each view up by id and throws on the first one that is missing, so a
 * returned object never holds a null field.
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

import messager.app.R;

public final class FragmentTranferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tarnferCancel;

  @NonNull
  public final EditText tarnferEd;

  @NonNull
  public final Button tarnferOk;

  private FragmentTranferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button tarnferCancel, @NonNull EditText tarnferEd, @NonNull Button tarnferOk) {
    this.rootView = rootView;
    this.tarnferCancel = tarnferCancel;
    this.tarnferEd = tarnferEd;
    this.tarnferOk = tarnferOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view returned is this layout's root. Callers must pass a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tranfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranferDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order cancel, edit field, ok. id keeps the first id that was not found,
    // and only that one appears in the error.
    missingId: {
      id = R.id.tarnfer_cancel;
      Button tarnferCancel = rootView.findViewById(id);
      if (tarnferCancel == null) {
        break missingId;
      }

      id = R.id.tarnfer_ed;
      EditText tarnferEd = rootView.findViewById(id);
      if (tarnferEd == null) {
        break missingId;
      }

      id = R.id.tarnfer_ok;
      Button tarnferOk = rootView.findViewById(id);
      if (tarnferOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentTranferDialogBinding((LinearLayout) rootView, tarnferCancel, tarnferEd,
          tarnferOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
