/*
 * Holds typed references to the views of the settingdialog_layout resource. Both inflate overloads
 * create the view tree and pass its root to bind, which finds the five child views by id, checks
 * that each one exists and stores them with the root in final fields. Callers then read the public
 * fields and getRoot, and the private constructor is reached only through bind.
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
public final class SettingdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText msg;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  @NonNull
  public final View yesView;

  private SettingdialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText msg,
      @NonNull TextView nameTextView, @NonNull Button no, @NonNull Button yes,
      @NonNull View yesView) {
    this.rootView = rootView;
    this.msg = msg;
    this.nameTextView = nameTextView;
    this.no = no;
    this.yes = yes;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // while the parent still supplies layout params for that root. Attaching is done by hand below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settingdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingdialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.msg;
      EditText msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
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

      id = R.id.yes_view;
      View yesView = rootView.findViewById(id);
      if (yesView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException after all five lookups succeed.
      return new SettingdialogLayoutBinding((LinearLayout) rootView, msg, nameTextView, no, yes,
          yesView);
    }
    // id still holds the id that failed; if msg and nameTextView are found but no is not, the
    // message ends with the resource name of no in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
