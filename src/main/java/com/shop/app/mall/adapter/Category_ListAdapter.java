/*
 * Lists ProductEntity items with thumbnail, product name and supply name, and wires two actions
 * per row. One action opens a chat screen through ActivityRouter; the other opens the product
 * either as a web page or in CommodityDetails. bindData sets the list, and getView inflates
 * CategoryListitemBinding once per new row, reusing the ViewHolder from the tag of recycled rows.
 * Both listeners are re-attached on every bind, so each acts on the product now shown.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.CategoryListitemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.ActivityRouter;
import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.event.Chat;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class Category_ListAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<ProductEntity> list = new ArrayList<>();

    public Category_ListAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<ProductEntity> list) {
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder(CategoryListitemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final ProductEntity mEntity = list.get(position);

        // Image, name and shop text are rewritten on each call so recycled rows never keep an
        // earlier product's content.
        GlideUtil.showImg(context, mEntity.getImage_thumb(), mHolder.mBinding.productImg);

        mHolder.mBinding.productName.setText(mEntity.getProduct_name());
        mHolder.mBinding.productShop.setText(mEntity.getSupply_name());


        mHolder.mBinding.productGotoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation fragment is started by its class name, with a Chat built from
                // the entity's user id and supply name.
                ActivityRouter.startPContentActivity(context,
                        "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0,
                                mEntity.getUser_id(), mEntity.getSupply_name(), true));
            }
        });

        mHolder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice rests on the active field: an empty or null value, or exactly
                // "second", opens the native CommodityDetails screen with productId. Any other
                // non-empty value opens a web page whose path ends in the product id, titled with
                // the product name.
                if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {
                    Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/"
                            + mEntity.getProduct_id(), mEntity.getProduct_name(), null);
                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                }



            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<CategoryListitemBinding> {
        ViewHolder(CategoryListitemBinding mBinding) {
            super(mBinding);
        }
    }

}
