/*
 * Dialog with three buttons for choosing a group picture: pick an existing one, take a photo, or
 * cancel. The constructor builds the view and sizes the window, then binds the click handlers.
 * Pick and photograph forward the tapped view to the TabOnClickListener and then hide the dialog,
 * and cancel only hides it.
 */
package messager.app.im.ui.dialog.groupdetial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import messager.app.R;

public class GdetialDialog extends Dialog {


    private TabOnClickListener mOnClick;

    private Button mPhotograph;
    private Button mCancel;

    private Button mPick;


    /**
     * The context must be an Activity because initView casts it. The listener must be non-null,
     * since the pick and photograph handlers call it without a check.
     */
    public GdetialDialog(Context context, int theme, TabOnClickListener listener) {
        super(context, theme);
        this.mOnClick = listener;
        initView(context);
        initEvent();
    }

    private void initEvent() {
        mPick.setOnClickListener(v -> {
            mOnClick.pick(v);
            // hide() keeps the dialog object and its views, so the same instance can be shown
            // again with show().
            hide();
        });
        mPhotograph.setOnClickListener(v -> {
            mOnClick.photograph(v);
            hide();
        });
        mCancel.setOnClickListener(v -> hide());
    }

    private void initView(Context context) {
        Activity activity = (Activity) context;
        View view = getLayoutInflater().inflate(
                R.layout.dialog_group_detial, null);
        setContentView(view,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.ButtonDialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The y offset is set to the full display height, which moves the window down, and its
        // width spans the screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the changed attributes to the window; editing lp alone would not resize or move
        // it.
        onWindowAttributesChanged((lp));
        setCanceledOnTouchOutside(true);
        mPhotograph = (Button) view.findViewById(R.id.gdetial_photograph);
        mCancel = (Button) view.findViewById(R.id.gdetial_cancel);
        mPick = (Button) view.findViewById(R.id.gdetial_pic_pick);
    }


    public interface TabOnClickListener {
        public void pick(View v);

        public void photograph(View v);
    }


}
