/*
 * Supplies rows to AllIndustryPopWindow's right column. Each row shows an IndustryBean's category
 * name, and the chosen row gets a visible check image and stress-colour text. Rows are built with
 * view binding, and the binding is kept in a ViewHolder set as the row's tag.
 */
package com.shop.app.offlineshop.businesslist.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemCityvaluePopBinding;
import com.shop.app.offlineshop.bean.IndustryBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class IndustryValuePOPAdapter extends BaseAdapter {
    private Context context;
    private List<IndustryBean> list = new ArrayList<>();

    public IndustryValuePOPAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list by reference. AllIndustryPopWindow passes its mValueList, then
     * clears and refills it in place and calls notifyDataSetChanged.
     */
    public void bindData(List<IndustryBean> ban) {
        this.list = ban;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The binding is inflated only for a new row; a recycled row gets its holder back from
        // getTag.
        if (convertView == null) {
            ItemCityvaluePopBinding itemCityvaluePopBinding = ItemCityvaluePopBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new ViewHolder(itemCityvaluePopBinding);
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A chose value of 0 hides the image with INVISIBLE, which keeps its space; any other
        // value shows it. Both branches run every time, so recycled rows drop stale state.
        if (list.get(position).getChose() == 0) {
            holder.mBinding.chooseImg.setVisibility(View.INVISIBLE);
            holder.mBinding.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else {
            holder.mBinding.chooseImg.setVisibility(View.VISIBLE);
            holder.mBinding.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_stress_color));

        }
        holder.mBinding.shoplistpopItemName.setText(list.get(position).getCategory_name());
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ItemCityvaluePopBinding> {

        ViewHolder(ItemCityvaluePopBinding itemCityvaluePopBinding) {
            super(itemCityvaluePopBinding);
        }
    }


}
