/*
 * Builds a non-cancelable dialog from the layout binding, inserts a centered message above the
 * layout's own views and relabels its button. Pressing the button closes both the dialog and the
 * activity passed in.
 */
package com.shop.app.merchants.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.DialogBusinessJoinBinding;

/**
 * 入驻申请提交成功的提示：点"知道了"关闭提示并关闭申请页
 */
public class BusinessJoinDialog {
    private final Dialog mDialog;

    public BusinessJoinDialog(Activity activity) {
        DialogBusinessJoinBinding binding = DialogBusinessJoinBinding.inflate(LayoutInflater.from(activity));
        TextView message = new TextView(activity);
        message.setText(R.string.shop_business_join_msg);
        message.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels: at density 3 this is 60 px on each side.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        // Index 0 places the message before the layout's existing children.
        binding.getRoot().addView(message, 0);
        binding.submit.setText(R.string.shop_business_join_ok);
        binding.submit.setGravity(Gravity.CENTER);

        mDialog = new Dialog(activity, R.style.dialogDim);
        mDialog.setContentView(binding.getRoot());
        // Back and outside taps do nothing, so the button is the user's only way out, and it
        // always ends the activity too.
        mDialog.setCancelable(false);
        binding.submit.setOnClickListener(v -> {
            mDialog.dismiss();
            activity.finish();
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
