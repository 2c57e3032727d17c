/*
 * A plain wrapper around a Dialog, not a fragment, that reuses the forward-dialog layout. The
 * constructor inflates the layout, finds its views, and gives the window a dimmed theme, an
 * animation, full width and wrap-content height. Callers control it only through show and dismiss,
 * and the cancel button dismisses it.
 */
package messager.app.im.ui.dialog.forward;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.base.view.RoundImageView;

import messager.app.R;

public class MyForWardDialog {

    private Dialog mDialog;
    private Context mContext;
    private TextView mTitle,mCancel,mOk,mMessage;
    private RoundImageView mLogo;
    private ImageView mImageView;
    private EditText mEdit;

    /**
     * The views are looked up on the inflated view before setContentView, and they stay valid
     * because that same view becomes the dialog's content.
     */
    public MyForWardDialog(Context context,String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_for_ward_dialog, null);
        mContext = context;

        mTitle = (TextView) view.findViewById(R.id.forward_title);
        mLogo = (RoundImageView) view.findViewById(R.id.logo);
        mCancel = (TextView) view.findViewById(R.id.forward_cancel);
        mOk = (TextView) view.findViewById(R.id.forward_ok);
        mMessage = (TextView) view.findViewById(R.id.forward_message);
        mImageView = (ImageView) view.findViewById(R.id.forward_image);
        mEdit = (EditText) view.findViewById(R.id.forward_tips);

        mDialog = new Dialog(context, R.style.dialogDim);
        mDialog.setContentView(view);
        // Besides the cancel button, touching outside the dialog also cancels it.
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        // Calling setLayout after setContentView makes the window span the screen width while its
        // height wraps the content.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        mCancel.setOnClickListener((v)->{
            dismiss();
        });

        mOk.setOnClickListener((v)->{

        });
    }

    public void show(){
        mDialog.show();
    }

    public void dismiss(){
        mDialog.dismiss();
    }
}
