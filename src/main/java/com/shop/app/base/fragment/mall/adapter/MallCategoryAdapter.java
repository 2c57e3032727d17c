/*
 * Shows a list of selectable category names and highlights the chosen one. The selection lives in
 * each CategoryBean's ischoose flag, so the adapter keeps no selection index of its own. A tap
 * rewrites the flags in the bound list and calls notifyDataSetChanged, and onBindViewHolder then
 * restyles every row from its flag.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.databinding.MallCategoryItemBinding;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryAdapter extends RecyclerView.Adapter<MallCategoryAdapter.ViewHolder> {
    private List<CategoryBean> mData=new ArrayList<>();

    private Context mActivity;

    public MallCategoryAdapter(Context activity){
        this.mActivity = activity;
    }

    public void bind(List<CategoryBean> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(MallCategoryItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        final CategoryBean mEntity = mData.get(position);

        viewHolder.mEntity = mEntity;

       // The left view is shown only for the last entry. Every other row hides it, which matters
       // because holders are reused across positions.
       if(position==mData.size()-1){
           viewHolder.mBinding.leftView.setVisibility(View.VISIBLE);
       }else{
           viewHolder.mBinding.leftView.setVisibility(View.GONE);
       }
       // A flag of 1 shows the indicator and sets the name to size 20 in the first colour. Any
       // other value hides the indicator with INVISIBLE, so it keeps its space, and sets the name
       // to size 14 in the second colour.
       if(mEntity.getIschoose()==1){
           viewHolder.mBinding.productChoose.setVisibility(View.VISIBLE);
           viewHolder.mBinding.categoryName.setTextSize(20);
           viewHolder.mBinding.categoryName.setTextColor(0xff111111);
       }else{
           viewHolder.mBinding.productChoose.setVisibility(View.INVISIBLE);
           viewHolder.mBinding.categoryName.setTextSize(14);
           viewHolder.mBinding.categoryName.setTextColor(0xff999999);
       }

        viewHolder.mBinding.categoryName.setText(mEntity.getCategory_name());


        viewHolder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every flag before setting the tapped one, so after any tap exactly one
                // entry is chosen, even if the incoming data marked several.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIschoose(0);
                }

                mData.get(position).setIschoose(1);

                notifyDataSetChanged();
            }
        });
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<MallCategoryItemBinding> {

        CategoryBean mEntity;

        public ViewHolder(MallCategoryItemBinding binding) {
            super(binding);

            // The indicator background is set once per holder, not on each bind.
            binding.productChoose.setBackgroundResource(R.drawable.bt_bg);
        }
    }
}
