/*
 * RecyclerView version of the mall menu: it holds a NavBean list set through bind, inflates one
 * MallMenuItemBinding per holder, and on bind loads the logo, sets the name and routes taps to
 * AdClickUtil.adclick.
 */
package common.app.base.fragment.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.BaseViewHolder;
import common.app.base.fragment.mall.model.NavBean;
import common.app.databinding.MallMenuItemBinding;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MallmenuRecAdapter extends RecyclerView.Adapter<MallmenuRecAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns zero before bind is called.
     */
    private List<NavBean> mData = new ArrayList<>();
    private Context mContext;

    public MallmenuRecAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself, not a copy, and triggers no refresh on its own; a null list
     * would make getItemCount throw.
     */
    public void bind(List<NavBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(MallMenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NavBean mEntity = mData.get(position);
        GlideUtil.showImg(mContext, mEntity.getLogo(), holder.mBinding.menuLogo);
        holder.mBinding.menuName.setText(mEntity.getName());

        // The entry is captured as final, so each tap reports the item bound at that moment;
        // rebinding the holder swaps in a new listener.
        holder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickUtil.adclick(mContext, mEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<MallMenuItemBinding> {

        public ViewHolder(MallMenuItemBinding binding) {
            super(binding);
        }
    }
}
