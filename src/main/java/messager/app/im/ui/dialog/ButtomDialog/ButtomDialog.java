/*
 * Bottom sheet dialog with two or three action buttons and a cancel button, labelled from a titles
 * array. Each action button calls the matching listener method and then hides the dialog. Cancel
 * only hides it.
 */
package messager.app.im.ui.dialog.ButtomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import messager.app.R;

public class ButtomDialog extends Dialog {

    private Button mTop;
    private Button mMiddle;
    private Button mButtom;
    private Button mCancel;

    private String[] mTitle;

    private ButtomTabOnClick mTabOnClick;

    public interface ButtomTabOnClick {
        void topTab(View view);

        void middleTab(View view);

        void buttomTab(View view);
    }

    /**
     * The titles are stored before initView, which reads them. initEvent comes after initView
     * because it needs the buttons found there.
     */
    public ButtomDialog(Context context, String[] titles, int themeReference, ButtomTabOnClick listener) {
        super(context, themeReference);
        mTabOnClick = listener;
        mTitle = titles;
        initView(context);
        initEvent();
    }

    private void initEvent() {
        mTop.setOnClickListener((View view) -> {
            mTabOnClick.topTab(view);
            // hide keeps the dialog object, so the same instance can be shown again.
            this.hide();
        });
        mMiddle.setOnClickListener((View view) -> {
            mTabOnClick.middleTab(view);
            this.hide();
        });
        mButtom.setOnClickListener((View view) -> {
            // This button is wired even when it is hidden in two-title mode.
            mTabOnClick.buttomTab(view);
            this.hide();
        });
        mCancel.setOnClickListener((View view) -> {
            this.hide();
        });

    }

    private void initView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        View layout = getLayoutInflater().inflate(R.layout.dialog_buttom, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.ButtonDialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Setting y to the screen height moves the window toward the bottom edge, so it sits as a
        // bottom sheet.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        // Applies the changed position and size to the window.
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
        mTop = (Button) layout.findViewById(R.id.bt_buttom_top);
        mMiddle = (Button) layout.findViewById(R.id.bt_buttom_middle);
        mButtom = (Button) layout.findViewById(R.id.bt_buttom_buttom);
        mCancel = (Button) layout.findViewById(R.id.bt_buttom_cancel);

        // Two titles hide the middle button: {"A","B"} puts A on top and B at the bottom. Any
        // other length reads indexes 0 to 2, so a shorter array throws
        // ArrayIndexOutOfBoundsException and entries past three are ignored.
        if (mTitle.length == 2) {
            mMiddle.setVisibility(View.GONE);
            mTop.setText(mTitle[0]);
            mButtom.setText(mTitle[1]);
        } else {
            mTop.setText(mTitle[0]);
            mMiddle.setText(mTitle[1]);
            mButtom.setText(mTitle[2]);
        }
    }
}
