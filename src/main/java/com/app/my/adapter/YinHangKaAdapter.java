/*
 * Lists bank cards in yinhangka_item rows, each showing the card's image loaded through GlideUtil
 * from getImage, its name, and its card number exactly as getBankcard returns it. Rows are
 * recycled through a ViewHolder kept in the view's tag. Each bind overwrites all three views, so a
 * reused row shows only the current card.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

import common.app.pojo.BankCard;
import common.app.utils.GlideUtil;

import java.util.List;

public class YinHangKaAdapter extends BaseAdapter {
    private List<BankCard.Card> list;
    private Context context;

    public YinHangKaAdapter(Context context, List<BankCard.Card> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and read back from the tag after that.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yinhangka_item, parent, false);

            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.bankname = (TextView) convertView.findViewById(R.id.bankname);
            holder.cardno = (TextView) convertView.findViewById(R.id.cardno);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String s = list.get(position).getImage();
         // The image string goes to GlideUtil as is, with no empty check.
         GlideUtil.showImg(context, s, holder.img);

        holder.bankname.setText(list.get(position).getName());
        holder.cardno.setText(list.get(position).getBankcard());
        return convertView;
    }

    private class ViewHolder {
        private ImageView img;
        private TextView bankname, cardno, desc;
    }
}
