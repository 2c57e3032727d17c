/*
 * A small drop-down popup with two tappable rows, which reports the tapped row to a listener as
 * index 0 or 1. Callers create it, register an IOnItemSelectListener through setItemListener, and
 * call showPopupWindow with an anchor view. That call opens the popup below the anchor or closes
 * it if it is already open.
 */
package com.shop.app.mall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.shop.app.R;

import common.app.utils.AllUtils;

public class SeachTypePopWindow extends PopupWindow {
    private View conentView;
    LinearLayout productGohome;
    LinearLayout gouwuche;
    /**
     * Must be set through setItemListener before either row is tapped, because both click handlers
     * call it directly.
     */
    private IOnItemSelectListener mItemSelectListener;
    private Context context;

    public SeachTypePopWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.seach_type_pop, null);
        // The popup is 60dp wide and as tall as its content. It is focusable and closes on outside
        // touches.
        setContentView(conentView);
        // 设置宽度
        setWidth(AllUtils.dip2px(context, 60));
        // 设置高度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        setFocusable(true);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        // 更新状态
        update();

        // 设置弹窗的背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置弹窗的动画
        setAnimationStyle(R.style.AnimationPreview);

        productGohome = conentView.findViewById(R.id.product_gohome);

        gouwuche = conentView.findViewById(R.id.gouwuche);


        // 为按钮1绑定事件
        productGohome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // product_gohome reports index 0.
                mItemSelectListener.choose(0);
            }
        });
        gouwuche.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // gouwuche reports index 1.
                mItemSelectListener.choose(1);
            }
        });
    }

    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    // 显示popWindow
    public void showPopupWindow(View psition) {
        // Toggles the popup: a second call while it is open closes it.
        if (!isShowing()) {
            // Places the popup below the anchor, shifted 10dp to the left.
            showAsDropDown(psition, -AllUtils.dip2px(context, 10), 0);
        } else {
            dismiss();
        }

    }

    // 回调选中条目
    public interface IOnItemSelectListener {
        /**
         * Receives 0 for the first row and 1 for the second.
         */
        void choose(int position);
    }
}
