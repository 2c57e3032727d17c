/*
 * Adds a switch to LinearLayoutManager that turns its scrolling off and back on at run time.
 */
package com.shop.app.base.fragment.mall.adapter.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭滚动的 LinearLayoutManager：首页吸顶时关闭外层列表的滚动，交给内层页面
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts true, so the manager behaves like a plain LinearLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Combining with super keeps the orientation rule: a vertical manager still never scrolls
        // sideways, even while the flag is true.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
