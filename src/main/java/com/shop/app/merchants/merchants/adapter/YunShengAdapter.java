/*
 * Lists shipping regions as expandable groups with a checkbox image, each holding a
 * NoScrollGridView of child regions drawn by RegiongridAdapter. Group and child select flags are
 * kept in step both ways. Checking a group sets every child to the group's new state, and tapping
 * a child marks the group selected only when all its children are selected. Tapping the header
 * view flips showChild, which decides the child grid's visibility and the arrow icon. All state
 * lives in the RegionBean objects, and each listener shows its change through
 * notifyDataSetChanged, which rebinds rows from that state.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.ui.view.NoScrollGridView;

import java.util.List;

//运送地区
public class YunShengAdapter extends BaseAdapter {

    private List<RegionBean> groupData;
    private Context context;

    public YunShengAdapter(Context context, List<RegionBean> groupData) {
        super();
        this.groupData = groupData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groupData.size();
    }

    @Override
    public Object getItem(int position) {
        return groupData.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.regiongroup_new, parent, false);
            holder.iv = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            holder.cb = (ImageView) convertView.findViewById(R.id.cb);
            holder.yunCity = (NoScrollGridView) convertView.findViewById(R.id.yun_city);
            holder.topView = convertView.findViewById(R.id.top_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final RegionBean item = groupData.get(position);
        holder.titleTextView.setText(item.getName());
        if (item.isSelect()) {
            holder.cb.setImageResource(R.mipmap.business_spec_choose);
        } else {
            holder.cb.setImageResource(R.mipmap.business_spec_unchoose);
        }
        if (item.isShowChild()) {
            holder.iv.setImageResource(R.mipmap.sort_up);
            holder.yunCity.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setImageResource(R.mipmap.sort_down);
            holder.yunCity.setVisibility(View.GONE);
        }
        // Built anew on each bind over the same child list, so the grid and both listeners below
        // share one adapter instance for this row.
        final RegiongridAdapter adapter = new RegiongridAdapter(context, item.getChild());

        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group flag is flipped first and then copied to every child. For example,
                // with three children and one selected, an unselected group becomes selected and
                // all three children follow.
                item.setSelect(!item.isSelect());
                int size = item.getChild().size();
                for (int i = 0; i < size; i++) {
                    item.getChild().get(i).setSelect(item.isSelect());
                }
                adapter.notifyDataSetChanged();
                YunShengAdapter.this.notifyDataSetChanged();
            }
        });

        holder.yunCity.setAdapter(adapter);
        holder.yunCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RegionBean child = item.getChild().get(position);
                child.setSelect(!child.isSelect());

                // Starts true so the loop only needs to find one unselected child. With two of
                // three children selected, the loop stops at the unselected one and the group is
                // cleared.
                boolean isAll = true;
                for (int i = 0; i < item.getChild().size(); i++) {
                    if (!item.getChild().get(i).isSelect()) {
                        isAll = false;
                        break;
                    }
                }

                if (isAll) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }

                // Both refreshes are needed: the outer one redraws the group checkbox and the
                // inner one redraws the tapped child's state.
                YunShengAdapter.this.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });

        holder.topView.setOnClickListener(v -> {
            item.setShowChild(!item.isShowChild());
            // the child grid's visibility is set in this adapter's getView
            YunShengAdapter.this.notifyDataSetChanged();
        });

        return convertView;
    }


    private class ViewHolder {
        private TextView titleTextView;
        private ImageView iv;
        private NoScrollGridView yunCity;
        private ImageView cb;
        private View topView;
    }


}
