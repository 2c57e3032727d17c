/*
 * Resolves the four required children of the call_phone_dialog layout: two TextViews, an ImageView
 * and an inner LinearLayout, all under a LinearLayout root, and keeps them as final fields.
 * inflate creates the tree and then calls bind. bind can also be called on a tree already in
 * place. Either way, a missing child ends in a NullPointerException that names its ID.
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

/**
 * Binding 类，用于统一操作 call_phone_dialog.xml 文件中的 View
 */
public final class CallPhoneDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete LinearLayout type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final LinearLayout popLayout;

  private CallPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView callPhone,
      @NonNull ImageView dialogClose, @NonNull TextView phoneNum,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.dialogClose = dialogClose;
    this.phoneNum = phoneNum;
    this.popLayout = popLayout;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go call_phone, dialog_close, phone_num, pop_layout, and id is reassigned before each
    // one. If dialog_close is missing, for example, the exception names it, and phone_num and
    // pop_layout are never searched.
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

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      return new CallPhoneDialogBinding((LinearLayout) rootView, callPhone, dialogClose, phoneNum,
          popLayout);
    }
    // Reached only through a break, since the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
