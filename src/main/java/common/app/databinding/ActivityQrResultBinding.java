/*
 * Binds the activity_qr_result layout's button, text view and title bar to typed fields. inflate
 * builds the tree and hands it to bind, which looks up the three ids in order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.ui.view.TitleBarView;

public final class ActivityQrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyText;

  @NonNull
  public final TextView qrResult;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so the only way to get a binding is bind, which guarantees every argument is
   * non-null.
   */
  private ActivityQrResultBinding(@NonNull LinearLayout rootView, @NonNull Button copyText,
      @NonNull TextView qrResult, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.qrResult = qrResult;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true, the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * copy_text is checked first, so if it and qr_result are both missing, the error names
   * copy_text.
   */
  @NonNull
  public static ActivityQrResultBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.copy_text;
      Button copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.qr_result;
      TextView qrResult = rootView.findViewById(id);
      if (qrResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new ActivityQrResultBinding((LinearLayout) rootView, copyText, qrResult, titleBar);
    }
    // The id held at the moment of the break is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
