/*
 * Wraps the alert_dialog layout, a LinearLayout root with seven required children: a title, a
 * message, an image, an edit field, a bottom row, and two text views bound as cancel and ok. Both
 * inflate paths end in bind, which resolves the seven ids in alphabetical order of their names and
 * fills the final fields through the private constructor. It throws a NullPointerException naming
 * the first absent id, so a returned binding never has a null field.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * resentCancel and resentOk are typed as TextView rather than Button, so the layout entries
   * under resent_cancel and resent_ok can be any TextView subclass, including Button.
   */
  @NonNull
  public final TextView resentCancel;

  /**
   * Typed as EditText, so the view under resent_edit must be an EditText or a subclass; any other
   * type makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final EditText resentEdit;

  @NonNull
  public final ImageView resentImage;

  @NonNull
  public final LinearLayout resentLayoutBottom;

  @NonNull
  public final TextView resentMessage;

  @NonNull
  public final TextView resentOk;

  @NonNull
  public final TextView resentTitle;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView resentCancel,
      @NonNull EditText resentEdit, @NonNull ImageView resentImage,
      @NonNull LinearLayout resentLayoutBottom, @NonNull TextView resentMessage,
      @NonNull TextView resentOk, @NonNull TextView resentTitle) {
    this.rootView = rootView;
    this.resentCancel = resentCancel;
    this.resentEdit = resentEdit;
    this.resentImage = resentImage;
    this.resentLayoutBottom = resentLayoutBottom;
    this.resentMessage = resentMessage;
    this.resentOk = resentOk;
    this.resentTitle = resentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToParent true with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The block exits on the first null; for example, without resent_image, id is
    // R.id.resent_image at the break, after cancel and edit have already been found.
    missingId: {
      id = R.id.resent_cancel;
      TextView resentCancel = rootView.findViewById(id);
      if (resentCancel == null) {
        break missingId;
      }

      id = R.id.resent_edit;
      EditText resentEdit = rootView.findViewById(id);
      if (resentEdit == null) {
        break missingId;
      }

      id = R.id.resent_image;
      ImageView resentImage = rootView.findViewById(id);
      if (resentImage == null) {
        break missingId;
      }

      id = R.id.resent_layout_bottom;
      LinearLayout resentLayoutBottom = rootView.findViewById(id);
      if (resentLayoutBottom == null) {
        break missingId;
      }

      id = R.id.resent_message;
      TextView resentMessage = rootView.findViewById(id);
      if (resentMessage == null) {
        break missingId;
      }

      id = R.id.resent_ok;
      TextView resentOk = rootView.findViewById(id);
      if (resentOk == null) {
        break missingId;
      }

      id = R.id.resent_title;
      TextView resentTitle = rootView.findViewById(id);
      if (resentTitle == null) {
        break missingId;
      }

      return new AlertDialogBinding((LinearLayout) rootView, resentCancel, resentEdit, resentImage,
          resentLayoutBottom, resentMessage, resentOk, resentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
