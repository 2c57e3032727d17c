/*
 * Binds active products to RecyclerView rows, each showing an image, a price prefixed with the
 * yuan sign, a name and a progress bar. Tapping the image opens the product's crowdfund detail
 * page in the Web activity, with the product id, its type and a device value in the query. device
 * is shared by all rows and stays "app" until a tap finds a non-empty access token, after which
 * that token is kept.
 */
package com.shop.app.base.fragment.mall.adapter.crowd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.databinding.ActiveProductsItemBinding;

import common.app.AppApplication;
import common.app.base.base.BaseViewHolder;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.List;

public class ActiveScoreRecyleViewAdapter extends RecyclerView.Adapter<ActiveScoreRecyleViewAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String device = "app";

    private List<HotActiveVideoBean.ActivesBean.ListBeanX> mProducts;

    public ActiveScoreRecyleViewAdapter(Context context, List<HotActiveVideoBean.ActivesBean.ListBeanX> data) {
        mContext = context;
        mProducts = data;
        // The inflater is created once here and reused for every row.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ActiveScoreRecyleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, since RecyclerView adds the row itself.
        ActiveProductsItemBinding binding = ActiveProductsItemBinding.inflate(mLayoutInflater, parent, false);
        return new ActiveScoreRecyleViewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActiveScoreRecyleViewAdapter.ViewHolder holder, int position) {
        HotActiveVideoBean.ActivesBean.ListBeanX product = mProducts.get(position);
        GlideUtil.showImg(mContext, product.getImage(), holder.mBinding.img);
        holder.mBinding.price.setText("¥" + product.getSell_price());
        holder.mBinding.name.setText(product.getProduct_name());
        holder.mBinding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // product is captured at bind time, so each listener opens the item it was bound
                // with, even after the row is recycled and rebound.
                if (product != null) {
                    Account account = AppApplication.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                        device = account.getAccessToken();
                    }
                    Intent intent = new Intent(mContext, Web.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", mContext.getString(R.string.shop_string_23));
                    // For example, product id 12 of type 2 with no token gives a path ending in
                    // detail/12?type=2&device=app.
                    intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#/crowdfund/detail/" + product.getProduct_id() + "?type=" + product.getType() + "&device=" + device);
                    mContext.startActivity(intent);

                }

            }
        });
        // getProgress is scaled by 100 before it is set on the bar, so 1 becomes 100 and 0 stays
        // 0.
        int progress = product.getProgress() * 100;
        holder.mBinding.activeProgress.setProgress(progress);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public class ViewHolder extends BaseViewHolder<ActiveProductsItemBinding> {
        public ViewHolder(ActiveProductsItemBinding binding) {
            super(binding);
        }
    }
}
