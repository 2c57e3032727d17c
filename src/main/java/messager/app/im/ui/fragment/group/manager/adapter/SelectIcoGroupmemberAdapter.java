/*
 * Shows the currently selected group members as round avatars with nicknames. It reads straight
 * from the list passed in, so the rows follow changes to that list once the adapter is notified.
 * Each bind attaches a click handler to the avatar that reports the view, position and member to
 * the listener, provided one was set before that bind.
 */
package messager.app.im.ui.fragment.group.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class SelectIcoGroupmemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GroupMember> mFriendsSelected;
    private OnItemClickListener mOnItemClickListener;
    public SelectIcoGroupmemberAdapter(Context context, List<GroupMember> selectedfrindes) {
        this.mFriendsSelected = selectedfrindes;
        this.mContext = context;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    public static class IcoViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIco;
        public TextView name;
        public IcoViewHolder(View itemView) {
            super(itemView);
            mIco = itemView.findViewById(R.id.select_member_ico_item);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same avatar layout, whatever the view type.
        return new IcoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_member_ico, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder as IcoViewHolder, so this cast holds.
        IcoViewHolder mIcoViewHolder = (IcoViewHolder) holder;
        GroupMember mGroupMember = mFriendsSelected.get(position);
        ShowImageUtils.loadAvatar(mContext, mGroupMember.avatar, mIcoViewHolder.mIco);
        mIcoViewHolder.name.setText(mGroupMember.nickName);
        // A listener set after a row was bound reaches that row only once it is bound again.
        if (mOnItemClickListener != null) {
            // The position and member are the ones from this bind, captured in the lambda rather
            // than read again at click time.
            mIcoViewHolder.mIco.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position, mGroupMember));
        }
    }
    @Override
    public int getItemCount() {
        // A null selection list gives zero items.
        return mFriendsSelected != null ? mFriendsSelected.size() : 0;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position, GroupMember member);
    }
}
