/*
 * A LinearLayout that fills itself from the common_type_item layout and shows one image and one
 * text, both given as resource ids. All three constructors run initView, so the children exist
 * whether the view is built in code or from XML.
 */
package com.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

public class TypeItem extends LinearLayout {
    private ImageView mImg;
    private TextView mDescribe;

    public TypeItem(Context context) {
        super(context);
        initView(context);
    }

    public TypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this layout.
        View view = View.inflate(context, R.layout.common_type_item, this);
        mImg = view.findViewById(R.id.common_type_item_iv);
        mDescribe = view.findViewById(R.id.common_type_item_tv);
    }

    /**
     * Both arguments are resource ids, and returning this lets the call chain off a new instance.
     */
    public TypeItem setTypeItem(int resImg, int resDescrive) {
        mImg.setImageResource(resImg);
        mDescribe.setText(resDescrive);
        return this;
    }
}
