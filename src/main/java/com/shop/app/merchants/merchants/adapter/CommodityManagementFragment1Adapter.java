/*
 * Shows product rows in one of two layouts chosen by a single adapter-wide flag: a management row
 * with edit, delete and share actions, or a selection row with a check box. setEdit flips the flag
 * and refreshes, so every row switches layout together. getViewTypeCount and getItemViewType tell
 * the ListView to keep separate recycle pools per layout, which keeps each reused view's tag
 * matching the holder cast for its type. Edit and delete taps and check changes are passed to the
 * NoticeListener with the row position; sharing is handled here.
 */
package com.shop.app.merchants.merchants.adapter;

import android.app.Activity;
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

import common.app.base.share.AppShare;
import common.app.my.interfaces.NoticeListener;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

/**
 * 商品管理-上架商品适配器
 */
public class CommodityManagementFragment1Adapter extends BaseAdapter {

    private Context context;
    private NoticeListener noticeListener;
    private List<CommodityManagementFragmentDataBean> list;
    private LayoutInflater inflater;
    /**
     * True at start, so rows first show the management layout with action buttons.
     */
    private boolean pd=true;

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public CommodityManagementFragment1Adapter(Context context, List<CommodityManagementFragmentDataBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * These ids must lie in 0 to getViewTypeCount() - 1, as the ListView uses them to index its
     * recycle pools; the switches below use the same values as literals 0 and 1.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;

    @Override
    public int getViewTypeCount() {
        return 2;    // 类型的个数
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {//定义itemview的类型
        // Every position gets the same type, so the position argument is ignored; after
        // setEdit(false), for example, all rows return TYPE_2.
        if(pd==true){
            return TYPE_1;
        }else{
            return TYPE_2;
        }
    }
    /**
     * Changing the flag changes every row's type; the refresh makes the ListView rebind them all
     * with the matching layout.
     */
    public void setEdit(boolean pd){
        this.pd=pd;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only one holder is filled per call, chosen by the type, and only that one is used below.
        ViewHolder viewHolder = null;
        ViewHolder1 viewHolder2 = null;
        int itemViewType = getItemViewType(position);// 指定条目类型
        if (convertView == null) {
            switch (itemViewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.commoditymanagementfragment1_item, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.imgImageView = (ImageView) convertView.findViewById(R.id.imgImageView);
                    viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                    viewHolder.moneyTextView = (TextView) convertView.findViewById(R.id.moneyTextView);
                    viewHolder.yishouTextView = (TextView) convertView.findViewById(R.id.yishouTextView);
                    viewHolder.kucunTextView = (TextView) convertView.findViewById(R.id.kucunTextView);
                    viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.timeTextView);
                    viewHolder.bianjiLinearLayout = (LinearLayout) convertView.findViewById(R.id.bianjiLinearLayout);
                    viewHolder.deleteLinearLayout = (LinearLayout) convertView.findViewById(R.id.deleteLinearLayout);
                    viewHolder.fenxiangLinearLayout = (LinearLayout)convertView.findViewById(R.id.fenxaingLinearLayout);
                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.commoditymanagementfragment_item, parent, false);

                    viewHolder2 = new ViewHolder1();
                    viewHolder2.imgImageView = (ImageView) convertView.findViewById(R.id.imgImageView);
                    viewHolder2.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                    viewHolder2.moneyTextView = (TextView) convertView.findViewById(R.id.moneyTextView);
                    viewHolder2.yishouTextView = (TextView) convertView.findViewById(R.id.yishouTextView);
                    viewHolder2.kucunTextView = (TextView) convertView.findViewById(R.id.kucunTextView);
                    viewHolder2.selectCheckBox = (CheckBox) convertView.findViewById(R.id.selectCheckBox);
                    convertView.setTag(viewHolder2);
                    break;
            }
        } else {
            // A reused view always came from the same type's pool, so its tag holds the holder
            // class matching the cast.
            switch (itemViewType) {
                case 0:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder2 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        // The bean is final so the click and check listeners made below can read it after getView
        // returns.
        final CommodityManagementFragmentDataBean bean = list.get(position);
        switch (itemViewType) {
            case 0:
                GlideUtil.showImg(context, bean.getImage(), viewHolder.imgImageView);
                viewHolder.nameTextView.setText(bean.getProduct_name());
                // Price text is the yen sign followed by the bean's sell price as given, with no
                // number formatting.
                viewHolder.moneyTextView.setText("¥" + bean.getSell_price());
                // Sold and stock counts are appended to localized labels; the management row and
                // selection row use different sold labels.
                viewHolder.yishouTextView.setText(context.getString (R.string.app_string_228) + bean.getSell_num());
                viewHolder.kucunTextView.setText(context.getString (R.string.app_string_kucun )+ bean.getStock_num());
                viewHolder.timeTextView.setText(AllUtils.getTimeNYR(bean.getW_time()));

                // Listeners are replaced on every bind, so a recycled row always reports its
                // current position.
                viewHolder.bianjiLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setEdit(position);
                    }
                });
                viewHolder.deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeListener.setDelete(position);
                    }
                });
                viewHolder.fenxiangLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context must be an Activity, since the share dialog is built from it
                        // by a cast; any other context fails on tap.
                        AppShare appShare=new AppShare((Activity)context);
                        // The share request names a product type and passes the bean's product id.
                        appShare.show("product",bean.getProduct_id(),null);
                    }
                });
                break;
            case 1:
                GlideUtil.showImg(context, bean.getImage(), viewHolder2.imgImageView);
                viewHolder2.nameTextView.setText(bean.getProduct_name());
                viewHolder2.moneyTextView.setText("¥" + bean.getSell_price());
                viewHolder2.yishouTextView.setText(context.getString (R.string.app_string_230) + bean.getSell_num());
                viewHolder2.kucunTextView.setText(context.getString (R.string.app_string_kucun )+ bean.getStock_num());
                // a recycled row still carries the previous item's listener
                viewHolder2.selectCheckBox.setOnCheckedChangeListener(null);
                // Restoring state while no listener is attached keeps binding from calling
                // setSelect or setChecked; only user taps reach the listener below.
                viewHolder2.selectCheckBox.setChecked(bean.isSelect());
                viewHolder2.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The bean is updated before the listener is told, so the host sees the
                        // new selection when setChecked runs.
                        bean.setSelect(b);
                        noticeListener.setChecked( position);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Holds the management row's views, used for type 0.
     */
    private class ViewHolder {
        private TextView nameTextView;// 商品名称
        private TextView yishouTextView;// 已售数量
        private TextView kucunTextView;// 库存
        private TextView moneyTextView;//金钱
        private TextView timeTextView;// 时间
        private LinearLayout bianjiLinearLayout;// 编辑
        private LinearLayout deleteLinearLayout;// 删除
        private ImageView imgImageView;
        private LinearLayout fenxiangLinearLayout;//分享

    }


    /**
     * Holds the selection row's views, used for type 1.
     */
    private class ViewHolder1 {
        private TextView nameTextView;// 商品名称
        private TextView yishouTextView;// 已售数量
        private TextView kucunTextView;// 库存
        private TextView yixiajia;
        private TextView moneyTextView;//金钱
        private ImageView imgImageView;
        private CheckBox selectCheckBox;
    }
}
