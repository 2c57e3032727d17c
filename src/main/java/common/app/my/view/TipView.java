/*
 * Builds a dark, rounded, horizontal popup of text items and shows it centred above a touch point.
 * The Builder collects items and a listener. create() then lays out one TextView per item, shows
 * the PopupWindow at once and returns it. Tapping an item closes the popup and reports that item's
 * title and index. Any dismissal, including a touch outside the popup, also reaches the listener's
 * dismiss().
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按弹出的横排小菜单（深色气泡），显示在按下位置的上方。
 */
public class TipView {

    /**
     * Both callbacks are optional at the Builder level: a null listener is checked before each
     * call.
     */
    public interface OnItemClickListener {
        void onItemClick(String item, int position);

        void dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private final View mAnchor;
        private final int mX;
        private final int mY;
        private final List<TipItem> mItems = new ArrayList<>();
        private OnItemClickListener mListener;

        /**
         * @param anchor 菜单所在的 View
         * @param x      按下位置（相对 anchor 的父布局）
         * @param y      按下位置（相对 anchor 的父布局）
         */
        public Builder(Context context, View anchor, int x, int y) {
            mContext = context;
            mAnchor = anchor;
            mX = x;
            mY = y;
        }

        public Builder addItem(TipItem item) {
            mItems.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /** 显示菜单 */
        public PopupWindow create() {
            float d = mContext.getResources().getDisplayMetrics().density;
            LinearLayout bar = new LinearLayout(mContext);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.argb(0xE6, 0x33, 0x33, 0x33));
            bg.setCornerRadius(6 * d);
            bar.setBackground(bg);
            // The last argument makes the popup focusable, so it takes input focus while it is
            // shown.
            PopupWindow popup = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String title = mItems.get(i).getTitle();
                TextView tv = new TextView(mContext);
                tv.setText(title);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding((int) (14 * d), (int) (8 * d), (int) (14 * d), (int) (8 * d));
                tv.setOnClickListener(v -> {
                    // The title and index come from the per-item final locals, so each TextView
                    // reports its own entry.
                    popup.dismiss();
                    if (mListener != null) mListener.onItemClick(title, position);
                });
                bar.addView(tv);
            }
            // A non-null background together with outside-touchable lets a touch outside the popup
            // close it.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(() -> {
                if (mListener != null) mListener.dismiss();
            });
            // Measures with unspecified specs so the bar's natural size is known before showing,
            // which the centring below needs.
            bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] loc = new int[2];
            // x and y are relative to the anchor's parent, so that view's screen position is the
            // origin. The anchor itself is used when the parent is not a View.
            View parent = mAnchor.getParent() instanceof View ? (View) mAnchor.getParent() : mAnchor;
            parent.getLocationOnScreen(loc);
            // Centres the bar on x and places its bottom 8dp above y. For a parent at (0,200),
            // x=300, y=50, a 200x40 bar and density 2: left = 300-100 = 200 and top = 200+50-40-16
            // = 194.
            int left = loc[0] + mX - bar.getMeasuredWidth() / 2;
            int top = loc[1] + mY - bar.getMeasuredHeight() - (int) (8 * d);
            // Negative positions are clamped to 0, so a touch near the left or top edge pins the
            // popup to that edge.
            popup.showAtLocation(mAnchor, Gravity.NO_GRAVITY, Math.max(0, left), Math.max(0, top));
            return popup;
        }
    }
}
