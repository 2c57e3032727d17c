/*
 * Turns a list of ProductEntity rows into list rows for an AdapterView, reusing each row's binding
 * through a ViewHolder kept in the row's tag. bindData swaps in the list that getCount, getItem
 * and getView read, and does not itself refresh the view. getView chooses the price text by sell
 * type, sets the label and the struck-through price by category, loads images through GlideUtil,
 * and attaches two click handlers. One handler opens the product (a native screen or a web page)
 * and the other opens the seller's store. The store handler writes to the shared intent field.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.IntegralListItemBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before bindData. bindData keeps the caller's list itself
     * rather than a copy, and passing null makes getCount throw.
     */
    private List<ProductEntity> list;
    private Context context;
    /**
     * Only the store click handler writes this field, so it holds the last store Intent that was
     * started.
     */
    private Intent intent;

    public IntegralAdapter(Context _context) {
        list = new ArrayList<>();
        context = _context;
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
        // The position doubles as the id, so ids do not follow items when bindData changes the
        // list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View rootView = view;
        IntegralAdapter.ViewHolder holder;
        if (rootView == null) {
            LayoutInflater.from(context).inflate(R.layout.integral_list_item, viewGroup, false);
            holder = new IntegralAdapter.ViewHolder(IntegralListItemBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false));
            rootView = holder.mBinding.getRoot();
            // The holder is stored in the tag so that a recycled row gets its binding back through
            // getTag instead of inflating again.
            rootView.setTag(holder);
        } else {
            holder = (IntegralAdapter.ViewHolder) view.getTag();
        }
        // Listeners are replaced on every bind, so a recycled row captures only the entity it
        // currently shows.
        final ProductEntity mEntity = list.get(i);
        String symbol_price = mEntity.getSymbol_price();
        holder.mBinding.priceUnit.setText(symbol_price);
        // Rows are recycled, so both branches set the visibility of the label and of huaxian.
        if (mEntity.getCategory_id() == 0) {
            holder.mBinding.productLable.setVisibility(View.VISIBLE);
            // The struck-through price is hidden here and made visible again in the else branch.
            holder.mBinding.huaxian.setVisibility(View.GONE);
            GlideUtil.showImg(context, R.mipmap.eve_product_type,holder.mBinding.productLable);
        } else {
            holder.mBinding.productLable.setVisibility(View.INVISIBLE);
            holder.mBinding.huaxian.setVisibility(View.VISIBLE);
            holder.mBinding.productLook.setText(mEntity.getLook_num() + context.getString(R.string.mall_95like));
        }
        // Sell type 2 shows the score with a score label. If the sell price is above 0, the price
        // is appended; for example, score "500", symbol "¥" and sell price "9.9" give "500 +
        // ¥9.9". Type 3 shows only the sell price. parseDouble throws on a null or non-numeric
        // price.
        if (mEntity.getSell_type() == 2) {
            holder.mBinding.productPrice.setText(mEntity.getScore());
            holder.mBinding.priceUnit.setText(context.getString(R.string.mall_sorce) + ": ");
            if (Double.parseDouble(mEntity.getSell_price()) > 0) {
                holder.mBinding.productPrice.setText(mEntity.getScore() + " + " + symbol_price + mEntity.getSell_price());
            }
            holder.mBinding.huaxian.setText("");
        } else if (mEntity.getSell_type() == 3) {
            holder.mBinding.huaxian.setText("");
            holder.mBinding.productPrice.setText(mEntity.getSell_price());
        } else {
            // A market price of "0" leaves the struck-through text empty, so "¥0" is never shown.
            if (Double.parseDouble(mEntity.getMarket_price()) > 0) {
                holder.mBinding.huaxian.setText(symbol_price + mEntity.getMarket_price());
            } else {
                holder.mBinding.huaxian.setText("");
            }
            holder.mBinding.productPrice.setText(mEntity.getSell_price());
        }
        GlideUtil.showImg(context, mEntity.getImage_thumb(), holder.mBinding.productImg);
        // Sell type 100 takes the default price branch above and, in addition, shows productType.
        // The else branch hides productType again on recycled rows.
        if (mEntity.getSell_type() == 100) {
            holder.mBinding.productType.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.productType.setVisibility(View.GONE);
        }
        holder.mBinding.productName.setText(mEntity.getProduct_name());
        holder.mBinding.productLook.setText(mEntity.getLook_num() + context.getString(R.string.mall_95like));
        holder.mBinding.productFreight.setText(context.getString(R.string.mall_91) + ":  " + mEntity.getSell_num());
        // This runs on every bind, on the paint of the reused huaxian view.
        Paint paint = holder.mBinding.huaxian.getPaint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or "second" active value opens CommodityDetails with the productId
                // extra. Any other value opens the product's web detail page, titled with the
                // product name.
                if (TextUtils.isEmpty(mEntity.getActive()) || "second".equals(mEntity.getActive())) {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                } else {
                    Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(), null);
                }
            }
        });
        holder.mBinding.productGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, StoreDetails.class);
                // The product's user id is passed as the store id.
                intent.putExtra("shopId", mEntity.getUser_id());
                context.startActivity(intent);
            }
        });
        return rootView;
    }


    /**
     * Adds nothing to the base holder, which exposes the binding as mBinding.
     */
    class ViewHolder extends BaseViewHolderList<IntegralListItemBinding> {
        ViewHolder(IntegralListItemBinding binding) {
            super(binding);
        }
    }


}
