/*
 * Feeds the same product card layout to an AdapterView such as a grid, reusing row views through a
 * holder stored in the view's tag. getView inflates a row and its ViewHolder only when no
 * convertView is supplied, and stores the holder as the view's tag. On later calls it pulls the
 * holder back from the tag before rebinding the text, the image, the price parts and the tap
 * route. bindData swaps the list reference, so the caller must call notifyDataSetChanged to
 * redraw.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.shop.app.databinding.MallYoulikeProductItemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallyoulikeGridAdapter extends BaseAdapter {
    private Context mActivity;

    private List<ProductEntity> list = new ArrayList<>();

    public MallyoulikeGridAdapter(Context context) {
        this.mActivity = context;
    }

    public void bindData(List<ProductEntity> data) {
        this.list = data;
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

    /**
     * An inner class, so it can read mActivity when sizing the image in its constructor.
     */
    class ViewHolder extends BaseViewHolderList<MallYoulikeProductItemBinding> {

        ProductEntity mEntity;

        ViewHolder(MallYoulikeProductItemBinding binding) {
            super(binding);

            WindowManager wm = (WindowManager) mActivity
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // The width is read afresh for every inflated row, unlike the cached width in
            // MallYouLikeGoodsAdapter. For example, a 1080 px screen with 37 dp at 111 px gives
            // 484.
            int kuan= (width- AllUtils.dip2px(mActivity, 37))/2;

            binding.huaxian.getPaint().setAntiAlias(true);
            binding.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // New LinearLayout parameters make the image a square of kuan by kuan, replacing
            // whatever size the layout set.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(kuan,kuan);
            binding.productLogo.setLayoutParams(linearParams);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // A null convertView means there is no view to reuse, so one is inflated and tagged.
        // Otherwise the tag holds the holder that was made with that view.
        if (convertView == null) {
            vHolder = new ViewHolder(MallYoulikeProductItemBinding.inflate(LayoutInflater.from(mActivity),parent,false));
            convertView =vHolder.mBinding.getRoot();
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        final ProductEntity mEntity = list.get(position);
        vHolder.mEntity = mEntity;

        GlideUtil.showImg(mActivity,mEntity.getImage(),vHolder.mBinding.productLogo);
        vHolder.mBinding.productName.setText(mEntity.getProduct_name());

        // The sell price is rounded half up to two places and split at the dot. For example, 3
        // becomes "3.00", which shows as "3" and ".00".
        BigDecimal data=new BigDecimal(mEntity.getSell_price());
        String tempDate=data.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        int s=tempDate.indexOf(".");
        String d0= tempDate.substring(0,s);
        String d1=tempDate.substring(s,tempDate.length());

        vHolder.mBinding.productPrice.setText(d0);
        vHolder.mBinding.xiaoshu.setText(d1);

        // Unlike the RecyclerView version, the market price is shown without the currency symbol.
        vHolder.mBinding.huaxian.setText(mEntity.getMarket_price());

        vHolder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mEntity.getActive())||"second".equals(mEntity.getActive())) {
                    Intent intent=new Intent(mActivity, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    mActivity.startActivity(intent);
                }else{
                    Web.startWebActivity(mActivity,"https://shop.example/wap/#/product/detail/"+mEntity.getProduct_id(),mEntity.getProduct_name(),null);
                }
            }
        });
        return convertView;
    }
}
