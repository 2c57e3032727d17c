/*
 * Binds the share_sr_code resource: a LinearLayout root holding two ImageView children and a
 * nested LinearLayout, all required. The inflate overloads produce the root and delegate to bind,
 * which looks each child up by id and either returns a fully populated instance or throws, naming
 * the first missing id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ShareSrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout qrcodeDialog;

  private ShareSrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull ImageView qrcode, @NonNull LinearLayout qrcodeDialog) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.qrcode = qrcode;
    this.qrcodeDialog = qrcodeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout root is returned from the inflater, never the parent, because attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.share_sr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      // findViewById also tests rootView itself, so if the root carried the qrcode_dialog id this
      // field would be the same object as the root.
      id = R.id.qrcode_dialog;
      LinearLayout qrcodeDialog = rootView.findViewById(id);
      if (qrcodeDialog == null) {
        break missingId;
      }

      // Every field is non-null by the time the constructor runs, which is what lets the fields
      // carry @NonNull without further checks at the call sites.
      return new ShareSrCodeBinding((LinearLayout) rootView, dialogClose, qrcode, qrcodeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
