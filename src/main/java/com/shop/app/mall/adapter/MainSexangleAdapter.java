/*
 * Shows a product's spec values as selectable tags, each labelled with its value name. A tag is
 * drawn with the selected background when its ischoose is 1 and with the plain one otherwise. Each
 * bind reads the list entry again, so a changed ischoose shows once the view is refreshed.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

/**
 * 六边形选择规格适配器
 */
public class MainSexangleAdapter extends CustomAdapter {
    /**
     * Holds the one text view of a tag row, kept in the row's tag for reuse.
     */
    public class ViewHolder {
        public TextView tv;
    }

    private LayoutInflater inflater;
    private List<ProductSpecBean.SpecValueBean> list; // 规格list
    private Context con;

    public MainSexangleAdapter(Context con, List<ProductSpecBean.SpecValueBean> list) {
        this.con = con;
        this.list = list;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself rather than the spec value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_sexangle_item_style, null);
            holder.tv = (TextView) convertView.findViewById(R.id.adapter_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any ischoose other than 1, including 0, gets the plain background.
        if (list.get(position).getIschoose() == 1) {
            holder.tv.setBackgroundResource(R.drawable.xuanze_select_bg);
        } else {
            holder.tv.setBackgroundResource(R.drawable.xuanze_bg);
        }
        String tab = list.get(position).getSpec_value_name();
        holder.tv.setText(tab);
        return convertView;
    }
}
