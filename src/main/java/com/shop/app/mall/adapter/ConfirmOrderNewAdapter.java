/*
 * Binds one confirm-order row per store: store name, freight, item count, a total split into
 * integer and decimal parts, a nested product list, a delivery-method picker and an optional
 * pickup-point block. Only the first entry of each item's delivery list is read. The buyer's note
 * typed into liuyan and the chosen delivery method are written back into the shared list items, so
 * whoever owns that list reads the order state from it. WuliuChangeListener applies a method
 * choice. For pickup it hands the row position to the NoticeListener given to setSinceListener,
 * which has to be set before pickup is chosen or the change-pickup link is tapped.
 */
package com.shop.app.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cocosw.bottomsheet.BottomSheet;
import com.shop.app.R;
import com.shop.app.databinding.ConfirmorderItemNewBinding;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_delivery_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;

import common.app.base.base.BaseViewHolderList;
import common.app.my.interfaces.NoticeListener;
import common.app.utils.ContactSellerUtil;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller; desc, ziti and the isselect flags of its items are changed in place
     * by this adapter.
     */
    private List<ConfirmOrderBean_list_products> list;
    /**
     * Receives a row position whenever a pickup point has to be chosen for that row.
     */
    private NoticeListener noticeListener;
    public void setSinceListener(NoticeListener listener) {
        this.noticeListener = listener;
    }
    public ConfirmOrderNewAdapter(Context context, List<ConfirmOrderBean_list_products> list) {
        this.list = list;
        this.context = context;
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

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets its TextWatcher once; a recycled row keeps that watcher, which finds its
        // item through the tag instead of a captured position.
        if (convertView == null) {
            holder = new ViewHolder(ConfirmorderItemNewBinding.inflate(LayoutInflater.from(context),parent,false));
            convertView = holder.mBinding.getRoot();
            holder.mBinding.chat.setVisibility(View.GONE);
            holder.mBinding.liuyan.setTag(position);
            holder.mBinding.liuyan.addTextChangedListener(new MyTextChangeListener(holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The tag must be updated before setText below, because setText fires
            // afterTextChanged, which would otherwise copy this item's note into the item the view
            // showed before.
            holder.mBinding.liuyan.setTag(position);
        }

        ConfirmOrderBean_list_products mItem = list.get(position);
        // Restores the saved note; the watcher this triggers writes the same text back into this
        // item.
        holder.mBinding.liuyan.setText(mItem.getDesc());


        //店铺
        holder.mBinding.shangjia.setText(mItem.getSup_name());
        // A freight total of zero, such as "0.00", shows the mianyou string instead of a price.
        if(new BigDecimal(mItem.getDelivery_list().get(0).getYunfei_total()).doubleValue() == 0){
            holder.mBinding.yunfei.setText(context.getString(R.string.mianyou));
        }else {
            holder.mBinding.yunfei.setText("¥ " + mItem.getDelivery_list().get(0).getYunfei_total());
        }


        //总数量
        holder.mBinding.totalNum.setText(mItem.getTotal_num());
        // Score path, e.g. total_score "12.5" becomes "12.50", the point sits at index 2, so
        // hejijine shows "12" and xiaoshu shows ".50" followed by the freight in yuan.
        if(!TextUtils.isEmpty(mItem.getTotal_score()) && Double.parseDouble(mItem.getTotal_score()) > 0){
            String price = new BigDecimal(mItem.getTotal_score()).setScale(2, BigDecimal.ROUND_HALF_UP).toString(); //总积分
            int index = price.indexOf("."); //小数点的索引
            String price1 = price.substring(0,index); //整数部分
            String price2= price.substring(index,price.length()); //小数部分
            holder.mBinding.hejijine.setText(price1);
            holder.mBinding.xiaoshu.setText(price2 + "  ¥"+mItem.getYunfei_total());
            holder.mBinding.biaozhi.setText(context.getString(R.string.mall_sorce));
        }else {
            // Cash path, e.g. sell price "99.9" plus freight "10" gives "109.9", scaled to
            // "109.90" and split into "109" and ".90"; the scale of 2 guarantees the decimal point
            // exists.
            String price = new BigDecimal(mItem.getTotal_sell_price()).add(new BigDecimal(mItem.getYunfei_total())).toString(); //总金额
            price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            int index = price.indexOf("."); //小数点的索引
            String price1 = price.substring(0,index); //元
            String price2= price.substring(index,price.length()); //分
            holder.mBinding.hejijine.setText(price1);
            holder.mBinding.xiaoshu.setText(price2);
            holder.mBinding.biaozhi.setText("¥");
        }


        //匹配Listview
        holder.mBinding.listview.setAdapter(new ConfirmOrderItemNewAtapter(context, mItem.getDelivery_list().get(0).getProduct_list()));

        List<ConfirmOrderBean_list_products_wuliu> wuliuList = mItem.getDelivery_list().get(0).getLogis_type();
        //配送方式选择弹窗
        WuliuChangeListener wuliuChangeListener = new WuliuChangeListener(holder,wuliuList,position);
        // Each sheet entry is given its list index as id, so the which passed back indexes
        // wuliuList directly.
        final BottomSheet.Builder builder = new BottomSheet.Builder(context, R.style.BottomSheet_Dialog).listener((dialog, which) -> wuliuChangeListener.change(which));
        // Keeps only the builder of the row bound most recently.
        mBuilder = builder;
        boolean hasSelect = false;
        if(wuliuList != null && wuliuList.size()>0) {
            final int size = wuliuList.size();
            for (int i = 0; i < size; i++) {
                builder.sheet(i, wuliuList.get(i).getLogis_name());
                // A preselected method other than pickup is applied at once, and change then
                // clears this item's ziti, so the pickup block below is hidden; a preselected
                // pickup only shows its name.
                if (wuliuList.get(i).isselect()) {//初始化默认项
                    holder.mBinding.peisongfangshi.setText(wuliuList.get(i).getLogis_name());
                    int id = Integer.parseInt(wuliuList.get(i).getLogis_id());
                    if(id!=2){
                        hasSelect = true;
                        wuliuChangeListener.change(i);
                    }

                }
            }
        }

        // Without a pickup point and a preselected method other than pickup the first method is
        // taken as default; if it is pickup, a prompt to choose is shown instead of applying it.
        if(mItem.getZiti() == null) { //没有自提点
            holder.mBinding.zitiLinearLayout.setVisibility(View.GONE);
            if(wuliuList!=null&&wuliuList.size()>0&&!hasSelect){//初始化取第一项为默认项
                int id = Integer.parseInt(wuliuList.get(0).getLogis_id());
                if(id==2){
                    holder.mBinding.peisongfangshi.setText(context.getString(R.string.withdraw_bank_select));
                }else{
                    holder.mBinding.peisongfangshi.setText(wuliuList.get(0).getLogis_name());
                    wuliuChangeListener.change(0);
                }

            }
        } else {
            // Shown only while a pickup point is set; the huanyizhan link asks the host to choose
            // another one for this position.
            holder.mBinding.zitiLinearLayout.setVisibility(View.VISIBLE);
            holder.mBinding.nameTextView.setText(mItem.getZiti().getName());
            holder.mBinding.dizhiTextView.setText(context.getString(R.string.address)+ mItem.getZiti().getProvince() + "-" +mItem.getZiti().getCity() + "-" +
                    mItem.getZiti().getCounty() + "-" +mItem.getZiti().getTown() + "-" +mItem.getZiti().getAddress());
            holder.mBinding.huanyizhanTextView.setOnClickListener(new View.OnClickListener() //更改自提点的监听
            {
                @Override
                public void onClick(View v) {
                    noticeListener.setChecked(position);
                }
            });
        }
        holder.mBinding.peisongfangshi.setOnClickListener((View v) -> {
                // The sheet opens only when there is a real choice: two or more methods, or a
                // single pickup method, whose selection leads on to choosing a pickup point.
                if(wuliuList != null && wuliuList.size() > 1){//如果只有一种配送方式，弹窗没有意义的
                    builder.show();
                }else if(wuliuList != null && wuliuList.size() > 0 && Integer.parseInt(wuliuList.get(0).getLogis_id()) == 2){
                    builder.show();
                }
        });



        //店铺跳转
        holder.mBinding.shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the intent field for each store jump.
                intent = new Intent(context, StoreDetails.class);
                intent.putExtra("shopId", mItem.getSup_uid());
                context.startActivity(intent);
            }
        });

        //聊天
        holder.mBinding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactSellerUtil.selectChatWay(context,"", null);
            }
        });

        return convertView;
    }

    private BottomSheet.Builder mBuilder;
    private Intent intent;

    static class ViewHolder extends BaseViewHolderList<ConfirmorderItemNewBinding>{
        ViewHolder(ConfirmorderItemNewBinding binding){
            super(binding);
        }
    }

    private class MyTextChangeListener implements TextWatcher {
        private ViewHolder holder;

        public MyTextChangeListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The tag holds the row's current position, set in getView, so the note is saved into
            // the item now shown.
            int pos = (int) holder.mBinding.liuyan.getTag();
            list.get(pos).setDesc(editable.toString());
        }

    }
    /**
     * Applies a delivery-method choice for one row; a new instance is built in each getView with
     * that row's holder, method list and position.
     */
    private class WuliuChangeListener{
        private ViewHolder holder;
        private List<ConfirmOrderBean_list_products_wuliu> item;
        private int position;
        public WuliuChangeListener(ViewHolder holder,List<ConfirmOrderBean_list_products_wuliu> item,int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        /**
         * Hides the pickup block and relabels the picker first; ids 1 and 4 then make which the
         * only selected method and clear ziti, id 2 marks it selected and asks the host for a
         * pickup point, and any other id leaves the flags unchanged.
         */
        public void change(int which ){
            holder.mBinding.zitiLinearLayout.setVisibility(View.GONE);
            int id = Integer.parseInt(item.get(which).getLogis_id());
            holder.mBinding.peisongfangshi.setText(item.get(which).getLogis_name());
            switch (id){
                case 1://包邮
                    final int size = item.size();
                    for (int i = 0; i < size; i++) {
                        item.get(i).setIsselect(false);
                    }
                    item.get(which).setIsselect(true);
                    list.get(position).setZiti(null);//表示不用自提点，重置为null
                    break;
                case 2://到店自取
                    final int size1 = item.size();
                    for (int i = 0; i < size1; i++) {
                        item.get(i).setIsselect(false);
                    }
                    item.get(which).setIsselect(true);
                    //弹出选择自提点
                    noticeListener.setChecked(position);
                    break;
                case 4://物流
                    final int size2 = item.size();
                    for (int i = 0; i < size2; i++) {
                        item.get(i).setIsselect(false);
                    }
                    item.get(which).setIsselect(true);
                    list.get(position).setZiti(null);//表示不用自提点，重置为null
                    break;
            }
        }
    }
}
