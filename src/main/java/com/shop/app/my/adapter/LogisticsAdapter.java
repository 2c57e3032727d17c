/*
 * Binds logistics tracking entries to the logistics_item layout as a timeline. Rows are grouped
 * under a date header, shown whenever baseTime differs from the previous row. Each row shows the
 * entry's hour and minute, taken from a seconds timestamp, along with its text. The first row gets
 * highlight colours and images, and every other row gets a grey style.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.pojo.LogisticsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogisticsAdapter extends BaseAdapter {
    private List<LogisticsBean.Info> list;
    private Context context;
    /**
     * Held as a field rather than a local, so each getView call overwrites it before use and no
     * value carries over between rows.
     */
    ViewHolder holder = null;
    /**
     * Formats only hour and minute, in the device's default time zone; the date itself comes from
     * baseTime in the header.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("HH:mm");

    public LogisticsAdapter(Context context, List<LogisticsBean.Info> list) {
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int index) {
        return list.get(index);
    }

    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private  TextView time, context_time, context;
        private View xian;
        private ImageView yuan,sanjiao;
        private  LinearLayout textbg;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        if (null == view) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.logistics_item, parent, false);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.xian = view.findViewById(R.id.xian);
            holder.yuan = (ImageView) view.findViewById(R.id.yuan);
            holder.sanjiao = (ImageView) view.findViewById(R.id.sanjiao);
            holder.textbg = (LinearLayout) view.findViewById(R.id.textbg);
            holder.context_time = (TextView) view.findViewById(R.id.context_time);
            holder.context = (TextView) view.findViewById(R.id.context);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        LogisticsBean.Info item = list.get(position);

        //日期分类
        if (position == 0) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(item.baseTime);
        } else {
            if (position < getCount() && !item.baseTime.equals(list.get(position - 1).baseTime)) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(item.baseTime);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        }

        //转换时间 精确到分
        Date date = new Date(item.time * 1000L);
        String timeData = mDateFormat.format(date);
        holder.context_time.setText(timeData);
        holder.context.setText(item.context);

        // Both branches set every colour and image, so a recycled view that last showed row 0 does
        // not keep the highlight.
        if (position == 0) {
            holder.time.setTextColor(context.getResources().getColor(R.color.default_theme_color));
            holder.context_time.setTextColor(context.getResources().getColor(R.color.white));
            holder.context.setTextColor(context.getResources().getColor(R.color.white));
            holder.xian.setBackgroundResource(R.color.default_stress_color);
            holder.yuan.setImageResource(R.mipmap.lanyuan);
            holder.sanjiao.setImageResource(R.mipmap.lansanjiao);
            holder.textbg.setBackgroundResource(R.drawable.bt_bg);

        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.default_text_two_color));
            holder.context_time.setTextColor(context.getResources().getColor(R.color.default_text_two_color));
            holder.context.setTextColor(context.getResources().getColor(R.color.default_text_two_color));
            holder.xian.setBackgroundResource(R.color.default_dividing_line);
            holder.yuan.setImageResource(R.mipmap.huiyuan);
            holder.sanjiao.setImageResource(R.mipmap.baisanjiao);
            holder.textbg.setBackgroundResource(R.drawable.white_r_bg);
        }

        return view;
    }
}
