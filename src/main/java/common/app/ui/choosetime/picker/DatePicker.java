/*
 * Shows a bottom dialog for choosing a year, month and day on three NumberPicker wheels under a
 * cancel/confirm bar. The setters only store colors and the initial date in fields, and show()
 * reads them each time it builds a fresh dialog, so they must be called before show() to take
 * effect. The year and month wheels share one listener that resets the day wheel's upper bound.
 * Confirm copies the wheel values back into mYear, mMonth and mDay, so a later show() starts from
 * the last picked date, and passes them to the listener as strings.
 */
package common.app.ui.choosetime.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import common.app.R;

/**
 * 从底部弹出的年月日选择：顶部取消/确定，下面年、月、日三列滚轮；确定时按两位月日回调。
 */
public class DatePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity mActivity;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopLineColor = Color.rgb(0xDD, 0xDD, 0xDD);
    private boolean mLineVisible = true;
    private int mLineColor = Color.rgb(0xDD, 0xDD, 0xDD);
    private int mCancelTextColor = Color.BLACK;
    private int mSubmitTextColor = Color.BLACK;
    private int mTextColor = Color.BLACK;
    /**
     * Set to today in the constructor; mMonth and mDay count from 1, unlike Calendar.MONTH.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private OnYearMonthDayPickListener mListener;

    /**
     * @param mode 0：年月日（只有这一种）
     */
    public DatePicker(Activity activity, int mode) {
        mActivity = activity;
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1 here and daysOf subtracts the 1
        // again.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    /** 滚轮区上下的分隔线 */
    public void setLineVisible(boolean visible) {
        mLineVisible = visible;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /** 选中项和其它项的文字颜色（滚轮统一用选中色） */
    public void setTextColor(int selectedColor, int normalColor) {
        mTextColor = selectedColor;
    }

    /** 初始选中的日期（月、日从 1 开始） */
    public void setSelectedItem(int year, int month, int day) {
        // Zero or negative arguments keep the current value (today by default); values above a
        // wheel's range are clamped later in picker().
        if (year > 0) mYear = year;
        if (month > 0) mMonth = month;
        if (day > 0) mDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        float d = mActivity.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(mActivity, R.style.ButtomDialogStyle);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(mActivity);
        top.setBackgroundColor(mTopBackgroundColor);
        TextView cancel = button("取消", mCancelTextColor, d);
        TextView submit = button("确定", mSubmitTextColor, d);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * d));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        top.addView(cancel, lp);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * d));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        top.addView(submit, lp);
        root.addView(top);
        root.addView(line(mTopLineColor, d));

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER);
        // The upper year bound is this year or the preselected year, whichever is later, so a
        // future preselected year still fits on the wheel.
        NumberPicker year = picker(1900, Math.max(mYear, Calendar.getInstance().get(Calendar.YEAR)), mYear);
        NumberPicker month = picker(1, 12, mMonth);
        NumberPicker day = picker(1, daysOf(mYear, mMonth), mDay);
        // Only year and month change how many days the month has (February gets 29 in a leap
        // year), so the day wheel itself needs no listener.
        NumberPicker.OnValueChangeListener fixDays = (p, o, n) -> {
            int max = daysOf(year.getValue(), month.getValue());
            day.setMaxValue(max);
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        LinearLayout.LayoutParams wp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(year, wp);
        wheels.addView(month, new LinearLayout.LayoutParams(wp));
        wheels.addView(day, new LinearLayout.LayoutParams(wp));
        if (mLineVisible) root.addView(line(mLineColor, d));
        root.addView(wheels);
        if (mLineVisible) root.addView(line(mLineColor, d));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            mYear = year.getValue();
            mMonth = month.getValue();
            mDay = day.getValue();
            if (mListener != null) {
                // Locale.ROOT keeps ASCII digits; month and day are padded to two digits, so March
                // arrives as "03", while the year is passed unpadded.
                mListener.onDatePicked(String.valueOf(mYear), String.format(Locale.ROOT, "%02d", mMonth),
                        String.format(Locale.ROOT, "%02d", mDay));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color, float d) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        return tv;
    }

    private View line(int color, float d) {
        View v = new View(mActivity);
        v.setBackgroundColor(color);
        // Half a dp, but at least one pixel: at density 1 the cast gives 0, which Math.max raises
        // to 1.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * d))));
        return v;
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker p = new NumberPicker(mActivity);
        p.setMinValue(min);
        p.setMaxValue(max);
        // Clamps the start value into [min, max], so day 31 requested for a 30-day month opens on
        // 30.
        p.setValue(Math.max(min, Math.min(max, value)));
        // With wrapping off, the wheel stops at its ends instead of cycling from the maximum back
        // to the minimum.
        p.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from getting focus, so the
        // wheel cannot be edited by typing.
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29; older devices keep the theme's text
        // color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            p.setTextColor(mTextColor);
        }
        return p;
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, including the time of day, so only the year and month set
        // below decide the result.
        c.clear();
        c.set(year, month - 1, 1);
        // Number of days in that month; for example, month 4 becomes Calendar index 3 and yields
        // 30.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
