/*
 * Renders a list of category titles and highlights each one whose ischoose value is 1, using the
 * default text colour, a top background colour and a background image. Selection lives in the
 * beans themselves, so the caller must change ischoose and then call notifyDataSetChanged for the
 * highlight to move. View references are looked up once per inflated row and cached in the tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class TitleAdapter extends BaseAdapter {

    private List<CategoryBean> list = new ArrayList<>();
    private Context context;

    public TitleAdapter(Context context, List<CategoryBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The list must not be null, since size() is called on it directly.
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
        // findViewById runs only when a row is first inflated; recycled rows reuse the cached
        // references.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.titleitem, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.itemBody = (RelativeLayout) convertView.findViewById(R.id.item_body);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(list.get(position).getCategory_name());

        // Only the exact value 1 counts as selected; any other value gets the unselected style.
        if (list.get(position).getIschoose() == 1) {
            holder.title.setTextColor(context.getResources().getColor(R.color.default_text_color));
            holder.itemBody.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));
            holder.title.setBackgroundResource(R.mipmap.class_new_bg);
        } else {
            // Both branches set the text colour, body background and title background, so a
            // recycled row never keeps styling from its previous position.
            holder.title.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
            holder.itemBody.setBackgroundColor(Color.TRANSPARENT);
            // Resource id 0 removes the selected-state background image.
            holder.title.setBackgroundResource(0);
        }
        return convertView;
    }

    private class ViewHolder {

        private TextView title;

        private RelativeLayout itemBody;

    }
}
