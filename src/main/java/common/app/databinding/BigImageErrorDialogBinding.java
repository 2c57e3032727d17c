/*
 * Binds the big_image_error_dialog layout, a LinearLayout root with two ImageViews and four
 * TextViews, to typed fields. inflate builds the tree and hands its root to bind, which checks the
 * six ids in the order close_dialog, close_never, copy_error, error_image, error_title, error_url
 * and builds the binding only once all are present.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class BigImageErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeDialog is an ImageView and closeNever a TextView; bind's assignments enforce these
   * classes, throwing ClassCastException if the layout gives either id a different view class.
   */
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView closeNever;

  @NonNull
  public final TextView copyError;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorUrl;

  /**
   * Private and reached only from bind, so all six fields are non-null in every instance.
   */
  private BigImageErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView closeNever, @NonNull TextView copyError,
      @NonNull ImageView errorImage, @NonNull TextView errorTitle, @NonNull TextView errorUrl) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.closeNever = closeNever;
    this.copyError = copyError;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.errorUrl = errorUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImageErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImageErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.big_image_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for reporting: if copy_error and error_url are both missing, the block exits
    // at copy_error, the third check, and only that name reaches the message.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.close_never;
      TextView closeNever = rootView.findViewById(id);
      if (closeNever == null) {
        break missingId;
      }

      id = R.id.copy_error;
      TextView copyError = rootView.findViewById(id);
      if (copyError == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_url;
      TextView errorUrl = rootView.findViewById(id);
      if (errorUrl == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a tree with a root of another class fails here,
      // after all six lookups.
      return new BigImageErrorDialogBinding((LinearLayout) rootView, closeDialog, closeNever,
          copyError, errorImage, errorTitle, errorUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
