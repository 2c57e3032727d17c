/*
 * Shows a list of SkillReplyBean entries, each as a row with the author's nickname and text and,
 * when the entry is a reply to someone, a reply label plus the target's nickname. Rows are
 * inflated once and recycled through a ViewHolder kept in the view tag. The list is the caller's
 * own instance, so getCount and getItem always reflect its current contents.
 */
package com.app.my.skill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;
import com.app.my.skill.bean.SkillReplyBean;

import java.util.List;

public class SkillCenterReplyAdapter extends BaseAdapter {


    private Context mContext;
    private List<SkillReplyBean> mList;
    private LayoutInflater mLayoutInflater;

    public SkillCenterReplyAdapter(Context context, List<SkillReplyBean> list) {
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
        // On a fresh inflate, the four TextViews are looked up once and cached in the holder;
        // recycled rows reuse that holder.
        ViewHolder holder = null;
        View convertView2 = convertView;
        if (null == convertView2) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.skill_center_reply_item, parent, false);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.toname = (TextView) convertView.findViewById(R.id.toname);
            holder.huifu = (TextView) convertView.findViewById(R.id.huifu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView2.getTag();
        }

        SkillReplyBean bean = mList.get(position);
        holder.name.setText(bean.nickname);
        // type 1 hides both the huifu label and the target name, and any other value shows both.
        // Each branch sets visibility explicitly because a recycled row may still be in the other
        // state.
        if (bean.type == 1) {
            holder.huifu.setVisibility(View.GONE);
            holder.toname.setVisibility(View.GONE);
        } else {
            holder.huifu.setVisibility(View.VISIBLE);
            holder.toname.setVisibility(View.VISIBLE);
            // The target nickname is only written when visible; to_nickanme is the bean's field
            // name as it stands.
            holder.toname.setText(bean.to_nickanme);
        }

        holder.content.setText(bean.content);

        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private TextView content;
        private TextView name;
        private TextView toname;
        private TextView huifu;
    }
}
