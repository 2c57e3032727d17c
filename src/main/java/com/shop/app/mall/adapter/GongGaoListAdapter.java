/*
 * Shows a list of notices, one row per NoticeBean.DataBean with its title and a formatted time.
 * Rows are recycled through a binding-backed ViewHolder stored as the view's tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.GonggaoListItemBinding;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.utils.TimeUtil;

import java.util.List;

public class GongGaoListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NoticeBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    public GongGaoListAdapter(Context context,List<NoticeBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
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
        // A recycled row keeps its old texts when the item at this position is null, since both
        // setText calls are skipped.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(GonggaoListItemBinding.inflate(mLayoutInflater,parent,false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeBean.DataBean mMessageBean = mList.get(position);
        if(mMessageBean != null) {
            holder.mBinding.title.setText(mMessageBean.getTitle());
            // w_time is in seconds; multiplying by the long 1000L gives milliseconds in long
            // arithmetic, e.g. 5 becomes 5000.
            holder.mBinding.time.setText(TimeUtil.getYYYYMMdd(mMessageBean.getW_time()*1000L));
        }
        return convertView;
    }
    static class ViewHolder extends BaseViewHolderList<GonggaoListItemBinding>{
        ViewHolder(GonggaoListItemBinding binding){
            super(binding);
        }
    }
}
