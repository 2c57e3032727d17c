/*
 * Binds ProductEntity rows into grid cells, following the same recycle, price, visibility and
 * click flow as the list adapter. Its ViewHolder applies the strike-through paint when the cell is
 * created and sizes the image to a square half the display width, so the Context passed to the
 * constructor must be an Activity. For sell type 100, the name gets a coloured prefix built from a
 * string resource. The store click handler writes to the shared intent field.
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
import com.shop.app.databinding.IntegralGridItemBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapters extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount returns 0 before bindData. bindData replaces this reference without
     * copying.
     */
    private List<ProductEntity> list = new ArrayList<>();

    public IntegralAdapters(Context _context) {
        this.context = _context;
    }

    public void bindData(List<ProductEntity> _list) {
        list = _list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Written only by the store click handler.
     */
    private Intent intent;
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View rootView = view;
        IntegralAdapters.ViewHolder holder;
        // With no view to recycle, a binding is inflated and its holder is tagged on the root for
        // later reuse.
        if (rootView == null) {
            holder = new IntegralAdapters.ViewHolder(IntegralGridItemBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false));
            rootView = holder.mBinding.getRoot();
            rootView.setTag(holder);
        } else {
            holder = (IntegralAdapters.ViewHolder) view.getTag();
        }
        final ProductEntity mEntity = list.get(i);
        holder.mBinding.priceUnit.setText(mEntity.getSymbol_price());
        // The rules match the list adapter, except that the combined score text uses a fixed "¥ "
        // instead of symbol_price. For example, score "500" and sell price "9.9" give "500 + ¥
        // 9.9".
        if (mEntity.getSell_type() == 2) {
            holder.mBinding.productPrice.setText(mEntity.getScore());
            holder.mBinding.priceUnit.setText(context.getString(R.string.mall_sorce)+": ");
            if(Double.parseDouble(mEntity.getSell_price())>0){
                holder.mBinding.productPrice.setText(mEntity.getScore()+" + ¥ "+mEntity.getSell_price());
            }
            holder.mBinding.huaxian.setText("");
        } else if(mEntity.getSell_type() == 3) {
            holder.mBinding.productPrice.setText(mEntity.getSell_price());
            holder.mBinding.huaxian.setText("");
        }else {
            // A non-numeric or null market price makes parseDouble throw here.
            if(Double.parseDouble(mEntity.getMarket_price())>0){
                holder.mBinding.huaxian.setText(mEntity.getSymbol_price()+mEntity.getMarket_price());
            }else{
                holder.mBinding.huaxian.setText("");
            }

            holder.mBinding.productPrice.setText(mEntity.getSell_price());
        }

        // This runs after the price branch, so category 0 hides huaxian even when a market price
        // was set. Both branches set visibility because cells are recycled.
        if(mEntity.getCategory_id()==0){
            holder.mBinding.productLable.setVisibility(View.VISIBLE);
            // The struck-through price is hidden for category 0 and shown again when this row is
            // recycled for another category.
            holder.mBinding.huaxian.setVisibility(View.GONE);
            GlideUtil.showImg(context, R.mipmap.eve_product_type,holder.mBinding.productLable);
        }else{
            holder.mBinding.productLable.setVisibility(View.INVISIBLE);
            holder.mBinding.huaxian.setVisibility(View.VISIBLE);
        }
        GlideUtil.showImg(context, mEntity.getImage_thumb(), holder.mBinding.productImg);
        holder.mBinding.productName.setText(mEntity.getProduct_name());
        holder.mBinding.productName.setText(mEntity.getProduct_name());
        holder.mBinding.productFreight.setText(context.getString(R.string.mall_91) + ":  " + mEntity.getSell_num());
        // This replaces the plain name set above.
        if (mEntity.getSell_type() == 100) {
            // colour the leading wholesale label of the name
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(0xFF2484CF);
            SpannableStringBuilder builder=new SpannableStringBuilder(context.getString(R.string.pifa)+""+mEntity.getProduct_name());
            // With the fixed end index 4, setSpan throws if the combined text is shorter than four
            // characters, and only the first four characters are coloured.
            builder.setSpan(foregroundColorSpan,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mBinding.productName.setText(builder);
        }
        holder.mBinding.productCollection.setText(mEntity.getLook_num() + context.getString(R.string.mall_95like));
        holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or "second" goes to the native detail screen; any other active value goes
                // to the web detail page.
                if (TextUtils.isEmpty(mEntity.getActive()) || "second".equals(mEntity.getActive())) {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                } else {
                    Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/"
                            + mEntity.getProduct_id(), mEntity.getProduct_name(), null);
                }
            }
        });
        holder.mBinding.productShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, StoreDetails.class);
                // The product's user id is sent as the shopId extra.
                intent.putExtra("shopId", mEntity.getUser_id());
                context.startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * This is an inner class so it can read the adapter's context.
     */
    class ViewHolder extends BaseViewHolderList<IntegralGridItemBinding> {
        ViewHolder(IntegralGridItemBinding binding) {
            super(binding);
            // The strike-through is set once per created cell, and recycled cells keep it.
            Paint paint = mBinding.huaxian.getPaint();
            paint.setAntiAlias(true);
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The cast throws ClassCastException for a non-Activity context. For example, a 1080
            // px display with dip2px returning 15 gives (1080 - 15) / 2 = 532 px after integer
            // division.
            int imgH = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(context, 5);
            imgH = imgH / 2;
            // Equal width and height make the image square, and CENTER_CROP fills it without
            // distortion.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgH, imgH);
            mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg.setLayoutParams(layoutParams);
        }
    }
}
