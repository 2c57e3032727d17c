/*
 * Binds the newcall_phone_dialog layout, whose root is a RelativeLayout holding call_phone and
 * phone_num texts, a dialog_close image and an inner pop_layout. inflate creates a detached tree
 * and hands it to bind. bind looks up the four ids in order and either builds a holder with final
 * fields or throws, naming the first id not found.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class NewcallPhoneDialogBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout, and bind's cast requires the tree's top view to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final LinearLayout popLayout;

  private NewcallPhoneDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView callPhone,
      @NonNull ImageView dialogClose, @NonNull TextView phoneNum,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.dialogClose = dialogClose;
    this.phoneNum = phoneNum;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewcallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewcallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the root is attached later by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.newcall_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewcallPhoneDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.call_phone;
      TextView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      // pop_layout is looked up last; if it and call_phone are both missing, call_phone is the id
      // reported.
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      return new NewcallPhoneDialogBinding((RelativeLayout) rootView, callPhone, dialogClose,
          phoneNum, popLayout);
    }
    // The name is read through the root's Resources, so the message shows the qualified resource
    // name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
