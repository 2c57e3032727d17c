/*
 * Shows a two-column product grid in which each list row carries up to two ProductEntity cards,
 * taken from getYouLikeList and getYouLikeList1 of one MallDataListBean. getView fills the left
 * card and then the right card with the same steps: image, name, prices, view count, label, and
 * click targets. A missing entity hides its card with INVISIBLE, so the row keeps its width. A
 * card click opens either a web product page or the native CommodityDetails screen, and the shop
 * area opens StoreDetails. The ViewHolder sizes both images once per inflated row from the screen
 * width, so the adapter's Context must be an Activity.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shop.app.R;
import com.shop.app.databinding.ShoppinggridviewitemBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.MallDataListBean;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class ShoppingGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<MallDataListBean> mData;
    /**
     * Shared by both shop click listeners of every row; each click overwrites it before starting
     * StoreDetails.
     */
    private Intent intent;

    public ShoppingGridViewAdapter(Context mContext, List<MallDataListBean> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // View binding inflates the row, and the holder keeps the binding. Recycled rows
            // therefore skip both inflation and the image sizing done in the holder constructor.
            holder = new ViewHolder(ShoppinggridviewitemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Left card of the row; a null entity means the row has no left product.
        final ProductEntity mEntity = mData.get(position).getYouLikeList();
        if (mEntity != null) {
            holder.mBinding.chanpin.setVisibility(View.VISIBLE);
            GlideUtil.showImg(mContext, mEntity.getImage_thumb(), holder.mBinding.productImg);

            //设置产品名字
            holder.mBinding.productName.setText(mEntity.getProduct_name());
            // For sell_type 100 the name is prefixed with the R.string.pifa text, and the first
            // four characters of the combined text, where that prefix starts, are colored
            // 0xff2484cf. This replaces the plain name set just above.
            if (mEntity.getSell_type() == 100) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff2484cf);
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.pifa) + mEntity.getProduct_name());
                builder.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mBinding.productName.setText(builder);
            }

            //原价和现价
            holder.mBinding.huaxian.setText(mEntity.getMarket_price());
            // Appending an empty string turns the sell price into text, whatever its type.
            holder.mBinding.productPrice.setText(mEntity.getSell_price() + "");
            //文字浏览量
            holder.mBinding.productCollection.setText(mEntity.getLook_num() + mContext.getString(R.string.mall_95like));

            //跳转到商品详情
            holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty active value other than "second" opens the product page in the
                    // web activity, titled with the product name. An empty or null value, or
                    // "second", opens CommodityDetails with the productId extra.
                    if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {
                        Web.startWebActivity(mContext, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(), null);
                    } else {
                        Intent intent = new Intent(mContext, CommodityDetails.class);
                        intent.putExtra("productId", mEntity.getProduct_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            //跳转到商店详情
            holder.mBinding.productShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, StoreDetails.class);
                    // The user id is sent as a String extra under "shopId".
                    intent.putExtra("shopId", mEntity.getUser_id() + "");
                    mContext.startActivity(intent);
                }
            });

            //当前单位
            holder.mBinding.priceUnit.setText(mEntity.getSymbol_price());
            // Category 0 shows the product label image and any other category hides it. Both
            // branches run, so a recycled row never keeps a previous label.
            if (mEntity.getCategory_id() == 0) {
                holder.mBinding.productLable.setVisibility(View.VISIBLE);
                GlideUtil.showImg(mContext, R.mipmap.eve_product_type, holder.mBinding.productLable);
            } else {
                holder.mBinding.productLable.setVisibility(View.INVISIBLE);
            }

            // With sell_type 3 the struck-through market price is hidden but still keeps its
            // space.
            if (mEntity.getSell_type() == 3) {
                holder.mBinding.huaxian.setVisibility(View.INVISIBLE);
            } else {
                holder.mBinding.huaxian.setVisibility(View.VISIBLE);
            }


        } else {
            // INVISIBLE rather than GONE keeps the card's space, so the other card stays in its
            // own column.
            holder.mBinding.chanpin.setVisibility(View.INVISIBLE);

        }

        // Right card, filled with the same steps as the left card but using the views whose names
        // end in 1.
        final ProductEntity mEntity1 = mData.get(position).getYouLikeList1();
        if (mEntity1 != null) {
            holder.mBinding.chanpin1.setVisibility(View.VISIBLE);
            GlideUtil.showImg(mContext, mEntity1.getImage_thumb(), holder.mBinding.productImg1);
            //设置产品名字
            holder.mBinding.productName1.setText(mEntity1.getProduct_name());
            if (mEntity1.getSell_type() == 100) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff2484cf);
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.pifa) + mEntity1.getProduct_name());
                builder.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mBinding.productName1.setText(builder);
            }

            //原价和现价
            holder.mBinding.huaxian1.setText(mEntity1.getMarket_price());
            holder.mBinding.productPrice1.setText(mEntity1.getSell_price() + "");
            //文字浏览量
            holder.mBinding.productCollection1.setText(mEntity1.getLook_num() + mContext.getString(R.string.mall_95like));
            //跳转到商品详情
            holder.mBinding.chanpin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mEntity1.getActive()) && !"second".equals(mEntity1.getActive())) {
                        Web.startWebActivity(mContext, "https://shop.example/wap/#/product/detail/" + mEntity1.getProduct_id(), mEntity1.getProduct_name(), null);
                    } else {
                        Intent intent = new Intent(mContext, CommodityDetails.class);
                        intent.putExtra("productId", mEntity1.getProduct_id());
                        mContext.startActivity(intent);
                    }

                }
            });
            //跳转到商店详情
            holder.mBinding.productShop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mContext, StoreDetails.class);
                    intent.putExtra("shopId", mEntity1.getUser_id() + "");
                    mContext.startActivity(intent);
                }
            });
            //当前单位
            holder.mBinding.priceUnit1.setText(mEntity1.getSymbol_price());
            if (mEntity1.getCategory_id() == 0) {
                holder.mBinding.productLable1.setVisibility(View.VISIBLE);
                GlideUtil.showImg(mContext, R.mipmap.eve_product_type, holder.mBinding.productLable1);
            } else {
                holder.mBinding.productLable1.setVisibility(View.INVISIBLE);
            }


            if (mEntity1.getSell_type() == 3) {
                holder.mBinding.huaxian1.setVisibility(View.INVISIBLE);
            } else {
                holder.mBinding.huaxian1.setVisibility(View.VISIBLE);
            }

        } else {

            // Hides the right card while keeping its space, for example when the row carries only
            // one product.
            holder.mBinding.chanpin1.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holder for one inflated row; the setup in its constructor runs once per row view, not on
     * every bind.
     */
    class ViewHolder extends BaseViewHolderList<ShoppinggridviewitemBinding> {
        @SuppressWarnings("deprecation")
        ViewHolder(ShoppinggridviewitemBinding binding) {
            super(binding);
            // Both market price views are set up once here to draw with a line through the text.
            mBinding.huaxian.getPaint().setAntiAlias(true);//抗锯齿
            mBinding.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            mBinding.huaxian1.getPaint().setAntiAlias(true);//抗锯齿
            mBinding.huaxian1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

            //图片布局

            int textWidth = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px((mContext), 5)) / 2;
            // The image height is half of the display width minus 5dp, and the width matches the
            // parent. For example, a 1080 px display with 5dp = 15 px gives (1080 - 15) / 2 = 532
            // px after integer division. The cast above requires an Activity context.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, textWidth);
            // One LayoutParams object is shared by both images, so they always get the same
            // height.
            mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg.setLayoutParams(params);
            mBinding.productImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg1.setLayoutParams(params);

        }
    }

}
