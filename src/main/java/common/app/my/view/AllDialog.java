/*
 * Wraps a Dialog built with the dialogDim style that shows the given view, closes on a touch
 * outside it and animates with dialogAnim; show and dismiss pass straight through to it.
 */
package common.app.my.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import common.app.R;

public class AllDialog {
    private Dialog mDialog;

    public AllDialog(Context context, View view, String content) {
        this.mDialog = new Dialog(context, R.style.dialogDim);
        this.mDialog.setContentView(view);
        this.mDialog.setCanceledOnTouchOutside(true);
        this.mDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
    }

    public void show() {
        this.mDialog.show();
    }

    public void dismiss() {
        this.mDialog.dismiss();
    }

}
