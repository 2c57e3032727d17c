/*
 * Binds product entries to product cards, each with a square image, a name and a price line chosen
 * by the product's sell type. bindData sets the list, getView fills a new or recycled card, and
 * tapping a card opens either a web detail page or the native CommodityDetails screen. The context
 * given to the constructor must be an Activity, because each new holder reads the screen width
 * from it to size the image.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.R;
import com.shop.app.databinding.ItemLoucengListBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class LoucengAdapters extends BaseAdapter {
    private List<ProductEntity> list = new ArrayList<>();
    private Context context;
    private Intent intent;

    public LoucengAdapters(Context ct) {
        context = ct;
    }

    /**
     * Replaces the list without notifying the view; the caller has to refresh it.
     */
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder(ItemLoucengListBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = vh.mBinding.getRoot();
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ProductEntity mEntity = list.get(position);
        // sell_type 2 shows the score after the mall_sorce string and appends " + ¥ " and the sell
        // price only when that price parses above zero. sell_type 3 shows the symbol and sell
        // price with no struck price. Any other type, 100 included, shows the market price struck
        // out and the sell price, both after the price symbol. sell_price must be numeric for type
        // 2.
        if (mEntity.getSell_type() == 2) {
            vh.mBinding.productPrice.setText(context.getString(R.string.mall_sorce) + mEntity.getScore());
            if (Double.parseDouble(mEntity.getSell_price()) > 0) {
                vh.mBinding.productPrice.setText(context.getString(R.string.mall_sorce) + mEntity.getScore() + " + ¥ " + mEntity.getSell_price());
            }
            vh.mBinding.huaxian.setText("");
        } else if (mEntity.getSell_type() == 3) {
            vh.mBinding.huaxian.setText("");
            vh.mBinding.productPrice.setText(mEntity.getSymbol_price() + mEntity.getSell_price());
        } else {
            vh.mBinding.huaxian.setText(mEntity.getSymbol_price() + mEntity.getMarket_price());
            vh.mBinding.productPrice.setText(mEntity.getSymbol_price() + mEntity.getSell_price());
        }
        GlideUtil.showImg(context, mEntity.getImage_thumb(), vh.mBinding.productImg);
        vh.mBinding.productName.setText(mEntity.getProduct_name());
        vh.mBinding.productName.setText(mEntity.getProduct_name());
        // For sell_type 100, the name is prefixed with the pifa string and characters 0 to 3 of
        // the combined text are coloured, so the combined text must be at least four characters
        // long.
        if (mEntity.getSell_type() == 100) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xFF2484CF);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(context.getString(R.string.pifa) + mEntity.getProduct_name());
            ssbuilder.setSpan(span, 0, 4, 33);
            vh.mBinding.productName.setText(ssbuilder);
        }
        // A non-empty active other than "second" opens a web detail page built from the product
        // id; otherwise CommodityDetails is opened with the "productId" extra.
        vh.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {
                    String url = "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id();
                    Web.startWebActivity(context, url, mEntity.getProduct_name(),null);
                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }


    /**
     * The strike-through paint and the image size are set once per holder, so recycled cards keep
     * them across rebinds.
     */
    class ViewHolder extends BaseViewHolderList<ItemLoucengListBinding> {

        ViewHolder(ItemLoucengListBinding binding) {
            super(binding);
            mBinding.huaxian.getPaint().setAntiAlias(true);//抗锯齿
            mBinding.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            // The image is a square half the screen width less 5dp. On a screen 1080 px wide where
            // 5dp converts to 15 px, the side is (1080 - 15) / 2 = 532 with integer division.
            int intscreenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            int dpwidth = AllUtils.dip2px(context, 5);
            int width = (intscreenWidth - dpwidth) / 2;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg.setLayoutParams(lp);
        }
    }
}
