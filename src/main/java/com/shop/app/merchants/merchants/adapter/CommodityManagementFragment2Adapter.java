/*
 * Backs a product list whose rows switch between two layouts. In edit mode every row shows image,
 * name, price, counters, a time and edit/delete controls that report the row position to a
 * NoticeListener. Otherwise every row shows the same details with a checkbox whose state is stored
 * on the bean's select flag. The mode is one adapter-wide flag, so all rows share a view type at
 * any moment; setEdit flips it and rebinds the whole list. The listener must be set through
 * setNoticeListener before any row control is used, because the click and check handlers call it
 * directly.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;

import common.app.my.interfaces.NoticeListener;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

/**
 * 商品管理页适配器(off可编辑的)
 */
public class CommodityManagementFragment2Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CommodityManagementFragmentDataBean> list;
    /**
     * Receives row events: setEdit and setDelete from the edit-mode buttons, and setChecked after
     * a checkbox changes.
     */
    private NoticeListener noticeListener;
    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public CommodityManagementFragment2Adapter(Context context,List<CommodityManagementFragmentDataBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * View type codes returned by getItemViewType: TYPE_1 uses the layout with edit and delete
     * controls, TYPE_2 the layout with a checkbox.
     */
    private final int TYPE_1=0;
    private final int TYPE_2=1;


    @Override
    public int getViewTypeCount() {
        // Two types let the list keep separate recycle pools, so a recycled view always carries
        // the holder class its layout was built with.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        // The type depends only on editMode, not on position, so for a given mode every row has
        // the same type.
        if(editMode){
            return TYPE_1;
        }else{
            return TYPE_2;
        }
    }
    /**
     * Starts true, so the list shows the edit-and-delete layout until setEdit(false) is called.
     */
    private boolean editMode=true;
    public void setEdit(boolean b){
        editMode=b;
        // Rebinding is needed because the view type of every row changes with the mode; without
        // it, visible rows would keep the old layout.
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder1 = null;
        // Only the holder matching this type gets filled; the other stays null and is never
        // touched below.
        int type=getItemViewType(position);
        if (convertView == null) {
            if(type==TYPE_1){
                convertView = inflater.inflate(R.layout.commoditymanagementfragment1_item, parent,false);
                viewHolder = new ViewHolder();

                viewHolder.imgImageView = (ImageView)convertView.findViewById(R.id.imgImageView);
                viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
                viewHolder.moneyTextView = (TextView)convertView.findViewById(R.id.moneyTextView);
                viewHolder.yishouTextView = (TextView)convertView.findViewById(R.id.yishouTextView);
                viewHolder.kucunTextView = (TextView)convertView.findViewById(R.id.kucunTextView);
                viewHolder.timeTextView = (TextView)convertView.findViewById(R.id.timeTextView);
                viewHolder.bianjiLinearLayout = (LinearLayout)convertView.findViewById(R.id.bianjiLinearLayout);
                viewHolder.deleteLinearLayout = (LinearLayout)convertView.findViewById(R.id.deleteLinearLayout);
                viewHolder.fenxaingLinearLayout = (LinearLayout)convertView.findViewById(R.id.fenxaingLinearLayout);//分享
                viewHolder.yixiajia = (TextView)convertView.findViewById(R.id.yixiajia);
                convertView.setTag(viewHolder);
            }else if(type==TYPE_2){
                convertView = inflater.inflate(R.layout.commoditymanagementfragment_item, parent,false);
                viewHolder1 = new ViewHolder1();

                viewHolder1.imgImageView = (ImageView)convertView.findViewById(R.id.imgImageView);
                viewHolder1.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
                viewHolder1.moneyTextView = (TextView)convertView.findViewById(R.id.moneyTextView);
                viewHolder1.yishouTextView = (TextView)convertView.findViewById(R.id.yishouTextView);
                viewHolder1.kucunTextView = (TextView)convertView.findViewById(R.id.kucunTextView);
                viewHolder1.selectCheckBox=(CheckBox)convertView.findViewById(R.id.selectCheckBox);
                convertView.setTag(viewHolder1);
            }

        } else {
            if(type==TYPE_1){
                // The cast holds because the list only passes back a convertView of the same view
                // type.
                viewHolder = (ViewHolder)convertView.getTag();
            }else if(type==TYPE_2){
                viewHolder1 = (ViewHolder1)convertView.getTag();
            }
        }
        final CommodityManagementFragmentDataBean bean = list.get(position);
        if(type==TYPE_1){

            GlideUtil.showImg(context,bean.getImage(),viewHolder.imgImageView);
            viewHolder.nameTextView.setText(bean.getProduct_name());
            // The price is shown as the yen sign followed by the sell price, e.g. a price of 12.5
            // shows as ¥12.5.
            viewHolder.moneyTextView.setText("¥"+bean.getSell_price());
            // A resource label followed by the count, so a sell count of 3 shows the
            // app_string_230 text followed by 3.
            viewHolder.yishouTextView.setText(context.getString(R.string.app_string_230)+bean.getSell_num());
            viewHolder.kucunTextView.setText(context.getString(R.string.app_string_kucun)+bean.getStock_num());
            viewHolder.timeTextView.setText(AllUtils.times(bean.getW_time()));
            // Listeners are set on every bind and replace the ones from the view's previous item,
            // so a click reports the position currently shown.
            viewHolder.bianjiLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeListener.setEdit( position);
                }
            });
            viewHolder.deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeListener.setDelete( position);
                }
            });

            viewHolder.fenxaingLinearLayout.setVisibility(View.GONE);//隐藏分享
            viewHolder.yixiajia.setVisibility(View.VISIBLE);

        }else if(type==TYPE_2){
            GlideUtil.showImg(context,bean.getImage(),viewHolder1.imgImageView);
            viewHolder1.nameTextView.setText(bean.getProduct_name());
            viewHolder1.moneyTextView.setText("¥"+bean.getSell_price());
            viewHolder1.yishouTextView.setText(context.getString(R.string.app_string_230)+bean.getSell_num());
            viewHolder1.kucunTextView.setText(context.getString(R.string.app_string_kucun)+bean.getStock_num());

            // drop the recycled view's listener so it does not fire for the previous item
            viewHolder1.selectCheckBox.setOnCheckedChangeListener(null);
            // The checkbox is restored while no listener is attached, so this does not write back
            // to the bean or call setChecked.
            viewHolder1.selectCheckBox.setChecked(bean.isSelect());
            viewHolder1.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The bean is updated before the listener is told, so the host already sees
                    // the new select flag when it handles setChecked(position).
                    bean.setSelect(isChecked);
                    noticeListener.setChecked(position);
                }
            });
        }




        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are added or removed.
        return position;
    }

    /**
     * Holds the views of the edit-mode layout. It is stored as the row's tag, so findViewById runs
     * only when the row is first inflated.
     */
    private class ViewHolder {
        private ImageView imgImageView;
        private TextView nameTextView;
        private TextView moneyTextView;
        private TextView yishouTextView;
        private TextView kucunTextView;
        private TextView timeTextView;
        private LinearLayout bianjiLinearLayout;
        private LinearLayout deleteLinearLayout;
        private LinearLayout fenxaingLinearLayout;
        private TextView yixiajia;
    }
    /**
     * Holder for the checkbox layout, also stored as the row's tag.
     */
    private class ViewHolder1 {
        private ImageView imgImageView;
        private TextView nameTextView;
        private TextView moneyTextView;
        private TextView yishouTextView;
        private TextView kucunTextView;
        private CheckBox selectCheckBox;
    }
}
