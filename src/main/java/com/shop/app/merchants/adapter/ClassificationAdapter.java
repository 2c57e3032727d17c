/*
 * List adapter for category rows that adds a per-row checkbox while edit mode is on. getView
 * reuses rows through a ViewHolder stored as the view tag, shows the category name, and in edit
 * mode draws the checkbox from the item's check flag and flips that flag on tap. Tapping the name
 * or the arrow image reports the row position to the NoticeListener, and setEdit switches the mode
 * and redraws every row.
 */
package com.shop.app.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.merchants.beans.ClassificationBean;

import common.app.my.interfaces.NoticeListener;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter{

    private List<ClassificationBean.ClassificationDataBean> list;
    private Context context;
    /**
     * Edit mode flag; while false the checkbox is hidden and check flags are left untouched.
     */
    private boolean pd = false;
    /**
     * Must be set before a row's title or arrow is tapped, since both click handlers call it with
     * no null check.
     */
    private NoticeListener noticeListener;

    public ClassificationAdapter(Context context, List<ClassificationBean.ClassificationDataBean> list) {
        this.list = list;
        this.context = context;
    }


    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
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
        // Row ids are the positions, so they shift when the list changes.
        return position;
    }
    public void setEdit(boolean pd){
        this.pd=pd;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.classification_item,parent,false);
            holder.titleTextView = (TextView)convertView.findViewById(R.id.titleTextView);
            holder.goImageView = (ImageView) convertView.findViewById(R.id.goImageView);
            holder.deleteImageView = (ImageView)convertView.findViewById(R.id.deleteImageView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        final ClassificationBean.ClassificationDataBean item = list.get(position);

        if(pd){
            if (item.isCheck()) {
                holder.deleteImageView.setImageResource(R.drawable.checkbox_yes);
            }else{
                holder.deleteImageView.setImageResource(R.drawable.checkbox_no);
            }
            holder.deleteImageView.setVisibility(View.VISIBLE);
            // Listeners are reattached on every bind so a recycled row acts on its current item;
            // the toggle updates the bean itself and then redraws so the new checkbox image shows.
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setCheck(!item.isCheck());
                    notifyDataSetChanged();
                }
            });
        }else{
            holder.deleteImageView.setVisibility(View.GONE);
        }

        holder.titleTextView.setText(item.getCategory_name());

        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeListener.setEdit(position);
            }
        });

        holder.goImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeListener.setEdit(position);
            }
        });
        return convertView;
    }

    private class ViewHolder{
        private ImageView goImageView;
        private TextView titleTextView;
        private ImageView deleteImageView;

    }
}
