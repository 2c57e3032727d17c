/*
 * Feeds a list widget with one image cell per string in the supplied list, loading each string
 * through GlideUtil into an ImageView whose height is forced to 100dp. Cells are inflated once and
 * then recycled through a ViewHolder kept as the view's tag. The list is held by reference rather
 * than copied, so the caller's own changes appear after the adapter is refreshed.
 */
package com.app.my.skill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.R;

import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class SkillCenterImgAdapter extends BaseAdapter{


    private Context mContext;
    private List<String> mList;
    private LayoutInflater mLayoutInflater;

    public SkillCenterImgAdapter(Context context, List<String> list) {
        super();
        this.mList = list;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new cell is inflated and its holder stored as the tag;
        // otherwise the holder saved at that earlier inflate is reused.
        ViewHolder holder = null;
        View convertView2 = convertView;
        if (null == convertView2) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the item proper layout params
            // without adding it to the parent twice.
            convertView = mLayoutInflater.inflate(R.layout.skill_center_img_item, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView2.getTag();
        }

        // The height is reapplied on every bind with bounds adjustment off, so the loaded image
        // cannot resize the cell.
        holder.img.setAdjustViewBounds(false);
        ViewGroup.LayoutParams lp = holder.img.getLayoutParams();
        lp.height = AllUtils.dip2px(mContext, 100);
        holder.img.setLayoutParams(lp);

        String path = mList.get(position);
        GlideUtil.showImg(mContext,path,holder.img);

        // On both paths convertView holds the bound cell: reassigned after inflating, or still the
        // recycled view.
        return convertView;
    }

    private class ViewHolder {
        private ImageView img;
    }
}
