/*
 * Renders a list of specification groups, each with a title, a toggle image and a nested grid of
 * options drawn by Specifications_Adapter. Each group's open flag decides whether the grid shows
 * every option or is capped. Tapping the toggle flips that flag and redraws the whole list, so the
 * grid adapter is rebuilt. Tapping an option flips its selected flag in the bean itself, repaints
 * the grid and reports the option's index through the NoticeListener, so setNotice has to be
 * called before any option is tapped.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.SpecificationsBean;
import com.shop.app.merchants.merchants.beans.SpecificationsTopBean;

import common.app.my.interfaces.NoticeListener;

import java.util.List;

public class SpecificationsAdapter extends BaseAdapter {

    private List<SpecificationsBean> list;
    private Context context;

    private NoticeListener notice;

    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }

    public SpecificationsAdapter(Context context, List<SpecificationsBean> list) {
        super();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.specifications_item, parent, false);
            holder.gridview = (GridView) convertView.findViewById(R.id.content_view);
            holder.open = (ImageView) convertView.findViewById(R.id.open);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SpecificationsBean item = list.get(position);
        holder.titleTextView.setText(item.getName());
        // A fresh grid adapter is built on every bind, so it always reflects the current open
        // flag. An open group passes collapsed as false and lists all options, while a closed one
        // is capped at six.
        final Specifications_Adapter adapter;
        if (item.isOpen()) {
            adapter = new Specifications_Adapter(context, item.getChild(), false);
        } else {
            adapter = new Specifications_Adapter(context, item.getChild(), true);
        }
        holder.gridview.setAdapter(adapter);
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the option's index within this group's child list, not the
                // group's row, and that inner index is what setChecked receives.
                SpecificationsTopBean child = item.getChild().get(position);
                child.setSelect(!child.isSelect());
                adapter.notifyDataSetChanged();
                notice.setChecked(position);
            }
        });
        holder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                // Redrawing the outer list rebinds this row, which is how the new open flag
                // reaches a new grid adapter.
                SpecificationsAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }


    private class ViewHolder {
        private TextView titleTextView;
        private GridView gridview;
        private ImageView open;
    }
}
