/*
 * Binds a list of NavBean entries to menu item views for an AdapterView, using a tagged view
 * holder so recycled rows skip re-inflation. Each row shows the entry's logo and name, and a tap
 * hands the entry to AdClickUtil.adclick.
 */
package common.app.base.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.NavBean;
import common.app.databinding.MallMenuItemBinding;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

public class MallMenuAdapter extends BaseMenuAdapter {

    private Context mContext;
    private Intent intent;

    public MallMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // No recycled row is available, so the binding is inflated and its root is tagged with the
        // holder, letting a later reuse recover it through getTag.
        if (convertView == null) {
            MallMenuItemBinding mBinding = MallMenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            holder = new ViewHolder(mBinding);
            view = holder.mBinding.getRoot();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        NavBean mEntity = (NavBean) mData.get(position);
        GlideUtil.showImg(mContext, mEntity.getLogo(), holder.mBinding.menuLogo);
        holder.mBinding.menuName.setText(mEntity.getName());

        // The listener is replaced on every call, so a recycled row always reports the entry now
        // at this position, not the one it showed before.
        holder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickUtil.adclick(mContext, mEntity);
            }
        });
        return view;
    }

    static class ViewHolder extends BaseViewHolderList<MallMenuItemBinding> {
        ViewHolder(MallMenuItemBinding binding) {
            super(binding);
        }

    }
}
