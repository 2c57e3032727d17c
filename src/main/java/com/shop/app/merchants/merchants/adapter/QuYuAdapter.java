/*
 * Plugs ReleasesPeiZhiTypeBean into ChooseListAdapter. A row shows getName and is ticked when
 * isSelect is true, so if several beans are selected, several rows show ticks.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;

import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiTypeBean;

import java.util.List;

/**
 * 发布商品的销售区域选择：单选列表，选中的行打勾
 */
public class QuYuAdapter extends ChooseListAdapter<ReleasesPeiZhiTypeBean> {

    public QuYuAdapter(Context context, List<ReleasesPeiZhiTypeBean> list) {
        super(context, list);
    }

    @Override
    String nameOf(ReleasesPeiZhiTypeBean bean) {
        return bean.getName();
    }

    @Override
    boolean isChosen(ReleasesPeiZhiTypeBean bean) {
        return bean.isSelect();
    }
}
