/*
 * Title bar built entirely in code: a 48 dp back button on the left, a centered single-line title
 * and a right-hand group of optional text and image. Both right views are hidden until given
 * content. Clicks go to one TitleBarClickListener; without one, the back button finishes the
 * Activity found by unwrapping the context. XML attributes are applied at the end of the
 * constructor through the same public setters.
 */
package common.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.R;

/**
 * 标题栏：左边返回，中间标题，右边文字或图片。点击分发给 TitleBarClickListener；
 * 没设监听时返回键关闭所在的 Activity。
 */
public class TitleBarView extends RelativeLayout {

    public interface TitleBarClickListener {
        void leftClick();

        void rightClick();
    }

    private final ImageView mLeftBtn;
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightImg;
    private TitleBarClickListener mListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.default_titlebar_bg_color));
        setMinimumHeight(dp(48));
        int pad = dp(12);

        mLeftBtn = new ImageView(context);
        // The back icon is the nested vector drawable below, drawn in the left color with a 2 dp
        // stroke inside 12 dp padding.
        mLeftBtn.setImageDrawable(new BackArrowDrawable(ContextCompat.getColor(context, R.color.default_titlebar_left_color), dp(2)));
        mLeftBtn.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(mLeftBtn, lp);

        mTitle = new TextView(context);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.default_titlebar_title_color));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // The 56 dp side margins keep the title clear of the 48 dp back button; a long title is
        // cut with an ellipsis at the end.
        lp.leftMargin = lp.rightMargin = dp(56);
        addView(mTitle, lp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(0, 0, pad, 0);
        mRightText = new TextView(context);
        mRightText.setTextColor(ContextCompat.getColor(context, R.color.default_titlebar_right_color));
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setPadding(pad, 0, 0, 0);
        mRightText.setVisibility(GONE);
        right.addView(mRightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        mRightText.setGravity(Gravity.CENTER_VERTICAL);
        mRightImg = new ImageView(context);
        mRightImg.setPadding(pad, dp(12), 0, dp(12));
        mRightImg.setVisibility(GONE);
        right.addView(mRightImg, new LinearLayout.LayoutParams(dp(36), dp(48)));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(right, lp);

        mLeftBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.leftClick();
            } else {
                // With no listener, back closes the hosting Activity. Without one, such as under
                // an application context, the click does nothing.
                Activity activity = activity();
                if (activity != null) activity.finish();
            }
        });
        OnClickListener rightClick = v -> {
            // Right clicks do nothing until a listener is set; text and image share one handler,
            // so the listener cannot tell them apart.
            if (mListener != null) mListener.rightClick();
        };
        mRightText.setOnClickListener(rightClick);
        mRightImg.setOnClickListener(rightClick);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            String title = a.getString(R.styleable.TitleBarView_tbv_title);
            if (title != null) setText(title);
            String rightText = a.getString(R.styleable.TitleBarView_tbv_right_text);
            if (rightText != null) setRightText(rightText);
            int img = a.getResourceId(R.styleable.TitleBarView_tbv_right_img, 0);
            if (img != 0) setRightImage(img);
            // The back button is visible unless the attribute turns it off.
            setLeftBtnVisable(a.getBoolean(R.styleable.TitleBarView_tbv_left_visible, true));
            // The TypedArray must be recycled once the attributes are read.
            a.recycle();
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Activity activity() {
        Context c = getContext();
        // Walks down the wrapper chain until it meets an Activity; contexts that are not wrappers
        // end the search with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void setOnTitleBarClickListener(TitleBarClickListener listener) {
        mListener = listener;
    }

    /** 标题 */
    public void setText(String text) {
        mTitle.setText(text);
    }

    /** 右边文字，设了就显示 */
    public void setRightText(String text) {
        mRightText.setText(text);
        // Null or empty text hides the right text view.
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextVisable(boolean visible) {
        mRightText.setVisibility(visible ? VISIBLE : GONE);
    }

    /** 右边图片，设了就显示 */
    public void setRightImage(int resId) {
        mRightImg.setImageResource(resId);
        // The image is shown whenever a resource is set; hiding it again requires
        // setRightImgVisable(false).
        mRightImg.setVisibility(VISIBLE);
    }

    public void setRightImgVisable(boolean visible) {
        mRightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftBtnVisable(boolean visible) {
        // INVISIBLE instead of GONE keeps the button's 48 dp slot in the layout, while it stops
        // taking clicks.
        mLeftBtn.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * 返回箭头（"<"），按给定颜色和线宽画在 bounds 中间。
     */
    public static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BackArrowDrawable(int color, float strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        public void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The arrow is s tall and s/2 wide, centered in the bounds. For 24×24 bounds at the
            // origin, s = 12 and the points are (15,6), (9,12), (15,18).
            float s = Math.min(w, h) * 0.5f;
            float cx = getBounds().left + w / 2f;
            float cy = getBounds().top + h / 2f;
            Path p = new Path();
            p.moveTo(cx + s / 4f, cy - s / 2f);
            p.lineTo(cx - s / 4f, cy);
            p.lineTo(cx + s / 4f, cy + s / 2f);
            canvas.drawPath(p, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the strokes are painted, leaving the rest of the bounds clear, so the drawable
            // reports itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
