/*
 * Builds a bottom-anchored sheet of up to three labelled action buttons plus a cancel button. The
 * constructors only store the labels; views and the Dialog are created on the first show, and a
 * button whose label is null or empty is hidden. Click listeners may be set before or after that
 * first show, because each setter stores its listener and also attaches it to the button if that
 * button already exists. Later show calls reuse the same Dialog, so labels cannot change after the
 * first show. dismiss needs a prior show, because the Dialog is only created there.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import common.app.R;

import java.util.List;

public class BottomOperationDialog {
    private View.OnClickListener mOperation1Click;
    private View.OnClickListener mOperation2Click;
    private View.OnClickListener mOperation3Click;
    private Context mContext;
    private String mOperationStr1;
    private String mOperationStr2;
    private String mOperationStr3;
    private Dialog mPopupWindow;
    private List<String> mOperationTexst;
    private View mPopView;
    private Button mOperationBtn1;
    private Button mOperationBtn2;
    private Button mOperationBtn3;
    private View operation2_lin;
    private Window mWindow;


    /**
     * Three labels give three visible buttons. The shorter constructors leave the remaining labels
     * null, which hides those buttons on the first show.
     */
    public BottomOperationDialog(Context context, Window window, String operation1_str, String operation2_str,String operation3_str) {
        mContext = context;
        mWindow = window;
        mOperationStr1 = operation1_str;
        mOperationStr2 = operation2_str;
        mOperationStr3 = operation3_str;
    }
    public BottomOperationDialog(Context context, Window window, String operation1_str, String operation2_str) {
        mContext = context;
        mWindow = window;
        mOperationStr1 = operation1_str;
        mOperationStr2 = operation2_str;
    }

    public BottomOperationDialog(Context context, Window window, String operation1_str) {
        mContext = context;
        mWindow = window;
        mOperationStr1 = operation1_str;
    }


    /**
     * Before the first show the button is still null, so only the stored field is set and
     * showDialog attaches it at inflation. After that, the button is updated directly. The other
     * two setters work the same way.
     */
    public void setOperation1ClickListerner(View.OnClickListener operation1Click) {
        this.mOperation1Click = operation1Click;
        if (mOperationBtn1 != null) {
            mOperationBtn1.setOnClickListener(operation1Click);
        }
    }

    public void setOperation2ClickListerner(View.OnClickListener operation2Click) {
        this.mOperation2Click = operation2Click;
        if (mOperationBtn2 != null) {
            mOperationBtn2.setOnClickListener(operation2Click);
        }
    }

    public void setOperation3ClickListerner(View.OnClickListener operation3Click) {
        this.mOperation3Click = operation3Click;
        if (mOperationBtn3 != null) {
            mOperationBtn3.setOnClickListener(operation3Click);
        }
    }

    public void show() {
        showDialog();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * The first call inflates the layout, binds the buttons, builds the Dialog and shows it. Any
     * later call skips all of that and just shows the cached Dialog again.
     */
    private void showDialog() {
        if (mPopupWindow == null) {
            if (mPopView == null) {
                mPopView = LayoutInflater.from(mContext).inflate(R.layout.bottom_operation_dialog, null);
                mOperationBtn1 = (Button) mPopView.findViewById(R.id.operation1);
                mOperationBtn1.setOnClickListener(mOperation1Click);
                if (!TextUtils.isEmpty(mOperationStr1)) {
                    mOperationBtn1.setText(mOperationStr1);
                } else {
                    // An empty first label hides both the button and the operation1_view found
                    // next to it in the layout.
                    mOperationBtn1.setVisibility(View.GONE);
                    View view = mPopView.findViewById(R.id.operation1_view);
                    view.setVisibility(View.GONE);
                }
                mOperationBtn2 = (Button) mPopView.findViewById(R.id.operation2);
                operation2_lin = mPopView.findViewById(R.id.operation2_lin);
                mOperationBtn2.setOnClickListener(mOperation2Click);
                if (!TextUtils.isEmpty(mOperationStr2)) {
                    mOperationBtn2.setText(mOperationStr2);
                } else {
                    // Unlike the first and third slots, an empty second label hides only the
                    // button itself. operation2_lin is left to the third label's check.
                    mOperationBtn2.setVisibility(View.GONE);
                }
                mOperationBtn3 = (Button) mPopView.findViewById(R.id.operation3);
                mOperationBtn3.setOnClickListener(mOperation3Click);
                if (!TextUtils.isEmpty(mOperationStr3)) {
                    mOperationBtn3.setText(mOperationStr3);
                } else {
                    mOperationBtn3.setVisibility(View.GONE);
                    // An empty third label also hides operation2_lin. With labels "A", "B" and
                    // null, the third button and operation2_lin are both gone, but button 2 stays
                    // visible.
                    operation2_lin.setVisibility(View.GONE);
                }
                // mPopupWindow is assigned before the Dialog is first shown, so it is already set
                // by the time cancel can be tapped.
                mPopView.findViewById(R.id.cancel).setOnClickListener(view -> {
                    mPopupWindow.dismiss();
                });
            }
            Dialog contentDialog = new Dialog(mContext);
            contentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentDialog.setContentView(mPopView, layoutParams);
            Window window = contentDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(0);
            WindowManager.LayoutParams lp = window.getAttributes();//重置Window属性
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//如果需要宽为屏幕
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高也一样

            // Full width, wrapped height and BOTTOM gravity together make the window sit along the
            // bottom edge of the screen like a sheet.
            lp.gravity = Gravity.BOTTOM;

            lp.windowAnimations = R.style.dialogAnim;
            window.setAttributes(lp);//设置

            mPopupWindow = contentDialog;
            mPopupWindow.show();
        } else {
            backgroundAlpha(0.5f);
            mPopupWindow.show();
        }
    }

    public void backgroundAlpha(float bgAlpha) {

    }
}
