/*
 * Shows two counts from ProductCountBean: the total number of products and the number added today.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.model.ProductCountBean;

public class MallInfoViewHold extends BaseViewHolder<ProductCountBean> {
    private TextView product_sum;
    private TextView today_add;
    public static MallInfoViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mallinfo_view_item, parent, false);
        return new MallInfoViewHold(view);
    }

    @Override
    public void bind(Context context, ProductCountBean bean) {
        // A null bean returns early and leaves both texts as they were.
        if (bean == null) {
            return;
        }
        // Concatenating with an empty string makes the value into text. This way setText always
        // receives a string, whereas a bare int would be read by setText(int) as a string resource
        // id.
        product_sum.setText("" + bean.getProduct_total());
        today_add.setText("" + bean.getProduct_new_total());
    }

    public MallInfoViewHold(View itemView) {
        super(itemView);
        product_sum = (TextView) itemView.findViewById(R.id.product_sum);
        today_add = (TextView) itemView.findViewById(R.id.today_add);
    }
}
