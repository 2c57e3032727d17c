/*
 * Binds nested product rows through view binding. The spec is combined with a stock count on one
 * line, and the price is split into an integer view, a fraction view and a marker view. A positive
 * points value is shown in place of the sell price, with the mall_sorce string as the marker;
 * otherwise the price symbol is the marker.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ConfirmorderItemItemNewBinding;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderItemNewAtapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list; the adapter reads it in place and never copies it.
     */
    private List<ConfirmOrderBean_list_products_product_list> list = new ArrayList<ConfirmOrderBean_list_products_product_list>();

    private Context context;
    private Intent intent;

    public ConfirmOrderItemNewAtapter(Context context, List<ConfirmOrderBean_list_products_product_list> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder viewHolder;
        // The binding is inflated once per new row, and its root is tagged with the holder for
        // reuse.
        if (convertView == null) {
            ConfirmorderItemItemNewBinding mBinding =
                    ConfirmorderItemItemNewBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new ViewHolder(mBinding);
            convertView = viewHolder.mBinding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final ConfirmOrderBean_list_products_product_list item = list.get(position);

        GlideUtil.showImg(context, item.getImage(), viewHolder.mBinding.img);
        viewHolder.mBinding.title.setText(item.getProduct_name());
        // A tab is added only when a spec exists. For example, spec "Red" with stock "5" gives
        // "Red", a tab, then the mall_kucun string, "：" and "5"; an empty spec gives just the
        // stock part.
        StringBuilder shuxingBuilder = new StringBuilder(item.getSpec_name());
        if (!TextUtils.isEmpty(shuxingBuilder)) {
            shuxingBuilder.append("\t");
        }
        if (!TextUtils.isEmpty(item.getStock())) {
            shuxingBuilder.append(context.getString(R.string.mall_kucun));
            shuxingBuilder.append("：");
            shuxingBuilder.append(item.getStock());
        }
        viewHolder.mBinding.shuxing.setText(shuxingBuilder.toString());
        viewHolder.mBinding.sum.setText("x" + item.getTotal_num());
        // Rounding to scale 2 always leaves a "." in the plain string, so indexOf never returns
        // -1. For example, "8" becomes "8.00", split into "8" and ".00", and "3.456" becomes
        // "3.46", split into "3" and ".46". The fraction keeps its dot.
        if (!TextUtils.isEmpty(item.getScore()) && Double.parseDouble(item.getScore()) > 0) {
            String sellPrice = new BigDecimal(item.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

            int index = sellPrice.indexOf(".");
            String zhengshu = sellPrice.substring(0, index);
            String xiaoshu = sellPrice.substring(index, sellPrice.length());

            viewHolder.mBinding.money.setText(zhengshu);
            viewHolder.mBinding.xiaoshu.setText(xiaoshu);
            viewHolder.mBinding.biaozhi.setText(context.getString(R.string.mall_sorce));
        } else {
            // Same split for the sell price, which parses as BigDecimal and throws if it is not
            // numeric.
            String sellPrice = new BigDecimal(item.getSell_price()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int index = sellPrice.indexOf(".");
            String zhengshu = sellPrice.substring(0, index);
            String xiaoshu = sellPrice.substring(index, sellPrice.length());
            viewHolder.mBinding.money.setText(zhengshu);
            viewHolder.mBinding.xiaoshu.setText(xiaoshu);
            viewHolder.mBinding.biaozhi.setText(item.getSymbol_price());
        }
        return convertView;
    }


    /**
     * Wraps the generated binding; getView reaches every view through its mBinding field.
     */
    class ViewHolder extends BaseViewHolderList<ConfirmorderItemItemNewBinding> {

        ViewHolder(ConfirmorderItemItemNewBinding mBinding) {
            super(mBinding);
        }

    }

}
