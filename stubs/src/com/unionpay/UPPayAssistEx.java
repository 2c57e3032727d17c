// Stand-in for UnionPay's payment control (com.unionpay.UPPayAssistEx, not served by Maven
// Central). Billing is an outside service: startPay opens the stand-in's payment screen
// (com.unionpay.uppay.PayActivity, declared in the app's manifest), which answers at once through
// the activity result with the extra "pay_result" = "cancel" (unpaid), unless a test's own call to
// setTestResult chose "success" or "fail".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int REQUEST_CODE = 10;

    private static volatile String testResult;

    /** For tests: the pay_result the payment screen answers; null restores "cancel". */
    public static void setTestResult(String payResult) {
        testResult = payResult;
    }

    public static String payResult() {
        String r = testResult;
        return r == null ? "cancel" : r;
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Returned every time in this stub; the UnionPay control returns PLUGIN_NOT_FOUND when its
        // payment plugin is not installed.
        return PLUGIN_VALID;
    }
}
