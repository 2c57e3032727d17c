/*
 * Supplies rows for MyMenuPopWindow's sort menu. Each row shows a SorterBean's name, and the entry
 * whose ischoose flag is non-zero also shows a check image and uses the button colour for its
 * text. The list arrives by reference through bindData, and row views are recycled with a
 * ViewHolder kept as the tag.
 */
package com.shop.app.offlineshop.businesslist.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.offlineshop.bean.ScreenBean;

import java.util.ArrayList;
import java.util.List;

public class OfflineListPOPAdapter extends BaseAdapter {
    private Context context;
    private List<ScreenBean.SorterBean> list = new ArrayList<>();

    public OfflineListPOPAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without refreshing, so callers must call notifyDataSetChanged, as
     * MyMenuPopWindow does.
     */
    public void bindData(List<ScreenBean.SorterBean> ban) {
        this.list = ban;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflates the row and caches its three views only for a new row; recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
            holder.dianpu = (LinearLayout) convertView.findViewById(R.id.dianpu);
            holder.shoplistpopItemName = (TextView) convertView.findViewById(R.id.shoplistpop_item_name);
            holder.shoplistpopItemImg = (ImageView) convertView.findViewById(R.id.choose_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the text colour and the image visibility, because a recycled row may
        // still show another row's state. INVISIBLE keeps the image's space, so the names stay
        // aligned.
        if (list.get(position).getIschoose() == 0) {
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
            holder.shoplistpopItemImg.setVisibility(View.INVISIBLE);
        } else {
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_button_color));
            holder.shoplistpopItemImg.setVisibility(View.VISIBLE);
        }
        holder.shoplistpopItemName.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout dianpu;
        private TextView shoplistpopItemName;
        private ImageView shoplistpopItemImg;
    }

}
