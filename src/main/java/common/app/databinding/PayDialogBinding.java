/*
 * Binds the pay_dialog layout under a LinearLayout root. It holds three RelativeLayouts
 * (payDialogAilipay, payDialogWeichat, payDialogCancel), three text views (payAli, payWeichat,
 * payDialogClose) and two icons. inflate produces the tree, and bind resolves all eight ids. It
 * returns a holder with final fields or throws NullPointerException naming the first id it could
 * not find.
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

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payAli;

  @NonNull
  public final ImageView payAlipayIco;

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

  /**
   * Eight children follow the root in the order bind finds them. Three share TextView, three
   * RelativeLayout and two ImageView, so swapped arguments of one type would compile yet bind the
   * wrong views.
   */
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
    // Not attached during inflation, so the LinearLayout root is returned to bind; parent, if
    // given, is used for layout params.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run pay_ali, pay_alipay_ico, pay_dialog_ailipay, pay_dialog_cancel,
    // pay_dialog_close, pay_dialog_weichat, pay_weichat, then pay_weichat_ico. A layout lacking
    // both pay_dialog_close and pay_weichat_ico therefore reports pay_dialog_close.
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
      // The assignment casts to RelativeLayout, so a pay_dialog_ailipay view of another class
      // throws ClassCastException instead of the missing-id exception.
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

      // Constructed only once every lookup has returned non-null, so the @NonNull fields hold for
      // each instance.
      return new PayDialogBinding((LinearLayout) rootView, payAli, payAlipayIco, payDialogAilipay,
          payDialogCancel, payDialogClose, payDialogWeichat, payWeichat, payWeichatIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, which has the form
    // package:id/entry, for example ending in id/pay_weichat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
