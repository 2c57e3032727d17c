/*
 * Backs a grid of skill labels that has one extra cell after the list entries; that last cell
 * shows the add background and no text. Each other cell shows its bean's name, and the background
 * and text color depend on whether isHas equals 1.
 */
package com.app.my.skill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;
import com.app.my.skill.bean.SkillBean;

import java.util.List;

public class SkillAdapter extends BaseAdapter {
    private List<SkillBean> mSkillBeanList;
    private Context mContext;

    public SkillAdapter(Context context, List<SkillBean> skillBeanList) {
        this.mContext = context;
        this.mSkillBeanList = skillBeanList;
    }

    @Override
    public int getCount() {
        // The extra one is the trailing add cell, so an empty list still yields one cell, at
        // position 0, and list positions run from 0 to size - 1.
        return mSkillBeanList.size() + 1; // 添加一个item
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.skill_item, null);
        }

        TextView skillNameView = convertView.findViewById(R.id.skill_name_tv);

        // 最后一个item为添加skill按钮
        if (position == mSkillBeanList.size()) {
            // The text is cleared because a reused view may still hold the name of an earlier
            // entry.
            skillNameView.setText("");
            skillNameView.setBackgroundResource(R.mipmap.add_skill_bg);
        }
        else {
            SkillBean bean = mSkillBeanList.get(position);
            if (bean == null || TextUtils.isEmpty(bean.name)) {
                // A null bean or an empty name returns the view unchanged, so a reused view keeps
                // the text and background it last had.
                return convertView;
            }
            skillNameView.setText(bean.name);

            // Any isHas value other than 1, such as 0 or 2, takes the second style.
            if (bean.isHas == 1) {
                // 该项有
                skillNameView.setBackgroundResource(R.mipmap.skill_has_bg);
                skillNameView.setTextColor(mContext.getResources().getColor(R.color.default_stress_color));
            }
            else {
                // 该项没有
                skillNameView.setBackgroundResource(R.mipmap.skill_has_no_bg);
                skillNameView.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
            }
        }

        return convertView;
    }
}
