/*
 * Text block that folds long content to MAX_LINES lines behind a toggle button. setDesc resets the
 * text with no line limit and hides the button, then measures the line count after layout and
 * calls apply. The button flips mOpen, calls apply and reports the new state. apply is the one
 * place that turns mLong and mOpen into button visibility, max lines and button label.
 */
package com.app.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.R;
import com.app.databinding.CollapsibleTextviewBinding;

import common.app.my.interfaces.OnNoticeListener;

/**
 * 可收起的长文字：超过 MAX_LINES 行时只显示前几行，并显示“全文/收起”按钮；
 * 展开、收起时通过 OnNoticeListener 以文字 "true"/"false" 通知使用方
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int MAX_LINES = 6;

    private final CollapsibleTextviewBinding mBinding;
    /**
     * The requested state. It only changes the display while mLong is true.
     */
    private boolean mOpen;
    /**
     * Set only inside the posted runnable, so until layout runs it still holds the value for the
     * previous text.
     */
    private boolean mLong;
    private OnNoticeListener mOnNoticeListener;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = CollapsibleTextviewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mBinding.getRoot());
        mBinding.btSpread.setVisibility(GONE);
        mBinding.btSpread.setOnClickListener(v -> {
            mOpen = !mOpen;
            apply();
            if (mOnNoticeListener != null) {
                // The state is reported after apply, so the max lines and label already match it
                // when the listener runs. The two int arguments are always 0.
                mOnNoticeListener.setNoticeListener(0, 0, String.valueOf(mOpen));
            }
        });
    }

    /**
     * @param desc 文字
     * @param open 是否展开
     */
    public void setDesc(CharSequence desc, boolean open) {
        mOpen = open;
        // Lifting the limit first makes getLineCount in the posted check count every line of the
        // new text, not just the lines a previous collapse allowed.
        mBinding.tvContext.setMaxLines(Integer.MAX_VALUE);
        mBinding.tvContext.setText(desc);
        mBinding.btSpread.setVisibility(GONE);
        // 行数在排版后才知道
        mBinding.tvContext.post(() -> {
            // Example: 9 lines give mLong true, so a closed view shows 6 lines and the full-text
            // label; exactly 6 lines show no button at all.
            mLong = mBinding.tvContext.getLineCount() > MAX_LINES;
            apply();
        });
    }

    private void apply() {
        mBinding.btSpread.setVisibility(mLong ? VISIBLE : GONE);
        mBinding.tvContext.setMaxLines(mLong && !mOpen ? MAX_LINES : Integer.MAX_VALUE);
        mBinding.btSpread.setText(mOpen ? R.string.comapp_collapse : R.string.comapp_full_text);
    }

    public void setOnNoticeListener(OnNoticeListener listener) {
        mOnNoticeListener = listener;
    }
}
