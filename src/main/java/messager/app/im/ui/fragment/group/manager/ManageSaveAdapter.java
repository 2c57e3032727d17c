/*
 * Lays out the group manager grid with one cell per manager. In normal mode an add tile and a
 * delete tile follow the managers, or only an add tile when there are none. In delete mode the
 * extra tiles vanish and each cell shows its delete badge. Item count and binding both depend on
 * isDel and the list size, so setDel must be followed by a data change notice before the grid
 * matches. Taps go to the OnItemClickListener method that matches the kind of cell hit.
 */
package messager.app.im.ui.fragment.group.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class ManageSaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Friends> mFriendsSelected;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Read on every bind and count. With no managers it has no effect, since both methods fall
     * back to the single add tile.
     */
    private boolean isDel = false;

    public  void setDel(boolean del) {
        isDel = del;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * One callback per cell kind: a manager in delete mode, the delete tile, the add tile, and a
     * manager in normal mode. The delete tile always reports isDel as true.
     */
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position, Friends friends);
        void onItemClickDel(android.view.View view, int position, boolean isDel);

        void onItemClickAdd(android.view.View view, int position);

        void onItemClickDetial(android.view.View view, int position, Friends friends);

    }

    public ManageSaveAdapter(Context context, List<Friends> friendsSelected) {
        mFriendsSelected = friendsSelected;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_member_ico, parent, false);
        return new IcoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IcoViewHolder ico = (IcoViewHolder) holder;
        // In delete mode with friends, every position maps to a friend.
        if(isDel && mFriendsSelected != null && mFriendsSelected.size() != 0) {//如果是删除
            ico.iv_del.setVisibility(android.view.View.VISIBLE);
            final Friends friends = mFriendsSelected.get(position);
            ShowImageUtils.loadAvatar(mContext, friends.avatar, ico.mIco);
            ico.tv_name.setText(friends.nickName);
            if(mOnItemClickListener != null) {
                ico.mIco.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(v, position, friends);
                });
            }
        }else{
            ico.iv_del.setVisibility(android.view.View.GONE);
            // The last position is the delete tile when managers exist; otherwise it is the only
            // cell, an add tile. With 3 managers there are 5 items and position 4 is delete.
            if (position == getItemCount() - 1) {
                if (mFriendsSelected != null && mFriendsSelected.size() != 0) {//删除
                    ico.mIco.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_group_del));
                    ico.mIco.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickDel(v, position, true);
                        }
                    });
                } else {
                    ico.mIco.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_group_add));
                    ico.mIco.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickAdd(v, position);
                        }
                    });
                }
                ico.tv_name.setText("");
            } else if (position == getItemCount() - 2) {//加号
                ico.mIco.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chat_group_add));
                ico.mIco.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickAdd(v, position);
                    }
                });
                ico.tv_name.setText("");
            } else {//原始数据加载
                final Friends friends = mFriendsSelected.get(position);
                ShowImageUtils.loadAvatar(mContext, friends.avatar, ico.mIco);
                ico.tv_name.setText(friends.nickName);
                ico.mIco.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickDetial(v, position, friends);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 1, the add tile. Delete mode gives exactly the list size.
        // Otherwise two extra tiles follow the managers, so 4 managers give 6.
        if (mFriendsSelected == null || mFriendsSelected.size() == 0) {
            return 1;
        }else if(mFriendsSelected.size() > 0 && isDel){
            return mFriendsSelected.size();
        }
        return mFriendsSelected.size() + 2;
    }

    public static class IcoViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIco;
        public TextView tv_name;
        public ImageView iv_del;

        public IcoViewHolder(View v) {
            super(v);
            // Looks up the avatar, name and delete badge views from the select_member_ico layout
            // once per holder.
            mIco = v.findViewById(R.id.select_member_ico_item);
            tv_name = v.findViewById(R.id.tv_name);
            iv_del = v.findViewById(R.id.iv_del);

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
