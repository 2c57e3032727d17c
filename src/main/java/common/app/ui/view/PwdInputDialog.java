/*
 * Shows a payment-password dialog and hands a non-empty entry to a PwdWatcher callback.
 * newInstance captures the context and the input method service, and each show() builds a fresh
 * PwdDialogs, wires its cancel and confirm buttons, and schedules the soft keyboard to open. When
 * the input field exists, both buttons hide the keyboard before dismissing.
 */
package common.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import common.app.R;
import common.app.my.view.PwdDialogs;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Pwd Input Dialog
 * Usage:PwdInputDialog.newInstance(mContext).show(new PwdWatcher() {
 *                          @Override
 *                          public void onPwdComplete(String pwd) {
 *  
 *                         }
 *
 *                          });
 * 
 */
public class PwdInputDialog {

    public static PwdInputDialog newInstance(Context mContext) {

        return new PwdInputDialog(mContext);
    }

    private PwdInputDialog(Context mContext) {
        this.mContext = mContext;
        mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private Context mContext;
    private InputMethodManager mInputManager;

    /**
     * Each call creates a new dialog, so calling it twice shows two dialogs; the watcher may be
     * null, in which case confirm just closes the dialog.
     */
    public void show(final PwdWatcher watcher) {

        final PwdDialogs mDialog = new PwdDialogs(mContext, mContext.getString(R.string.input_pay_pwd));
        mDialog.setPwdType();
        mDialog.show();

        final EditText editText = mDialog.getInputView();

        mDialog.setOnNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText != null) {
                    mInputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
                }
                mDialog.dismiss();
            }
        });

        mDialog.setOnPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry shows a toast and leaves the dialog open, so the watcher only
                // ever receives non-empty text.
                String pwd = mDialog.getMessge();
                if (!TextUtils.isEmpty(pwd)) {
                    if (editText != null) {
                        mInputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
                    }
                    if (!TextUtils.isEmpty(pwd) && watcher != null) {
                        watcher.onPwdComplete(pwd);
                    }
                    mDialog.dismiss();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.pay_pwd_null), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // After 300 ms the Timer's own thread asks for the keyboard on the field, then cancels the
        // timer so its thread ends; with no input field no timer starts.
        if (editText != null) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mInputManager.showSoftInput(editText, 0);
                    timer.cancel();
                }
            }, 300);
        }

    }

    public interface PwdWatcher {
        public void onPwdComplete(String msg);
    }
}
