/*
 * Shows a dialog reporting an image problem, with the given bitmap, URL and title, and three
 * actions. Every view is bound and every listener is attached once in the constructor, so show and
 * dismiss only toggle the one Dialog. Closing just dismisses. The close-never action stores false
 * through SpUtil.setShowImageBigError before dismissing. The copy action puts the URL and title on
 * the clipboard and toasts a success message.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.R;
import common.app.mall.util.ToastUtil;
import common.app.utils.SpUtil;

public class BigImageErrorDialog {
    ImageView closeDialog;
    ImageView errorImage;
    TextView errorUrl;
    TextView errorTitle;
    TextView closeNever;
    TextView copyError;

    private Dialog mContentDialog;
    private View mView;
    private Context mContext;

    public BigImageErrorDialog(Context context, String title, Bitmap image, String url) {
        mContext = context;
        mContentDialog = new Dialog(context);
        mView = LayoutInflater.from(context).inflate(R.layout.big_image_error_dialog, null);
        closeDialog = (ImageView) mView.findViewById(R.id.close_dialog);
        errorImage = (ImageView) mView.findViewById(R.id.error_image);
        errorUrl = (TextView) mView.findViewById(R.id.error_url);
        errorTitle = (TextView) mView.findViewById(R.id.error_title);
        closeNever = (TextView) mView.findViewById(R.id.close_never);
        copyError = (TextView) mView.findViewById(R.id.copy_error);

        errorImage.setImageBitmap(image);
        errorUrl.setText(url);
        errorTitle.setText(title);
        // The same dismiss path serves the close icon and the close-never action, so both only
        // hide this one dialog instance.
        closeDialog.setOnClickListener(view -> dismiss());
        closeNever.setOnClickListener(view -> {
            SpUtil.setShowImageBigError(false);
            dismiss();
        });

        copyError.setOnClickListener(view -> {
            ClipboardManager ca = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The URL comes first, then a newline, then the title; for url "a.png" and title "Too
            // big" the clipboard holds "a.png\nToo big".
            ca.setText(url + "\n" + title);
            ToastUtil.showToast(context.getString(R.string.caozuo_success));
        });

        mContentDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Color 0 is fully transparent, so the layout's own background shows instead of the
        // default dialog frame.
        mContentDialog.getWindow().getDecorView().setBackgroundColor(0);
    }

    public void show() {
        mContentDialog.show();
    }

    public void dismiss() {
        mContentDialog.dismiss();
    }
}
