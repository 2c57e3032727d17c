/*
 * Lists spec values with a quantity field, a stock line and an optional price, and reports each
 * quantity change through the itremClick callback as (position, number). The minus and plus
 * buttons and the text watcher are created once per row holder. They read the holder's position
 * and mEntity, which getView reassigns on every bind, so they always act on the value currently
 * shown. getView detaches the watcher before writing the stored quantity and reattaches it
 * afterwards, and the watcher caps typed values at the stock from getSpec. setItremClick must be
 * called before the buttons are used.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemSpectwoBinding;
import com.shop.app.mall.bean.ProductSpecBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SpectwoAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;
    private List<ProductSpecBean.SpecValueBean> list = new ArrayList<>();
    /**
     * Set at construction: 1 hides the price line, and 2 shows it with the R.string.mall_441 label
     * and a ¥ sign.
     */
    private int type;
    private itremClick mItremClick;
    public interface itremClick{
        void click(int position,int num);
    }
    public SpectwoAdapter(Context context,int type) {
        this.type = type;
        this.context = context;
    }

    /**
     * Replaces the list without notifying the view, so the caller calls notifyDataSetChanged
     * afterwards.
     */
    public void bindData(List<ProductSpecBean.SpecValueBean> list){
        this.list = list;
    }
    public void setItremClick(itremClick item){
        this.mItremClick = item;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(ItemSpectwoBinding.inflate(LayoutInflater.from(context),parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductSpecBean.SpecValueBean item = list.get(position);
        // Position and bean are stored before any text is set, so the listeners made in the holder
        // constructor see this row's values.
        holder.position = position;
        holder.mEntity = item;
        holder.mBinding.name.setText(item.getSpec_value_name());

        try{
            // Detaching first keeps the following setText from firing the watcher and reporting
            // the stored quantity back as a user change. Removing a watcher that is not attached
            // does nothing.
            holder.mBinding.number.removeTextChangedListener(holder.textWatcher);
        }catch (Exception e){ }
        holder.mBinding.number.setText(""+item.getSpec_num());

        if(type==1){
            holder.mBinding.jiage.setVisibility(View.GONE);
        }else if(type==2){
            holder.mBinding.jiage.setText(context.getString(R.string.mall_441)+":"+ "¥ "+item.getSpec_price());
            holder.mBinding.jiage.setVisibility(View.VISIBLE);
        }
        // The stock from getSpec is shown here and also bounds both the plus button and the
        // watcher.
        holder.mBinding.kucun.setText(context.getString(R.string.mall_kucun)+": "+item.getSpec());//库存
        // The watcher is reattached only after all text is set, so only later edits and button
        // presses reach the callback.
        holder.mBinding.number.addTextChangedListener(holder.textWatcher);
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ItemSpectwoBinding> {
        int position;
        ProductSpecBean.SpecValueBean mEntity;
         ViewHolder(ItemSpectwoBinding binding) {
             super(binding);
             mBinding.jian.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Parses the field as shown; non-numeric or empty text is ignored here, as in
                     // the watcher.
                     int number;
                     try{
                         number = Integer.parseInt(mBinding.number.getText().toString());
                     }catch (NumberFormatException e){
                         return;
                     }
                     // Stops at 0, so the minus button never produces a negative quantity. The
                     // setText also fires the attached watcher, which reports the new number
                     // through click before the direct call below reports it again.
                     if(number>0){
                         number--;
                         mBinding.number.setText(""+number);
                         mItremClick.click(position,number);
                     }
                 }
             });
             mBinding.jia.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     int number;
                     try{
                         number = Integer.parseInt(mBinding.number.getText().toString());
                     }catch (NumberFormatException e){
                         return;
                     }
                     // The plus button stops at the stock. For example, with stock 5 a shown 4
                     // becomes 5, and a shown 5 stays 5.
                     if(number<mEntity.getSpec()){
                         number++;
                         mBinding.number.setText(""+number);
                         mItremClick.click(position,number);
                     }
                 }
             });
         }
        /**
         * Runs on each edit of the quantity field, including the setText calls made by the
         * buttons.
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or non-numeric text makes parseInt throw, and the catch drops that edit
                // without reporting it.
                try{
                    int number = Integer.parseInt(mBinding.number.getText().toString());
                    LogUtil.d("log",""+number);
                    // Typed values above the stock are cut back to it. With stock 5, typing 8
                    // rewrites the field to 5; the nested watcher call reports 5, and then this
                    // call reports 5 as well.
                    if(number>mEntity.getSpec()){
                        number = mEntity.getSpec();
                        mBinding.number.setText(""+number);
                    }
                    mItremClick.click(position,number);
                }catch (Exception e){ }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
