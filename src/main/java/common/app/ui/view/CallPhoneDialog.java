/*
 * A Dialog that shows a phone number and starts a call when confirmed. Only the two-argument
 * constructor inflates content and wires the buttons; the one-argument one leaves the dialog
 * empty. On confirm it sends ACTION_CALL if the CALL_PHONE permission is granted, and otherwise
 * ACTION_DIAL, which only opens the dialer with the number filled in. It then dismisses itself.
 */
package common.app.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import common.app.R;

public class CallPhoneDialog extends Dialog {

    private String phone;

    public CallPhoneDialog(Context context) {
        super(context);
    }

    public CallPhoneDialog(Context context,String phone) {
        super(context);
        this.phone = phone;
        // phone must be assigned before initData runs, because initData writes it into the view
        // and the click handler reads it.
        initData(context);
    }


    private void initData(final Context mContext) {
        Activity     activity = (Activity) mContext;
        View         view     = getLayoutInflater().inflate(R.layout.call_phone_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView phoneNum      = (TextView) view.findViewById(R.id.phone_num);
        TextView callPhone     = (TextView) view.findViewById(R.id.call_phone);

        phoneNum.setText(phone);

        getWindow();
        // Tapping outside the dialog cancels it without placing a call.
        setCanceledOnTouchOutside(true);

        callPhone.setOnClickListener(view1 -> {
            // The URI is "tel:" followed by the raw number, so phone "123" gives "tel:123".
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // FLAG_ACTIVITY_NEW_TASK lets the call screen start from the given context even if it
            // is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // without the call permission, fall back to opening the dialer
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
            dismiss();
        });
        // Sets the confirm button's label to the ok string, replacing whatever text the layout
        // gave it.
        callPhone.setText(R.string.ok);

        view.findViewById(R.id.dialog_close).setOnClickListener(view1 -> dismiss());
    }
}
