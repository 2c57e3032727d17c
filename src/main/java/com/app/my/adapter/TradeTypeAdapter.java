/*
 * Supplies one row per trade type to a list view, showing only each entry's name. The list passed
 * to the constructor is kept by reference rather than copied, so changes to it appear once the
 * adapter is notified.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.WalletHistory;

import java.util.List;

public class TradeTypeAdapter  extends BaseAdapter {
    private List<WalletHistory.TradeType> list;

    private Context context;

    /**
     * Caches the name view so that a recycled row skips the findViewById lookup.
     */
    private class ViewHolder {
        private TextView name;
    }

    public TradeTypeAdapter(Context context, List<WalletHistory.TradeType> datas) {
        this.list = datas;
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

    /**
     * Inflates a row only when no recycled view is offered and stores the holder in the view's
     * tag. On reuse it reads the holder back from the tag, then sets the name for this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_type_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).name);

        return convertView;
    }
}
