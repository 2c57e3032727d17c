/*
 * Plugs RefuseBean into ChooseListAdapter, taking the row text from getItem and the tick from
 * isSelect. The adapter never changes a bean's selection itself.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;

import com.shop.app.merchants.merchants.beans.RefuseBean;

import java.util.List;

/**
 * 拒绝退款的原因选择：单选列表，选中的行打勾
 */
public class RefuseAdapter extends ChooseListAdapter<RefuseBean> {

    public RefuseAdapter(Context context, List<RefuseBean> list) {
        super(context, list);
    }

    @Override
    String nameOf(RefuseBean bean) {
        return bean.getItem();
    }

    @Override
    boolean isChosen(RefuseBean bean) {
        return bean.isSelect();
    }
}
