/*
 * Connects the settingdialogs_layout layout to typed fields for a title, a text input and two
 * buttons. The inflate overloads build the view tree from that layout, and bind finds each
 * required child under the root and stores it with the root in final fields. A holder is returned
 * only when all four views are present; otherwise bind throws with the resource name of the first
 * view it could not find.
 */
package com.shop.app.merchants.databinding;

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

import com.shop.app.merchants.R;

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
    // With no parent, the inflater has no container from which to create LayoutParams for the
    // root, so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingdialogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the flag is handled by the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settingdialogs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingdialogsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups run in the order dialog_title, input_text, no, yes. For example, if no and yes
    // are both absent, the loop breaks at no and only that ID is reported.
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
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
