/*
 * Shows a list of video entries, each with a cover image and nickname loaded from the list given
 * at construction. Every row's play button shows a toast string and does not start playback. The
 * list is used by reference, so the owner must call a notify method after changing it.
 */
package com.shop.app.base.fragment.mall.adapter.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.databinding.FdVideosItemBinding;

import common.app.base.base.BaseViewHolder;
import common.app.mall.util.ToastUtil;
import common.app.utils.GlideUtil;

import java.util.List;

public class VideosRecyleViewAdapter extends RecyclerView.Adapter<VideosRecyleViewAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<HotActiveVideoBean.VideosBean.ListBeanXX> mProducts;

    public VideosRecyleViewAdapter(Context context, List<HotActiveVideoBean.VideosBean.ListBeanXX> list) {
        mContext = context;
        mProducts = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored mLayoutInflater, so the
        // binding follows the RecyclerView's theme.
        return new ViewHolder(FdVideosItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mProducts directly, so it must stay within getItemCount.
        HotActiveVideoBean.VideosBean.ListBeanXX item = mProducts.get(position);
        GlideUtil.showImg(mContext, item.getVideo_image(), holder.mBinding.videoImg);
        holder.mBinding.videoName.setText(item.getNickname());
        // The listener is reassigned on each bind, so a recycled row never keeps an older item's
        // handler.
        holder.mBinding.playBtn.setOnClickListener(view -> {
            ToastUtil.showToast(mContext.getString(R.string.shop_string_25));
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so that list must not be null.
        return mProducts.size();
    }

    static class ViewHolder extends BaseViewHolder<FdVideosItemBinding> {
        public ViewHolder(@NonNull FdVideosItemBinding binding) {
            super(binding);
        }
    }
}
