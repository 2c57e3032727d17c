/*
 * Shows brand logos in cells that are each a quarter of the window wide, and opens the commodity
 * list for a brand when its logo is tapped. The caller hands in the items with bind.
 * onBindViewHolder loads each item's image with Glide and attaches a click listener that reads the
 * brand id from that item. Each ViewHolder sizes its cell once, when it is created.
 */
package com.shop.app.base.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.databinding.ItemBrandMainBinding;
import com.shop.app.mall.CommodityList;

import common.app.base.base.BaseViewHolder;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandMainAdapter extends RecyclerView.Adapter<BrandMainAdapter.ViewHolder> {

    private List<MallBean.SubBrandsBean> mData = new ArrayList<>();
    /**
     * Used to start activities. ViewHolder reads the window size through BaseViewHolder's own
     * mActivity, not this field.
     */
    private Context mActivity;

    public BrandMainAdapter(Context context) {
        mActivity = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller refreshes
     * the adapter afterwards. data must not be null, because getItemCount calls size() on it.
     */
    public void bind(List<MallBean.SubBrandsBean> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBrandMainBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MallBean.SubBrandsBean mall = mData.get(position);
        holder.mEntity = mall;
        GlideUtil.showImg(mActivity, mall.getImage(), holder.mBinding.brandLogo);
        holder.mBinding.brandLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CommodityList.class);
                intent.putExtra("fromActivity", "brand");
                // Appending "" turns the id into a String extra, whatever its type.
                intent.putExtra("brand_id", mall.getBrand_id() + "");
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends BaseViewHolder<ItemBrandMainBinding> {
        MallBean.SubBrandsBean mEntity;

        public ViewHolder(ItemBrandMainBinding binding) {
            super(binding);
            WindowManager wm = mActivity.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mBinding.brandLin.getLayoutParams();
            // A quarter of the window width, so four cells span the screen. For example, a 1080 px
            // wide display gives 270 px per cell. The height is a fixed 50 dp converted to pixels.
            lp.width = width / 4;
            lp.height = AllUtils.dp2px(mActivity, 50);
            mBinding.brandLin.setLayoutParams(lp);

        }
    }
}
