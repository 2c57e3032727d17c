/*
 * Builds a titleless verification dialog with phone, SMS code, email, email code and payment
 * password fields, and forwards its button taps to an OnBtnClickListener. The constructor only
 * creates the Dialog; show() inflates the layout once, looks up every view again, fills in the
 * title, phone and email, wires the buttons, and shows the dialog. Each get-code button starts its
 * own 60-second countdown and stays disabled until it ends, and dismissing the dialog stops both
 * countdowns and restores the buttons. Most setters and getters act only after show() has found
 * their views.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.R;

public class SmsGetAlertDialog {

    private View mContentView;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String mTitle;
    private String mPhone;
    private String mEmail;
    private TextView mTitleView;
    private EditText mPhoneTv;
    private EditText mEmailEv;
    private EditText mCodeEv;
    private EditText mEmailCodeEv;
    private TextView mGetCodeTv;
    private Button mPositiveBtn;
    private TextView mPayTitle;

    private LinearLayout mPayPwdLayout;
    private LinearLayout mPhoneLayout;
    private LinearLayout mEmailLayout;
    private LinearLayout mEmailCodeLayout;
    private LinearLayout mSmsLaout;

    private EditText mPayPwdEv;
    private TextView mGetEmailCodeTv;
    private Button mNegativeBtn;
    private Dialog mContentDialog;

    /**
     * The get-code buttons need this set to do anything, since their click handlers start a
     * countdown only when a listener exists.
     */
    private OnBtnClickListener mOnBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;

    }

    public Dialog getmContentDialog() {
        return mContentDialog;
    }

    /**
     * Counts 60 seconds in 1-second ticks, showing whole seconds left plus the time_text suffix:
     * 59,400 ms left shows 59.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeTv.setText((millisUntilFinished / 1000) + mContext.getString(R.string.time_text));
        }

        // Also called directly from the dismiss handler, so it must stay a plain reset of the
        // button's enabled state, color and label.
        @Override
        public void onFinish() {
            mGetCodeTv.setEnabled(true);
            mGetCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_two_color));
            mGetCodeTv.setText(R.string.sms_send_dialog_get);
        }
    };

    /**
     * Same countdown for the email code button, kept separate so the two can run at once.
     */
    private CountDownTimer mEmailCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetEmailCodeTv.setText((millisUntilFinished / 1000) + mContext.getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mGetEmailCodeTv.setEnabled(true);
            mGetEmailCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_two_color));
            mGetEmailCodeTv.setText(R.string.sms_send_dialog_get);
        }
    };

    /**
     * Leaves the email unset, so the email field keeps its layout text.
     */
    public SmsGetAlertDialog(Context context, String title, String phone) {
        mContext = context;
        mTitle = title;
        mPhone = phone;
        mContentDialog = new Dialog(context);
        mContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * Stores the email as well; show() copies it into the email field when non-empty.
     */
    public SmsGetAlertDialog(Context context, String title, String phone, String email) {
        mContext = context;
        mTitle = title;
        mPhone = phone;
        mEmail = email;
        mContentDialog = new Dialog(context);
        mContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * These layout toggles do nothing before show(), because the layouts are looked up there.
     */
    public void hidePayPwdLayout() {
        if (mPayPwdLayout != null) {
            mPayPwdLayout.setVisibility(View.GONE);
        }

    }
    public void showPayPwdLayout() {
        if (mPayPwdLayout != null) {
            mPayPwdLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the phone and SMS rows together, and only when both were found.
     */
    public void hidePhoneSmsLaout() {
        if (mPhoneLayout != null&&mSmsLaout!=null) {
            mPhoneLayout.setVisibility(View.GONE);
            mSmsLaout.setVisibility(View.GONE);
        }

    }

    public void hideEmailLayout() {
        if (mEmailLayout != null && mEmailCodeLayout != null) {
            mEmailLayout.setVisibility(View.GONE);
            mEmailCodeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Null-checked, so a call before show() is silently lost, because show() looks the button up
     * again.
     */
    public void setPositiveBtnTxt(String txt) {
        if (mPositiveBtn != null) {
            mPositiveBtn.setText(txt);
        }
    }

    public void setSubTitle(String title) {
        if (mPayTitle != null) {
            mPayTitle.setText(title);
        }
    }

    public void setPaypwdHint(String hint) {
        if (mPayPwdEv != null) {
            mPayPwdEv.setHint(hint);
        }
    }

    /**
     * Enabling also moves focus to the phone field; disabling stops it taking focus, so it cannot
     * be typed in.
     */
    public void setCanInputPhone(boolean can) {
        if (mPhoneTv != null) {
            if (can) {
                mPhoneTv.setFocusable(true);
                mPhoneTv.setFocusableInTouchMode(true);
                mPhoneTv.requestFocus();
            } else {
                mPhoneTv.setFocusable(false);
                mPhoneTv.setFocusableInTouchMode(false);
            }

        }
    }

    public void setCanInputEmail(boolean can) {
        if (mEmailEv != null) {
            if (can) {
                mEmailEv.setFocusable(true);
                mEmailEv.setFocusableInTouchMode(true);
                mEmailEv.requestFocus();
            } else {
                mEmailEv.setFocusable(false);
                mEmailEv.setFocusableInTouchMode(false);
            }

        }
    }

    /**
     * Takes an android.text.InputType value, for example to mask or reveal the password; ignored
     * before show().
     */
    public void setPayPwdInputType(int inputType) {
        if (mPayPwdEv != null) {
            mPayPwdEv.setInputType(inputType);
        }

    }

    /**
     * The content view is inflated only on the first call and reused, but the view lookups and
     * listeners are redone on every call.
     */
    public void show() {
        if (mContentView == null) {
            mContentView = mLayoutInflater.inflate(R.layout.sms_send_alert_dialog, null);
        }
        mTitleView = (TextView) mContentView.findViewById(R.id.title);
        mPhoneTv = (EditText) mContentView.findViewById(R.id.phone);
        mGetCodeTv = (TextView) mContentView.findViewById(R.id.get_code);
        mPayTitle = (TextView) mContentView.findViewById(R.id.pay_title);
        mCodeEv = (EditText) mContentView.findViewById(R.id.code);
        mPayPwdEv = (EditText) mContentView.findViewById(R.id.payPwd);
        mPayPwdLayout = (LinearLayout) mContentView.findViewById(R.id.pwdlayout);
        mPhoneLayout = (LinearLayout) mContentView.findViewById(R.id.phone_layout);
        mSmsLaout = (LinearLayout) mContentView.findViewById(R.id.sms_layout);
        mPositiveBtn = (Button) mContentView.findViewById(R.id.positive_btn);
        mNegativeBtn = (Button) mContentView.findViewById(R.id.negative_btn);
        mEmailLayout = (LinearLayout) mContentView.findViewById(R.id.email_layout);
        mEmailCodeLayout = (LinearLayout) mContentView.findViewById(R.id.email_code_layout);
        mEmailEv = (EditText) mContentView.findViewById(R.id.email);
        mEmailCodeEv = (EditText) mContentView.findViewById(R.id.email_code);
        mGetEmailCodeTv = (TextView) mContentView.findViewById(R.id.get_email_code);

        if (mTitleView != null && !TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle);
        }
        if (mPhoneTv != null && !TextUtils.isEmpty(mPhone)) {
            mPhoneTv.setText(mPhone);
        }
        if (mEmailEv != null && !TextUtils.isEmpty(mEmail)) {
            mEmailEv.setText(mEmail);
        }

        // Without a listener all four buttons ignore taps; the positive and negative buttons do
        // not dismiss the dialog themselves.
        if (mPositiveBtn != null) {
            mPositiveBtn.setOnClickListener(v -> {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onPositiveBtnClick();
                }
            });
        }

        if (mNegativeBtn != null) {
            mNegativeBtn.setOnClickListener(v -> {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onNegativeBtnClick();
                }
            });
        }


        if (mGetCodeTv != null) {
            // The button is greyed and disabled and its countdown started before the listener is
            // asked to send the code, so repeat taps are blocked for 60 seconds.
            mGetCodeTv.setOnClickListener(v -> {
                if (mOnBtnClickListener != null) {
                    mCountDownTimer.start();
                    mGetCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.default_hint_text_color));
                    mGetCodeTv.setEnabled(false);
                    mOnBtnClickListener.onGetCodeBtnClick();
                }
            });
        }

        if (mGetEmailCodeTv != null) {
            mGetEmailCodeTv.setOnClickListener(v -> {
                if (mOnBtnClickListener != null) {
                    mEmailCountDownTimer.start();
                    mGetEmailCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.default_hint_text_color));
                    mGetEmailCodeTv.setEnabled(false);
                    mOnBtnClickListener.onGetEmailCodeBtnClick();
                }
            });
        }

        // Cancelling and then calling onFinish puts both code buttons back to enabled, colored and
        // labeled, so reopening the dialog shows no stale countdown.
        mContentDialog.setOnDismissListener(dialog -> {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                if (mGetCodeTv != null) {
                    mCountDownTimer.onFinish();
                }
            }
            if (mEmailCountDownTimer != null) {
                mEmailCountDownTimer.cancel();
                if (mGetEmailCodeTv != null) {
                    mEmailCountDownTimer.onFinish();
                }
            }
        });

        mContentDialog.setContentView(mContentView);
        // Forces touch-outside cancel on, overriding any earlier setCanceledOnTouchOutside call.
        mContentDialog.setCanceledOnTouchOutside(true);
        mContentDialog.show();
    }

    /**
     * Returns the trimmed code text, or null before show() has found the field.
     */
    public String getSmsCode() {
        if (mCodeEv != null) {
            return mCodeEv.getText().toString().trim();
        }
        return null;
    }

    public String getEmailCode() {
        if (mEmailCodeEv != null) {
            return mEmailCodeEv.getText().toString().trim();
        }
        return null;
    }

    /**
     * Returns the trimmed phone text, which starts as the constructor's phone when that was
     * non-empty.
     */
    public String getInputPhone() {
        if (mPhoneTv != null) {
            return mPhoneTv.getText().toString().trim();
        }
        return null;
    }

    /**
     * The payment password is trimmed too, so leading or trailing spaces never reach the caller.
     */
    public String getInputPayPwd() {
        if (mPayPwdEv != null) {
            return mPayPwdEv.getText().toString().trim();
        }
        return null;
    }


    /**
     * Empty text is ignored; unlike setPositiveBtnTxt this has no null check, so it must follow
     * show().
     */
    public void setPositiveBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mPositiveBtn.setText(text);
        }

    }

    public void setNegativeBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mNegativeBtn.setText(text);
        }
    }

    /**
     * Needs show() first, which assigns the button.
     */
    public void setPositiveBtnVisibility(int visibility) {
        mPositiveBtn.setVisibility(visibility);
    }

    public void setNegativeBtnVisibility(int visibility) { mNegativeBtn.setVisibility(visibility); }

    /**
     * After show(), dismissing runs the dismiss listener that resets the countdowns.
     */
    public void dismiss() {
        mContentDialog.dismiss();
    }

    /**
     * Works before or after show(), though show() sets touch-outside cancel back to true.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mContentDialog != null) {
            mContentDialog.setCanceledOnTouchOutside(cancel);
        }

    }

    /**
     * Dialog holds one dismiss listener: set before show() this is overwritten there, and set
     * after it replaces the countdown reset.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (mContentDialog != null) {
            mContentDialog.setOnDismissListener(onDismissListener);
        }

    }

    /**
     * Callbacks for the four buttons; onGetCodeBtnClick and onGetEmailCodeBtnClick fire after the
     * matching countdown has started.
     */
    public interface OnBtnClickListener {
        public void onPositiveBtnClick();

        public void onNegativeBtnClick();

        public void onGetCodeBtnClick();

        void onGetEmailCodeBtnClick();
    }
}
