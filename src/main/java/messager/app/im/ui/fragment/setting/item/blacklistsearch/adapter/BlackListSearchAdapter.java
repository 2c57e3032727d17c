/*
 * Backs a ListView with a plain list of BlackUser search results, each row showing the user's
 * avatar and nickname. setBlackUsers replaces the whole list and refreshes. Rows come from a
 * data-binding layout and are recycled through a ViewHolder kept in each row's tag.
 */
package messager.app.im.ui.fragment.setting.item.blacklistsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.base.base.BaseViewHolderList;
import common.app.im.model.entity.BlackUser;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.databinding.SearchListItemBinding;

public class BlackListSearchAdapter extends BaseAdapter {
    private Context          mContext;
    private LayoutInflater   mLayoutInflater;
    private List<BlackUser> mBlackUsers;

    /**
     * Keeps the given list reference; passing null empties the display because getCount then
     * returns 0.
     */
    public void setBlackUsers(List<BlackUser> blackUsers) {
        this.mBlackUsers = blackUsers;
        notifyDataSetChanged();
    }

    public BlackListSearchAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override

    public int getCount() {
        return mBlackUsers == null ? 0 : mBlackUsers.size();
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list and a position below getCount.
        return mBlackUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row inflates the binding and stores its holder as the tag; a recycled convertView
        // gets the holder back from that tag, so both paths rebind avatar and name below.
        if (convertView == null) {
            holder = new ViewHolder(SearchListItemBinding.inflate(mLayoutInflater, parent, false));
            view = holder.mBinding.getRoot();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = ((ViewHolder) view.getTag());
        }
        BlackUser blackUser = mBlackUsers.get(position);

        ShowImageUtils.loadAvatar(mContext, blackUser.avatar,
                holder.mBinding.rivSearchListItemIco);
        holder.mBinding.tvSearchListItemName.setText(blackUser.getNickName());
        return view;
    }

    static class ViewHolder extends BaseViewHolderList<SearchListItemBinding> {

        ViewHolder(SearchListItemBinding binding) {
            super(binding);
        }
    }
}
