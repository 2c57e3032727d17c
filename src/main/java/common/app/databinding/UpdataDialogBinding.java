/*
 * Inflates updata_dialog and holds its RelativeLayout root together with seven children: a
 * ListView, an ImageView, three TextViews, a ProgressBar and a LinearLayout. Callers get an
 * instance only from bind, called directly or through either inflate overload. bind succeeds only
 * when all seven IDs resolve under the given root. The first unresolved ID ends the lookups and is
 * thrown as a NullPointerException by resource name. getRoot returns the RelativeLayout, not the
 * inner LinearLayout held in updataDialog.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class UpdataDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView changeList;

  @NonNull
  public final ImageView closeDialog;

  /**
   * Declared as TextView; an EditText at this ID would also fit, since EditText extends TextView.
   */
  @NonNull
  public final TextView dialogStatusEdittext;

  @NonNull
  public final TextView startUpload;

  @NonNull
  public final ProgressBar statusProgressBar;

  @NonNull
  public final LinearLayout updataDialog;

  @NonNull
  public final TextView updataTitle;

  private UpdataDialogBinding(@NonNull RelativeLayout rootView, @NonNull ListView changeList,
      @NonNull ImageView closeDialog, @NonNull TextView dialogStatusEdittext,
      @NonNull TextView startUpload, @NonNull ProgressBar statusProgressBar,
      @NonNull LinearLayout updataDialog, @NonNull TextView updataTitle) {
    this.rootView = rootView;
    this.changeList = changeList;
    this.closeDialog = closeDialog;
    this.dialogStatusEdittext = dialogStatusEdittext;
    this.startUpload = startUpload;
    this.statusProgressBar = statusProgressBar;
    this.updataDialog = updataDialog;
    this.updataTitle = updataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere; placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated RelativeLayout, not parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.updata_dialog, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdataDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The search order is fixed; for example, if both close_dialog and updata_title are absent,
    // only close_dialog is reported.
    missingId: {
      id = R.id.change_list;
      ListView changeList = rootView.findViewById(id);
      if (changeList == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialog_status_edittext;
      TextView dialogStatusEdittext = rootView.findViewById(id);
      if (dialogStatusEdittext == null) {
        break missingId;
      }

      id = R.id.start_upload;
      TextView startUpload = rootView.findViewById(id);
      if (startUpload == null) {
        break missingId;
      }

      id = R.id.status_progressBar;
      ProgressBar statusProgressBar = rootView.findViewById(id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.updata_dialog;
      LinearLayout updataDialog = rootView.findViewById(id);
      if (updataDialog == null) {
        break missingId;
      }

      id = R.id.updata_title;
      TextView updataTitle = rootView.findViewById(id);
      if (updataTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new UpdataDialogBinding((RelativeLayout) rootView, changeList, closeDialog,
          dialogStatusEdittext, startUpload, statusProgressBar, updataDialog, updataTitle);
    }
    // Builds the message from the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
