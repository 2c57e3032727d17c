/*
 * Base LinearLayout that stores the context, creates a preparing-data flag set to false, and calls
 * the initViews hook from both constructors.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleLinearLayout extends LinearLayout {

    protected Context mContext;
    protected AtomicBoolean isPreparingData;
    protected View contentView;

    public SimpleLinearLayout(Context context) {
        super(context);
        mContext = context;
        isPreparingData = new AtomicBoolean(false);
        initViews();
    }

    public SimpleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        isPreparingData = new AtomicBoolean(false);
        initViews();
    }

    /**
     * Runs inside this superclass constructor, so an override executes before the subclass's own
     * constructor body and field initializers.
     */
    protected void initViews() {
    }
}
