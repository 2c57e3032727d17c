/*
 * Lists an order's products as single-choice rows, each with a radio button, name, price and
 * image. The checked row is the one whose position equals select, which starts at 0. setSelect
 * only stores a new index, and rows show it the next time they are bound. Row taps report the
 * position to the NoticeListener's setChecked, and the adapter changes no state of its own on a
 * tap.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.pojo.Order;

import common.app.my.interfaces.NoticeListener;
import common.app.utils.GlideUtil;

import java.util.List;

public class EvaluateAdapters extends BaseAdapter {
    private List<Order.OrderProduct> list;
    private Context context;
    /**
     * Position of the checked row; a value outside 0 to count-1 leaves no row checked.
     */
    private int select=0;

    private NoticeListener notice;

    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }

    public EvaluateAdapters(Context context, List<Order.OrderProduct> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void setSelect(int this_select) {
        select = this_select;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler = null;
        if(convertView==null){
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluate_item, parent, false);
            hodler.item = (LinearLayout) convertView.findViewById(R.id.item);
            hodler.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            hodler.name = (TextView) convertView.findViewById(R.id.name);
            hodler.img = (ImageView) convertView.findViewById(R.id.img);
            hodler.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(hodler);
        }else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // Both branches set the radio state because a recycled row may still be checked from the
        // position it showed earlier.
        if (select == position) {
            hodler.radioButton.setChecked(true);
        }else{
            hodler.radioButton.setChecked(false);
        }
        // The click calls notice directly, so setNotice must be called before the first tap.
        hodler.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice.setChecked(position);
            }
        });
        hodler.name.setText(list.get(position).productName);
        hodler.price.setText(list.get(position).sellPrice);
        final String image =list.get(position).image;
        GlideUtil.showImg(context, image, hodler.img);
        return convertView;
    }
    private class ViewHolder {
        private LinearLayout item;
        private RadioButton radioButton;
        private TextView name,price;
        private ImageView img;
    }
}
