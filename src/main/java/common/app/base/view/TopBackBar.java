/*
 * Title bar built entirely in code. The constructor adds three TextViews to the RelativeLayout: a
 * left one pinned to the left edge, a centred title, and a right one pinned to the right. The side
 * views stay hidden until a setter configures them. Setters change text, colour, compound
 * drawables and click listeners on those views, using helpers that convert dp, resolve colours,
 * and build the back arrow and pressed-state drawables. Later calls overwrite earlier ones on the
 * same view.
 */
package common.app.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.R;
import common.app.ui.view.TitleBarView;

/**
 * 聊天模块的标题栏：左边返回（可带文字），中间标题，右边文字或图标。set 方法都返回自身，可以连着调用。
 */
public class TopBackBar extends RelativeLayout {
    private final TextView mLeft;
    private final TextView mMiddle;
    private final TextView mRighter;

    public TopBackBar(Context context) {
        this(context, null);
    }

    public TopBackBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.default_titlebar_bg_color));
        // The minimum height and the side views' heights are both 48dp, so the bar is at least
        // that tall.
        setMinimumHeight(dp(48));
        int pad = dp(12);

        mLeft = new TextView(context);
        mLeft.setGravity(Gravity.CENTER_VERTICAL);
        mLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLeft.setTextColor(ContextCompat.getColor(context, R.color.default_titlebar_left_color));
        mLeft.setPadding(pad, 0, pad, 0);
        mLeft.setCompoundDrawablePadding(dp(4));
        mLeft.setSingleLine(true);
        mLeft.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(mLeft, lp);

        mMiddle = new TextView(context);
        mMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMiddle.setTextColor(ContextCompat.getColor(context, R.color.default_titlebar_title_color));
        mMiddle.setSingleLine(true);
        mMiddle.setEllipsize(TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // The 64dp side margins keep a long title from running under the side views; the title is
        // cut with an ellipsis instead.
        lp.leftMargin = lp.rightMargin = dp(64);
        addView(mMiddle, lp);

        mRighter = new TextView(context);
        // The fixed id lets this view be found by id from outside the bar.
        mRighter.setId(R.id.common_top_bar_righter_tv);
        mRighter.setGravity(Gravity.CENTER);
        mRighter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRighter.setTextColor(ContextCompat.getColor(context, R.color.default_titlebar_right_color));
        mRighter.setPadding(pad, 0, pad, 0);
        mRighter.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(mRighter, lp);
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 48dp at density 2.625 is 126.0 + 0.5, which truncates to
        // 126.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private Drawable arrow(int color) {
        // The arrow stroke is 2dp and its bounds are 24x24dp. setCompoundDrawables draws a
        // drawable only within the bounds it already has.
        Drawable d = new TitleBarView.BackArrowDrawable(color, dp(2));
        d.setBounds(0, 0, dp(24), dp(24));
        return d;
    }

    private Drawable pressable(int normalRes, int pressedRes) {
        StateListDrawable d = new StateListDrawable();
        // The pressed state is added first because StateListDrawable uses the first matching state
        // set, and the empty set matches every state.
        d.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), pressedRes));
        d.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normalRes));
        // Bounds are set here because setCompoundDrawables relies on them.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

    private boolean isImageRes(int res) {
        try {
            // An id that does not exist, including 0, raises NotFoundException and is reported as
            // not an image.
            String type = getResources().getResourceTypeName(res);
            return "drawable".equals(type) || "mipmap".equals(type);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /** 只有返回箭头 */
    public TopBackBar setLeftTv(OnClickListener listener) {
        mLeft.setText("");
        // The arrow takes the current text colour, so a caller that wants a coloured arrow sets
        // the colour first.
        mLeft.setCompoundDrawables(arrow(mLeft.getCurrentTextColor()), null, null, null);
        mLeft.setOnClickListener(listener);
        mLeft.setVisibility(VISIBLE);
        return this;
    }

    /** 返回箭头加文字 */
    public TopBackBar setLeftTv(int strRes, int colorRes, OnClickListener listener) {
        // The colour is set before setLeftTv so the arrow picks it up. setLeftTv clears the text,
        // so the text is set after it.
        mLeft.setTextColor(color(colorRes));
        setLeftTv(listener);
        mLeft.setText(strRes);
        return this;
    }

    /** 返回箭头加文字，[start, end) 用 colorRes 颜色 */
    public TopBackBar setLeftTv(String text, int start, int end, int colorRes, OnClickListener listener) {
        setLeftTv(listener);
        SpannableString ss = new SpannableString(text == null ? "" : text);
        // The range is clamped to the text. For a 4-character text, start -1 and end 10 become 0
        // and 4. An empty range sets no span, and the arrow keeps the left view's current colour.
        start = Math.max(0, start);
        end = Math.min(ss.length(), end);
        if (start < end) {
            ss.setSpan(new ForegroundColorSpan(color(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mLeft.setText(ss);
        return this;
    }

    /** 左边用图片（按下换图）加文字 */
    public TopBackBar setLeftDrawableListener(int strRes, int colorRes, int normalRes, int pressedRes, OnClickListener listener) {
        mLeft.setText(strRes);
        mLeft.setTextColor(color(colorRes));
        // The pressable drawable replaces the arrow; the text is set alongside it.
        mLeft.setCompoundDrawables(pressable(normalRes, pressedRes), null, null, null);
        mLeft.setOnClickListener(listener);
        mLeft.setVisibility(VISIBLE);
        return this;
    }

    public TopBackBar setMiddleTv(int strRes, int colorRes) {
        return setMiddleTv(getContext().getString(strRes), colorRes);
    }

    public TopBackBar setMiddleTv(String text, int colorRes) {
        mMiddle.setText(text);
        mMiddle.setTextColor(color(colorRes));
        return this;
    }

    /** 标题 */
    public void setText(String text) {
        mMiddle.setText(text);
    }

    public TopBackBar setRighterTvTextOnclick(int strRes, int colorRes, OnClickListener listener) {
        // Background and drawables are cleared so this view can switch from icon or
        // background-button mode to plain text.
        mRighter.setBackground(null);
        mRighter.setCompoundDrawables(null, null, null, null);
        mRighter.setText(strRes);
        mRighter.setTextColor(color(colorRes));
        mRighter.setOnClickListener(listener);
        mRighter.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Only text and visibility change; colour and click listener stay as earlier calls left them.
     */
    public TopBackBar setRighterTvText(String text) {
        mRighter.setText(text);
        mRighter.setVisibility(VISIBLE);
        return this;
    }

    /** 右边文字字号（sp） */
    public TopBackBar setRighterTvTextSize(float sp) {
        mRighter.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** 右边图标；第二个参数是按下时的图片（不是图片资源时忽略） */
    public TopBackBar setRighterDrawableListener(int normalRes, int pressedRes, OnClickListener listener) {
        // A pressedRes that is not a drawable or mipmap, such as 0, makes the icon a plain
        // drawable with no pressed state.
        boolean isDrawable = isImageRes(pressedRes);
        Drawable d = isDrawable ? pressable(normalRes, pressedRes) : ContextCompat.getDrawable(getContext(), normalRes);
        // A plain drawable needs bounds here, while pressable has already set its own. A null
        // drawable leaves the right view with no icon.
        if (d != null && !isDrawable) d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The text is emptied so only the icon shows, in the left compound slot.
        mRighter.setText("");
        mRighter.setCompoundDrawables(d, null, null, null);
        mRighter.setOnClickListener(listener);
        mRighter.setVisibility(VISIBLE);
        return this;
    }

    /** 右边带背景的文字按钮 */
    public TopBackBar setRighterTextDrawableListener(int backgroundRes, int strRes, OnClickListener listener) {
        // Text colour and compound drawables from earlier calls are kept.
        mRighter.setBackgroundResource(backgroundRes);
        mRighter.setText(strRes);
        mRighter.setOnClickListener(listener);
        mRighter.setVisibility(VISIBLE);
        return this;
    }

    /** 背景色 */
    public TopBackBar setBackground(int colorRes) {
        // This overload takes a colour resource id, unlike View.setBackground, which takes a
        // Drawable.
        setBackgroundColor(color(colorRes));
        return this;
    }

    public View getRighter() {
        return mRighter;
    }
}
