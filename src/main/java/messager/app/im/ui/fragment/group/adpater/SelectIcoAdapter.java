/*
 * Shows the avatars of the currently selected friends in a RecyclerView, one round image per list
 * entry, and reports avatar taps with the view, position and friend. The list is held by
 * reference, so the owner changes it and then notifies the adapter to refresh.
 */
package messager.app.im.ui.fragment.group.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class SelectIcoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller; null gives an empty adapter.
     */
    private List<Friends> mFriendsSelected;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Attached only to rows bound after it is set; rows bound while it is null get no click
     * handler until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectIcoAdapter(Context mContext, List<Friends> mFriendsSelected) {
        this.mFriendsSelected = mFriendsSelected;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_member_ico, parent, false);
        return new IcoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IcoViewHolder viewHolder = (IcoViewHolder) holder;
        Friends friends = mFriendsSelected.get(position);
        ShowImageUtils.loadAvatar(mContext, friends.avatar, viewHolder.mIco);
        if (mOnItemClickListener != null) {
            // Position and friend are captured at bind time, so if the list shifts without a
            // rebind the callback reports the earlier values.
            viewHolder.mIco.setOnClickListener((v) -> {
               mOnItemClickListener.onItemClick(v,position,friends);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFriendsSelected != null ? mFriendsSelected.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class IcoViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIco;

        public IcoViewHolder(View itemView) {
            super(itemView);
            mIco = (RoundImageView) itemView.findViewById(R.id.select_member_ico_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Friends friends);
    }
}
