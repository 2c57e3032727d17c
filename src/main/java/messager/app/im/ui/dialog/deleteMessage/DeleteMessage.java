/*
 * A dialog pinned to the bottom of the screen with a delete button and a cancel button. The
 * constructor inflates the layout, moves the window to the bottom edge, and wires the buttons.
 * Delete hands the clicked view to the caller's callback and then hides the dialog; cancel only
 * hides it.
 */
package messager.app.im.ui.dialog.deleteMessage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import messager.app.R;

public class DeleteMessage extends Dialog{

    /**
     * The caller supplies this callback. It receives the delete button's view before the dialog
     * hides.
     */
    public interface DeleteOnClick {
        abstract void delete(View view);
    }

    private DeleteOnClick mTabOnClick;

    private Button mDelete,mCancel;
    /**
     * The context must be an Activity, because initView casts it to read the display height.
     * onclick must be non-null, because the delete button calls it without a check.
     */
    public DeleteMessage(Context context , int themeResId,DeleteOnClick onclick) {
        super(context, themeResId);
        mTabOnClick = onclick;
        // initView has to run before initEvent, since it assigns the two buttons that initEvent
        // attaches listeners to.
        initView(context);
        initEvent();
    }

    private String[] mTitle;

    private void initEvent() {
        mDelete.setOnClickListener(view -> {
            mTabOnClick.delete(view);
            // hide() keeps the window attached rather than dismissing it, so the same instance can
            // be shown again with show().
            hide();
        });

        mCancel.setOnClickListener(view -> hide());
    }

    private void initView(Context context) {
        Activity activity = (Activity) context;
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_message, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.ButtonDialogAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Setting y to the full display height pushes the window as far down as the system allows,
        // so it sits at the bottom edge.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited layout params to the window.
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);

        mDelete = view.findViewById(R.id.bt_delete_action);
        mCancel = view.findViewById(R.id.bt_delete_cancel);
    }



}
