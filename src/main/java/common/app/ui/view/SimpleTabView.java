/*
 * A two-tab switch built on SimpleLinearLayout: initViews inflates simple_tab_view and caches both
 * tabs, the attribute constructor then applies the tab labels and click handlers, and a click
 * restyles the tabs and reports index 0 for the left or 1 for the right to the listener.
 */
package common.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.R;

public class SimpleTabView extends SimpleLinearLayout {

    /**
     * Set from initViews during the superclass constructor; it has no initializer, so the value
     * survives the rest of construction.
     */
    private ViewHolder mViewHolder;
    private String mTab1Str;
    private String mTab2Str;
    private OnTabSelectedListener mTabSelectedListener;

    /**
     * This constructor never calls init(), so tabs built this way get no labels from attributes
     * and no click handlers.
     */
    public SimpleTabView(Context context) {
        super(context);
    }

    public SimpleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabView);
        mTab1Str = ta.getString(R.styleable.SimpleTabView_tab1Str);
        mTab2Str = ta.getString(R.styleable.SimpleTabView_tab2Str);
        ta.recycle();
        init();
    }

    private void init() {
        // Empty or missing label attributes keep whatever text the layout defines.
        if (mViewHolder != null) {
            if (!TextUtils.isEmpty(mTab1Str)) {
                mViewHolder.mTab1View.setText(mTab1Str);
            }
            if (!TextUtils.isEmpty(mTab2Str)) {
                mViewHolder.mTab2View.setText(mTab2Str);
            }

            // The tab is restyled before the listener is told, and the listener may be absent.
            mViewHolder.mTab1View.setOnClickListener(v -> {
                selectedLeftTab();
                if (mTabSelectedListener != null) {
                    mTabSelectedListener.onTabSelected(0);
                }
            });

            mViewHolder.mTab2View.setOnClickListener(v -> {
                selectedRightTab();
                if (mTabSelectedListener != null) {
                    mTabSelectedListener.onTabSelected(1);
                }
            });
        }
    }

    /**
     * Only clicks notify the listener; calling selectedLeftTab or selectedRightTab directly
     * changes styling alone.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        mTabSelectedListener = tabSelectedListener;
    }

    /**
     * Left selected means white text on the filled left drawable and theme-colored text on the
     * empty right drawable; selectedRightTab mirrors this.
     */
    public void selectedLeftTab() {
        if (mViewHolder != null && mViewHolder.mTab1View != null && mViewHolder.mTab2View != null) {
            mViewHolder.mTab1View.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mViewHolder.mTab1View.setBackgroundResource(R.drawable.common_theme_c5_left);
            mViewHolder.mTab2View.setTextColor(ContextCompat.getColor(mContext, R.color.default_theme_color));
            mViewHolder.mTab2View.setBackgroundResource(R.drawable.common_theme_c5_emtpty_right);
        }
    }

    public void selectedRightTab() {
        if (mViewHolder != null && mViewHolder.mTab1View != null && mViewHolder.mTab2View != null) {
            mViewHolder.mTab1View.setTextColor(ContextCompat.getColor(mContext, R.color.default_theme_color));
            mViewHolder.mTab1View.setBackgroundResource(R.drawable.common_theme_c5_emtpty_left);
            mViewHolder.mTab2View.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mViewHolder.mTab2View.setBackgroundResource(R.drawable.common_theme_c5_right);
        }
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.simple_tab_view, this);
        mViewHolder = new ViewHolder(contentView);
    }

    /**
     * Holds the two tab TextViews found by id in the inflated layout.
     */
    static class ViewHolder {
        TextView mTab1View;
        TextView mTab2View;

        ViewHolder(View view) {
            mTab1View = view.findViewById(R.id.tab1);
            mTab2View = view.findViewById(R.id.tab2);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

}
