/*
 * Shows a bottom popup that offers a gallery choice, a camera choice and cancel, and reports the
 * first two through an OnClickPhoto callback. The constructor inflates the layout, then wraps it
 * in a popup and shows it at once, so initView must run before initData. Every button closes the
 * popup, and closing restores the window background alpha that was set while it was open.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import common.app.R;
import common.app.utils.AllUtils;

public class GetPhotoPop implements View.OnClickListener {
    private Context context;
    private Window window;
    private PopupWindow popupWindow;
    private View view;
    private OnClickPhoto onClickPhoto;

    /**
     * Must be set before btn1 or btn2 is tapped, because their listeners call the callback
     * directly.
     */
    public void setOnClickPhoto(OnClickPhoto onClickPhoto) {
        this.onClickPhoto = onClickPhoto;
    }

    /**
     * 初始化弹窗
     */
    public GetPhotoPop(Context context, Window window) {
        this.context = context;
        this.window = window;
        initView();
        initData();
    }

    private void initView() {
        this.view = LayoutInflater.from(context).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoto.OnClickGallery();
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoto.OnClickPhotoGraph();
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void initData() {
        this.popupWindow = new PopupWindow(view, -1, -2, true);
        this.popupWindow.setAnimationStyle(R.style.dialogAnim);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Passes 0.5 to AllUtils.backgroundAlpha before showing; the dismiss listener below passes
        // 1 back.
        AllUtils.backgroundAlpha(.5F, this.window);
        this.popupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1F, window);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here, since btn1 and btn2 have their own listeners.
        if (v.getId() == R.id.btn_cancel) {
            this.popupWindow.dismiss();
        }
    }

    public interface OnClickPhoto {
        void OnClickGallery();

        void OnClickPhotoGraph();
    }
}
