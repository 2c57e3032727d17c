/*
 * Binds the activity_checkquanma layout to typed fields: a Button, an EditText and an ImageView
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves all
 * three by id and throws NullPointerException naming the first one that is not found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityCheckquanmaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkBtn;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView saoyisoBtn;

  private ActivityCheckquanmaBinding(@NonNull LinearLayout rootView, @NonNull Button checkBtn,
      @NonNull EditText inputEdit, @NonNull ImageView saoyisoBtn) {
    // Each field is final and set once here, so the references never change after bind returns.
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.inputEdit = inputEdit;
    this.saoyisoBtn = saoyisoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckquanmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckquanmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; if attachToParent is set, the root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_checkquanma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckquanmaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Order matters for the error. If check_btn is present but input_edit and saoyiso_btn are both
    // absent, the message names input_edit.
    missingId: {
      id = R.id.check_btn;
      Button checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.saoyiso_btn;
      ImageView saoyisoBtn = rootView.findViewById(id);
      if (saoyisoBtn == null) {
        break missingId;
      }

      // The root cast succeeds only if the view given to bind is a LinearLayout.
      return new ActivityCheckquanmaBinding((LinearLayout) rootView, checkBtn, inputEdit,
          saoyisoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
