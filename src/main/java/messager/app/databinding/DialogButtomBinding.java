/*
 * Binds the dialog_buttom layout, a LinearLayout root holding four Buttons with ids
 * bt_buttom_buttom, bt_buttom_cancel, bt_buttom_middle and bt_buttom_top. The inflate overloads
 * create the tree and pass it to bind, which looks the buttons up in that order and builds the
 * binding only when all four exist. If one is missing, the call ends with a NullPointerException
 * naming the first button not found.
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

public final class DialogButtomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btButtomButtom;

  @NonNull
  public final Button btButtomCancel;

  @NonNull
  public final Button btButtomMiddle;

  @NonNull
  public final Button btButtomTop;

  private DialogButtomBinding(@NonNull LinearLayout rootView, @NonNull Button btButtomButtom,
      @NonNull Button btButtomCancel, @NonNull Button btButtomMiddle, @NonNull Button btButtomTop) {
    this.rootView = rootView;
    this.btButtomButtom = btButtomButtom;
    this.btButtomCancel = btButtomCancel;
    this.btButtomMiddle = btButtomMiddle;
    this.btButtomTop = btButtomTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching is done separately below so that
    // both paths reach bind with the same tree.
    View root = inflater.inflate(R.layout.dialog_buttom, parent, false);
    // A true value needs a non-null parent; the single-argument overload always passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtomBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    // The search stops at the first absent button, so later buttons are not checked once one is
    // missing.
    missingId: {
      id = R.id.bt_buttom_buttom;
      Button btButtomButtom = rootView.findViewById(id);
      if (btButtomButtom == null) {
        break missingId;
      }

      id = R.id.bt_buttom_cancel;
      Button btButtomCancel = rootView.findViewById(id);
      if (btButtomCancel == null) {
        break missingId;
      }

      id = R.id.bt_buttom_middle;
      Button btButtomMiddle = rootView.findViewById(id);
      if (btButtomMiddle == null) {
        break missingId;
      }

      id = R.id.bt_buttom_top;
      Button btButtomTop = rootView.findViewById(id);
      if (btButtomTop == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogButtomBinding((LinearLayout) rootView, btButtomButtom, btButtomCancel,
          btButtomMiddle, btButtomTop);
    }
    // For example, with bt_buttom_middle absent, id keeps R.id.bt_buttom_middle and the message
    // ends with a name of the form package:id/bt_buttom_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
