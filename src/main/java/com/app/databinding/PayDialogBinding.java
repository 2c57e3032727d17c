/*
 * Binds the pay_dialog layout, a LinearLayout root with eight children, each exposed as a final
 * field. The children are three RelativeLayout containers, three text views and two icon images.
 * inflate builds the view tree and hands it to bind. bind looks up every child by id in
 * declaration order and passes all eight to the private constructor. A layout missing any of them
 * yields no binding at all, only an exception naming the first absent id.
 */
package com.app.databinding;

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

import com.app.R;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payAli;

  @NonNull
  public final ImageView payAlipayIco;

  /**
   * payDialogAilipay, payDialogCancel and payDialogWeichat are typed as RelativeLayout, so the
   * views under those ids must be RelativeLayouts or the lookups in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout payDialogAilipay;

  @NonNull
  public final RelativeLayout payDialogCancel;

  @NonNull
  public final TextView payDialogClose;

  @NonNull
  public final RelativeLayout payDialogWeichat;

  @NonNull
  public final TextView payWeichat;

  @NonNull
  public final ImageView payWeichatIco;

  private PayDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView payAli,
      @NonNull ImageView payAlipayIco, @NonNull RelativeLayout payDialogAilipay,
      @NonNull RelativeLayout payDialogCancel, @NonNull TextView payDialogClose,
      @NonNull RelativeLayout payDialogWeichat, @NonNull TextView payWeichat,
      @NonNull ImageView payWeichatIco) {
    this.rootView = rootView;
    this.payAli = payAli;
    this.payAlipayIco = payAlipayIco;
    this.payDialogAilipay = payDialogAilipay;
    this.payDialogCancel = payDialogCancel;
    this.payDialogClose = payDialogClose;
    this.payDialogWeichat = payDialogWeichat;
    this.payWeichat = payWeichat;
    this.payWeichatIco = payWeichatIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if pay_ali exists but pay_alipay_ico does not, the message
    // names pay_alipay_ico and the six ids after it are never searched.
    missingId: {
      id = R.id.pay_ali;
      TextView payAli = rootView.findViewById(id);
      if (payAli == null) {
        break missingId;
      }

      id = R.id.pay_alipay_ico;
      ImageView payAlipayIco = rootView.findViewById(id);
      if (payAlipayIco == null) {
        break missingId;
      }

      id = R.id.pay_dialog_ailipay;
      RelativeLayout payDialogAilipay = rootView.findViewById(id);
      if (payDialogAilipay == null) {
        break missingId;
      }

      id = R.id.pay_dialog_cancel;
      RelativeLayout payDialogCancel = rootView.findViewById(id);
      if (payDialogCancel == null) {
        break missingId;
      }

      id = R.id.pay_dialog_close;
      TextView payDialogClose = rootView.findViewById(id);
      if (payDialogClose == null) {
        break missingId;
      }

      id = R.id.pay_dialog_weichat;
      RelativeLayout payDialogWeichat = rootView.findViewById(id);
      if (payDialogWeichat == null) {
        break missingId;
      }

      id = R.id.pay_weichat;
      TextView payWeichat = rootView.findViewById(id);
      if (payWeichat == null) {
        break missingId;
      }

      id = R.id.pay_weichat_ico;
      ImageView payWeichatIco = rootView.findViewById(id);
      if (payWeichatIco == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new PayDialogBinding((LinearLayout) rootView, payAli, payAlipayIco, payDialogAilipay,
          payDialogCancel, payDialogClose, payDialogWeichat, payWeichat, payWeichatIco);
    }
    // getResourceName gives the package:type/name form of the last id tried; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
