/*
 * Dialog that shows a phone number with a close button and a call button. Pressing call closes the
 * dialog and opens the system dialer with the number filled in. ACTION_DIAL does not place the
 * call itself.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.app.R;
import common.app.databinding.NewcallPhoneDialogBinding;

/**
 * 显示电话号码，点"呼叫"打开拨号界面。
 */
public class NewCallDialog extends Dialog {
    private final NewcallPhoneDialogBinding mBinding;

    public NewCallDialog(Context context, String phone) {
        super(context, R.style.CommonDialog);
        mBinding = NewcallPhoneDialogBinding.inflate(LayoutInflater.from(context));
        mBinding.phoneNum.setText(phone);
        mBinding.dialogClose.setOnClickListener(v -> dismiss());
        mBinding.callPhone.setOnClickListener(v -> {
            dismiss();
            // A null phone becomes an empty "tel:" URI, and surrounding spaces are trimmed before
            // parsing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
            // NEW_TASK lets startActivity work even when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // If no app handles ACTION_DIAL, the exception is swallowed; the dialog has
                // already closed and nothing else happens.
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBinding.getRoot());
    }
}
