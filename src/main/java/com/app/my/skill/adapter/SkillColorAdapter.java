/*
 * Binds skill names to labels whose shape background is tinted from an integer-array color
 * resource, cycling through the colors when there are more names than colors. The names are copied
 * into an internal list at construction, so later changes to the caller's list are not seen. Each
 * getView call reuses a cell through its ViewHolder and asks getColor for that position's tint.
 */
package com.app.my.skill.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;

import java.util.ArrayList;
import java.util.List;

public class SkillColorAdapter extends BaseAdapter{
    private Context mContext;
    private List<String> mSkills = new ArrayList<>();
    private int[] mSkillColors;
    private LayoutInflater mLayoutInflater;

    public SkillColorAdapter(Context context,List<String> names,int varibleId){
        super();
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // A null or empty names list leaves the adapter with zero items.
        if (null != names && names.size()>0) {
            mSkills.addAll(names);
        }
        // varibleId must name an integer-array resource; its entries are the tint colors, chosen
        // by position.
        int[] colors = mContext.getResources().getIntArray(varibleId);
        this.mSkillColors = colors;
    }

    @Override
    public int getCount() {
        return mSkills.size();
    }

    @Override
    public Object getItem(int position) {
        return mSkills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null ){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.skill_color_item,null);
            holder.name = (TextView) convertView.findViewById(R.id.skill_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(mSkills.get(position));
        // The label's background must be a GradientDrawable or the cast throws; mutate() gives
        // this view its own drawable state so tinting one label does not recolor others sharing
        // the resource.
        GradientDrawable gd= (GradientDrawable) holder.name.getBackground();
        if(gd!=null) ((GradientDrawable) gd.mutate()).setColor(getColor(position));

        return convertView;
    }

    private class ViewHolder {
        public TextView name ;
    }

    /**
     * Wraps the position around the color array: with 5 colors, position 7 gets index 7 % 5 = 2.
     * An empty color array makes the modulo throw ArithmeticException.
     */
    public int getColor(int position){
        int color = 0;
        if (position < mSkillColors.length) {
            color = mSkillColors[position];
        } else{
            int temp = position%mSkillColors.length;//防止越界
            color = mSkillColors[temp];
        }
        return color;
    }
}
