/*
 * Binds the views of the activity_personal_receipt layout, whose root must be a LinearLayout, to
 * typed fields. Those are two editable fields (pay_price and remark), a title bar, an image, two
 * text views and a button. inflate builds the layout and passes its root to bind. bind looks up
 * each of the seven IDs in order and builds the binding only when all are found, otherwise
 * throwing with the first missing ID's name.
 */
package com.shop.app.databinding;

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

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityPersonalReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * payPrice and remark are EditText, so a view with either ID must be an EditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText payPrice;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView userLogo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTel;

  @NonNull
  public final Button xinzeng;

  private ActivityPersonalReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText payPrice, @NonNull EditText remark, @NonNull TitleBarView titleBar,
      @NonNull ImageView userLogo, @NonNull TextView userName, @NonNull TextView userTel,
      @NonNull Button xinzeng) {
    this.rootView = rootView;
    this.payPrice = payPrice;
    this.remark = remark;
    this.titleBar = titleBar;
    this.userLogo = userLogo;
    this.userName = userName;
    this.userTel = userTel;
    this.xinzeng = xinzeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_personal_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matches field order, and it decides which ID the error names when several are
      // missing.
      id = R.id.pay_price;
      EditText payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_logo;
      ImageView userLogo = rootView.findViewById(id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_tel;
      TextView userTel = rootView.findViewById(id);
      if (userTel == null) {
        break missingId;
      }

      id = R.id.xinzeng;
      Button xinzeng = rootView.findViewById(id);
      if (xinzeng == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPersonalReceiptBinding((LinearLayout) rootView, payPrice, remark,
          titleBar, userLogo, userName, userTel, xinzeng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
