// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask; the Alipay SDK is not served by
// Maven Central). Billing is an outside service: payV2 answers "6001" (the user left the payment,
// unpaid) unless a test's own call to setTestResultStatus chose another resultStatus ("9000" paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus payV2 answers; null restores "6001". */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and isShowPayLoading and pays nothing, unlike Alipay's payV2, which runs
     * the real payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
