/*
 * Hands a list of navigation entries to a paged menu view, and leaves the menu unchanged when the
 * list is null or empty.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.view.bannervew.MenuPageView;

import java.util.List;

public class MenuViewHold extends BaseViewHolder<List<NavBean>> {
    private MenuPageView mMenuPageView;

    public static MenuViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.menu_view_item, parent, false);
        return new MenuViewHold(itemView);
    }


    @Override
    public void bind(Context context, List<NavBean> data) {
        if(data == null || data.size() == 0){
            return;
        }
        // The menu view gets the caller's list itself, not a copy.
        mMenuPageView.setImageResources(data);
    }
    public MenuViewHold(View itemView) {
        super(itemView);
        mMenuPageView = (MenuPageView) itemView.findViewById(R.id.mall_menu_viewpage);
    }
}
