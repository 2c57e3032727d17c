/*
 * Binds products into cards whose image width is half of the screen width less 37 dp. The price is
 * split into an integer part and a decimal part, and the market price is struck through.
 * onCreateViewHolder works out the width once and caches it in kuan, each new ViewHolder applies
 * it to its image, and onBindViewHolder fills the text and the tap route. bind swaps the list
 * reference without notifying.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.MallYoulikeProductItemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolder;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallYouLikeGoodsAdapter extends RecyclerView.Adapter<MallYouLikeGoodsAdapter.ViewHolder> {
    private List<ProductEntity> mData=new ArrayList<>();
    private ViewHolder view;
    int i=1;
    private Context mActivity;
 int kuan=0;
    public MallYouLikeGoodsAdapter(Context activity){
        this.mActivity = activity;
    }

    public void bind(List<ProductEntity> mData) {
        this.mData = mData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // kuan stays 0 until the first holder is created, so the display width is read once and
        // reused for every later holder. For example, if dip2px turns 37 dp into 111 px on a 1080
        // px wide screen, the result is (1080 - 111) / 2 = 484 px.
        if (kuan==0){
            WindowManager wm = (WindowManager) mActivity
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            kuan= (width- AllUtils.dip2px(mActivity, 37))/2;
        }
        return view=new ViewHolder(MallYoulikeProductItemBinding.inflate(LayoutInflater.from(mActivity), parent, false),kuan);

    }


    @Override
    public void onBindViewHolder(MallYouLikeGoodsAdapter.ViewHolder viewHolder, int i) {

        final ProductEntity mEntity = mData.get(i);
        viewHolder.mEntity = mEntity;

        GlideUtil.showImg(mActivity,mEntity.getImage(),viewHolder.mBinding.productLogo);
        viewHolder.mBinding.productName.setText(mEntity.getProduct_name());

        // The sell price is rounded half up to two places and split at the dot. For example, 12.5
        // becomes "12.50", which shows as "12" in productPrice and ".50" in xiaoshu.
        BigDecimal data=new BigDecimal(mEntity.getSell_price());
        String tempDate=data.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        int s=tempDate.indexOf(".");
        String d0= tempDate.substring(0,s);
        String d1=tempDate.substring(s,tempDate.length());

        viewHolder.mBinding.productPrice.setText(d0);
        viewHolder.mBinding.xiaoshu.setText(d1);

        viewHolder.mBinding.priceUnit.setText(mEntity.getSymbol_price());
        // The struck-through text joins the symbol and the market price with no space; for
        // example, "¥" and "20" give "¥20".
        viewHolder.mBinding.huaxian.setText(mEntity.getSymbol_price()+mEntity.getMarket_price());

        viewHolder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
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
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<MallYoulikeProductItemBinding> {

        ProductEntity mEntity;


        public ViewHolder(MallYoulikeProductItemBinding binding,int kuan) {
            super(binding);
            // The width is applied only when the layout has the huaxian view. The cast requires
            // the logo's parent to give it LinearLayout parameters.
            if (binding.huaxian != null) {
                binding.huaxian.getPaint().setAntiAlias(true);
                binding.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.productLogo.getLayoutParams();
                linearParams.width =kuan;
                binding.productLogo.setLayoutParams(linearParams);
            }
        }
    }
}
