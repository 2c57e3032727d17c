/*
 * Binds the dialog_group_detial layout, a LinearLayout root with three Buttons: gdetial_cancel,
 * gdetial_photograph and gdetial_pic_pick. Each inflate overload builds the tree and calls bind,
 * which checks the buttons in that order and runs the private constructor only when all three
 * exist. Otherwise it throws a NullPointerException naming the first button that could not be
 * found.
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

public final class DialogGroupDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gdetialCancel;

  @NonNull
  public final Button gdetialPhotograph;

  @NonNull
  public final Button gdetialPicPick;

  private DialogGroupDetialBinding(@NonNull LinearLayout rootView, @NonNull Button gdetialCancel,
      @NonNull Button gdetialPhotograph, @NonNull Button gdetialPicPick) {
    this.rootView = rootView;
    this.gdetialCancel = gdetialCancel;
    this.gdetialPhotograph = gdetialPhotograph;
    this.gdetialPicPick = gdetialPicPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is added to it separately and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_detial, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupDetialBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    // The first absent button stops the search, so later ids are never looked up once one is
    // missing.
    missingId: {
      id = R.id.gdetial_cancel;
      Button gdetialCancel = rootView.findViewById(id);
      if (gdetialCancel == null) {
        break missingId;
      }

      id = R.id.gdetial_photograph;
      Button gdetialPhotograph = rootView.findViewById(id);
      if (gdetialPhotograph == null) {
        break missingId;
      }

      id = R.id.gdetial_pic_pick;
      Button gdetialPicPick = rootView.findViewById(id);
      if (gdetialPicPick == null) {
        break missingId;
      }

      // Cast after all lookups; a root of another type throws ClassCastException here.
      return new DialogGroupDetialBinding((LinearLayout) rootView, gdetialCancel, gdetialPhotograph,
          gdetialPicPick);
    }
    // For example, with gdetial_photograph absent, id holds R.id.gdetial_photograph and the
    // message ends with a name of the form package:id/gdetial_photograph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
