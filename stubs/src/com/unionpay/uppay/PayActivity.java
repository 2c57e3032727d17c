// Stand-in for UnionPay's payment screen (not served by Maven Central): it takes no payment and
// answers at once with the pay_result of UPPayAssistEx ("cancel" unless a test set another).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.payResult());
        setResult(RESULT_OK, data);
        finish();
    }
}
