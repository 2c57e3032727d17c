/*
 * Binds the dialog_recorder layout to typed references: two image views and one text view under a
 * LinearLayout root. inflate creates the tree and forwards it to bind, which checks the three ids
 * one after another and stops at the first that is not found. Once constructed, every field is
 * final and non-null, so callers can use them without further checks.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final ImageView ivDialogVoice;

  @NonNull
  public final TextView tvDialogRecorderLabel;

  private DialogRecorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogIcon,
      @NonNull ImageView ivDialogVoice, @NonNull TextView tvDialogRecorderLabel) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.ivDialogVoice = ivDialogVoice;
    this.tvDialogRecorderLabel = tvDialogRecorderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here. Adding to it is a separate step, so a null parent
    // is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      // Example: if iv_dialog_icon is found but iv_dialog_voice is not, id still holds
      // R.id.iv_dialog_voice at the break, and the exception message ends in id/iv_dialog_voice.
      // tv_dialog_recorder_label is then never looked up.
      id = R.id.iv_dialog_voice;
      ImageView ivDialogVoice = rootView.findViewById(id);
      if (ivDialogVoice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recorder_label;
      TextView tvDialogRecorderLabel = rootView.findViewById(id);
      if (tvDialogRecorderLabel == null) {
        break missingId;
      }

      return new DialogRecorderBinding((LinearLayout) rootView, ivDialogIcon, ivDialogVoice,
          tvDialogRecorderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
