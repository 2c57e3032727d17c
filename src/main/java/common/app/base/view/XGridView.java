/*
 * Adds nothing to NoScrollGridView. Its three constructors only pass context, attributes and style
 * through, so it can be created from code or XML.
 */
package common.app.base.view;

import android.content.Context;
import android.util.AttributeSet;

import common.app.ui.view.NoScrollGridView;

/**
 * 群详情里的成员格子：按内容展开高度，不自己滚动。
 */
public class XGridView extends NoScrollGridView {
    public XGridView(Context context) {
        super(context);
    }

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
