/*
 * Adapter for the followed-contacts list: position 0 is a search header, positions 1 through n
 * show the n contacts, and position n+1 is a footer with the contact count; with no contacts only
 * the header row exists. A contact row shows a letter heading when its letter differs from the row
 * above, and needDecoration reports whether two rows belong to the same letter group. Clicks go to
 * one listener, which receives the bind-time position and the friend, or null for the header.
 */
package messager.app.im.ui.fragment.contact.item.focus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.RVNeedDec;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.ArrayList;

import messager.app.R;

public class NewFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {
    private static final String TAG = "ContactAdapter";
    /**
     * Stored on a contact row's tag to record whether its letter heading is visible.
     */
    public static final int SHOW_HEADER_VIEW = 0x001;
    public static final int DISMISS_HEADER_VIEW = 0x002;

    /*-------------------------Header头的类型和点击事件---------------------------------*/

    public int TYPE_NORMAL = 2;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public static final int TYPE_SEARCHHEADER = 0;
    public int TYPE_BUTTOM = 3;
    private ArrayList<Friends> mList;


    /**
     * Keeps the caller's list, so changes others make to it appear after a notify.
     */
    public NewFocusAdapter(ArrayList<Friends> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;

    }

    /**
     * Must be set before any row is clicked; every click handler calls it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Friends data, View view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*-------------------------实例化Mheader---------------------------------*/
        if (viewType == TYPE_SEARCHHEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search, parent, false);
            return new SearchViewHolder(view);
        } else if (dataEmpty() && viewType == TYPE_BUTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_buttom_count, parent, false);
            return new ButtomViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_friends, parent, false);
        return new ContactViewHolder(view);
    }

    /**
     * True when the list is non-null and holds at least one contact.
     */
    public boolean dataEmpty() {
        return mList != null && !mList.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        /*-------------------------Mheader类型---------------------------------*/
        //根据在数据源中的位置判断条目的类型
        if (position == 0) {
            return TYPE_SEARCHHEADER;

        } else if (dataEmpty() && position == getItemCount() - 1) {
            return TYPE_BUTTOM;

        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public boolean needDecoration(int position) {
        // The footer and header never get dividers. For contacts [A1, A2, B1]: position 1 compares
        // A1 with A2 and returns true, position 2 compares A2 with B1 and returns false, and
        // position 3, the last contact, returns true.
        if (position == getItemCount() - 1) {
            return false;
        }
        if (position == 0) {
            return false;
        }
        Friends friends = mList.get(position - 1);
        if (position >= getItemCount() - 2) {
            return true;
        }
        return TextUtils.equals(friends.firstPinyin, mList.get(position).firstPinyin);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, int position) {
        if (position == 0) {
            /*-------------------------加载mheader中的view---------------------------------*/
            SearchViewHolder holder = (SearchViewHolder) _holder;
            holder.mTextView.setText(R.string.search_focus);
            // position is captured at bind time, and the header passes a null friend.
            holder.mTextView.setOnClickListener(v -> onItemClickListener.onItemClick(position, null, v));
        } else if (position == getItemCount() - 1) {
            ButtomViewHolder holder = (ButtomViewHolder) _holder;
            // Fills the count placeholder in the string with the number of contacts.
            holder.mLocalContact.setText(String.format(mContext.getString(R.string.focus_contact_count), String.valueOf(mList.size())));
        } else {
            ContactViewHolder holder = (ContactViewHolder) _holder;
            if (this.mList != null && this.mList.size() > 0) {
                // Row positions are offset by the header, so position 1 shows the first contact.
                Friends friends = this.mList.get(position - 1);
                holder.tvHeader.setText(friends.firstPinyin);
                if (!TextUtils.isEmpty(friends.remarkName)) {
                    holder.tvName.setText(friends.remarkName);
                } else {
                    holder.tvName.setText(friends.nickName);
                }

                int section = position - 1;
                if (section == 0) {
                    holder.tvHeader.setText(friends.firstPinyin);
                    setTopHeader(holder, friends);
                } else {
                    // mList.get(position - 2) is the contact on the row above; the heading shows
                    // only where the letter changes.
                    if (!TextUtils.equals(friends.firstPinyin, this.mList.get(position - 2).firstPinyin)) {
                        holder.tvHeader.setVisibility(View.VISIBLE);
                        holder.tvHeader.setText(friends.firstPinyin);
                        holder.itemView.setTag(SHOW_HEADER_VIEW);
                    } else {
                        holder.tvHeader.setVisibility(View.GONE);
                        holder.itemView.setTag(DISMISS_HEADER_VIEW);
                    }
                }
                /*-------------------------加载列表中的item---------------------------------*/
                holder.mParent.setOnClickListener(v -> onItemClickListener.onItemClick(position, friends, null));

                ShowImageUtils.loadAvatar(mContext, friends.avatar, holder.mIvHeader);

                holder.itemView.setContentDescription(friends.firstPinyin);
            }
        }
    }

    private void setTopHeader(ContactViewHolder holder, Friends friends) {
        // firstPinyin must hold a non-blank character, or charAt(0) throws; the heading shows only
        // for uppercase A to Z or '#'.
        char firstChar = friends.firstPinyin.trim().charAt(0);
        if (firstChar >= 'A' && firstChar <= 'Z' || firstChar == '#') {
            holder.tvHeader.setVisibility(View.VISIBLE);
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows: the search header and the count footer.
        if (mList != null && mList.size() > 0) {
            return mList.size() + 2;
        }
        /*-------------------------接口数据返回0 显示headerview item----------------*/
        return 1;
    }

    /*-------------------------Mheader加载view---------------------------------*/

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.search);

        }
    }

    public static class ButtomViewHolder extends RecyclerView.ViewHolder {

        TextView mLocalContact;

        public ButtomViewHolder(View itemView) {
            super(itemView);
            mLocalContact = itemView.findViewById(R.id.contact_buttom_count);

        }
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIvHeader;
        public RelativeLayout mParent;
        public TextView tvHeader;
        public TextView tvName;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mIvHeader = itemView.findViewById(R.id.friends_new_list_item_ico);
            tvHeader = itemView.findViewById(R.id.friends_new_header);
            tvName = itemView.findViewById(R.id.friends_new_list_item_name);
            mParent = itemView.findViewById(R.id.friends_new_parent);
        }
    }
}
