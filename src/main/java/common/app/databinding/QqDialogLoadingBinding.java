/*
 * Binds the qq_dialog_loading layout, a LinearLayout root with an image view, an inner
 * LinearLayout and a text view. bind resolves the three children by ID and builds the binding only
 * if all are present. inflate builds the tree, optionally attaches it, and then calls bind.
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

public final class QqDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qqLoadingIv;

  @NonNull
  public final LinearLayout qqLoadingParent;

  @NonNull
  public final TextView qqLoadingTv;

  private QqDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView qqLoadingIv,
      @NonNull LinearLayout qqLoadingParent, @NonNull TextView qqLoadingTv) {
    this.rootView = rootView;
    this.qqLoadingIv = qqLoadingIv;
    this.qqLoadingParent = qqLoadingParent;
    this.qqLoadingTv = qqLoadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching waits for the explicit
    // step below.
    View root = inflater.inflate(R.layout.qq_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qq_loading_iv;
      // A missing image view stops the checks here, and the error below names qq_loading_iv.
      ImageView qqLoadingIv = rootView.findViewById(id);
      if (qqLoadingIv == null) {
        break missingId;
      }

      id = R.id.qq_loading_parent;
      // If the root itself carried this ID, findViewById would return the root, because the search
      // includes the view it is called on.
      LinearLayout qqLoadingParent = rootView.findViewById(id);
      if (qqLoadingParent == null) {
        break missingId;
      }

      id = R.id.qq_loading_tv;
      TextView qqLoadingTv = rootView.findViewById(id);
      if (qqLoadingTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException despite
      // all lookups succeeding.
      return new QqDialogLoadingBinding((LinearLayout) rootView, qqLoadingIv, qqLoadingParent,
          qqLoadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id always names one of the three looked-up views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
