/*
 * Binds the settingdialogs_layout resource to a LinearLayout root and four child views: a
 * TextView, an EditText and two Buttons. Inflation and binding run in one path: inflate builds the
 * tree without attaching it, optionally adds it to the parent, then bind resolves each child by id
 * in a fixed order and fails on the first one absent.
 */
package common.app.databinding;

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

import common.app.R;

/**
 * Use the static factory methods to create instances.
 */
public final class SettingdialogsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private SettingdialogsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull EditText inputText, @NonNull Button no,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.inputText = inputText;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingdialogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout_ attributes declared on the root of the resource with no parent
    // to be applied against, so the root's layout params stay unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingdialogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settingdialogs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingdialogsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    // Lookups run in the order dialog_title, input_text, no, yes; if both input_text and yes are
    // absent, only input_text is reported because the block is left at the first failure.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new SettingdialogsLayoutBinding((LinearLayout) rootView, dialogTitle, inputText, no,
          yes);
    }
    // The name is resolved through the root's Resources so the failure message shows a readable id
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
