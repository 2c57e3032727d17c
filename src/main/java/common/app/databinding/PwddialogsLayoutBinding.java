/*
 * Holds the views of the pwddialogs_layout layout: an image view, two text views, an edit text and
 * two buttons inside a LinearLayout root. bind looks each up by ID in the order close,
 * dialog_title, find_pwd, input_text, no, yes. Only a tree containing all six yields a binding;
 * otherwise bind throws, naming the first absent ID. inflate wraps bind for callers that start
 * from a LayoutInflater rather than an existing view.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class PwddialogsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView findPwd;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private PwddialogsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView dialogTitle, @NonNull TextView findPwd, @NonNull EditText inputText,
      @NonNull Button no, @NonNull Button yes) {
    this.rootView = rootView;
    this.close = close;
    this.dialogTitle = dialogTitle;
    this.findPwd = findPwd;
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
  public static PwddialogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-derived layout params; the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwddialogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent shape layout params
    // without being attached during inflation.
    View root = inflater.inflate(R.layout.pwddialogs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwddialogsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // A missing close stops the checks at once, so none of the other five views is looked up.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.find_pwd;
      TextView findPwd = rootView.findViewById(id);
      if (findPwd == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.no;
      // findViewById returns the first matching view it finds in the tree, so a duplicate no or
      // yes ID elsewhere in the layout would bind whichever one is found first.
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // All six views were found; the root must also be a LinearLayout for the cast to succeed.
      return new PwddialogsLayoutBinding((LinearLayout) rootView, close, dialogTitle, findPwd,
          inputText, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the last id assigned before the break, which is the ID of the
    // view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
