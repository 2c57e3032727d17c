/*
 * Binds the sms_send_alert_dialog resource: a LinearLayout root holding nineteen required views,
 * namely six EditText fields, five TextViews, six nested LinearLayouts and two Buttons. The
 * inflate overloads create the view tree and pass its root to bind, which resolves the views one
 * at a time in a fixed order and either returns an instance with every field set or throws, naming
 * the first id missing. The binding keeps no state beyond these final references.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Use the static factory methods to create instances.
 */
public final class SmsSendAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailCode;

  @NonNull
  public final LinearLayout emailCodeLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText etGoogleMa;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView getEmailCode;

  @NonNull
  public final LinearLayout lGoogle;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final EditText payPwd;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final LinearLayout pwdlayout;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGoogle;

  /**
   * Parameters are positional and many share a type, so swapping two EditText or two LinearLayout
   * arguments still compiles; the argument order in bind must match this list exactly.
   */
  private SmsSendAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull EditText email, @NonNull EditText emailCode,
      @NonNull LinearLayout emailCodeLayout, @NonNull LinearLayout emailLayout,
      @NonNull EditText etGoogleMa, @NonNull TextView getCode, @NonNull TextView getEmailCode,
      @NonNull LinearLayout lGoogle, @NonNull Button negativeBtn, @NonNull EditText payPwd,
      @NonNull TextView payTitle, @NonNull EditText phone, @NonNull LinearLayout phoneLayout,
      @NonNull Button positiveBtn, @NonNull LinearLayout pwdlayout,
      @NonNull LinearLayout smsLayout, @NonNull TextView title, @NonNull TextView tvGoogle) {
    this.rootView = rootView;
    this.code = code;
    this.email = email;
    this.emailCode = emailCode;
    this.emailCodeLayout = emailCodeLayout;
    this.emailLayout = emailLayout;
    this.etGoogleMa = etGoogleMa;
    this.getCode = getCode;
    this.getEmailCode = getEmailCode;
    this.lGoogle = lGoogle;
    this.negativeBtn = negativeBtn;
    this.payPwd = payPwd;
    this.payTitle = payTitle;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.positiveBtn = positiveBtn;
    this.pwdlayout = pwdlayout;
    this.smsLayout = smsLayout;
    this.title = title;
    this.tvGoogle = tvGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsSendAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsSendAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; passing the parent
    // still lets the root's layout_ attributes be turned into params for that parent type.
    View root = inflater.inflate(R.layout.sms_send_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsSendAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    // Each step assigns id before its lookup so that, on a break, id names exactly the view that
    // was not found; a new lookup added here must follow the same pattern or the error would name
    // the previous id.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      // A missing view stops the search at once, so with several ids absent only the earliest in
      // this order is reported, e.g. code ahead of email.
      if (code == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_code;
      EditText emailCode = rootView.findViewById(id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.email_code_layout;
      LinearLayout emailCodeLayout = rootView.findViewById(id);
      if (emailCodeLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      // Lookups search every descendant of rootView, so a view is found whether it sits directly
      // under the root or inside a nested layout.
      id = R.id.etGoogleMa;
      EditText etGoogleMa = rootView.findViewById(id);
      if (etGoogleMa == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.get_email_code;
      TextView getEmailCode = rootView.findViewById(id);
      if (getEmailCode == null) {
        break missingId;
      }

      id = R.id.lGoogle;
      LinearLayout lGoogle = rootView.findViewById(id);
      if (lGoogle == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // If the view under this id is not a Button, the assignment throws ClassCastException rather
      // than producing the missing-view message.
      Button negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.payPwd;
      EditText payPwd = rootView.findViewById(id);
      if (payPwd == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.pwdlayout;
      LinearLayout pwdlayout = rootView.findViewById(id);
      if (pwdlayout == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = rootView.findViewById(id);
      if (tvGoogle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast to LinearLayout and all
      // references are passed in the constructor's order.
      return new SmsSendAlertDialogBinding((LinearLayout) rootView, code, email, emailCode,
          emailCodeLayout, emailLayout, etGoogleMa, getCode, getEmailCode, lGoogle, negativeBtn,
          payPwd, payTitle, phone, phoneLayout, positiveBtn, pwdlayout, smsLayout, title, tvGoogle);
    }
    // id holds the last value assigned before the break; for example, if every view up to phone is
    // found but phone_layout is not, id is R.id.phone_layout and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
