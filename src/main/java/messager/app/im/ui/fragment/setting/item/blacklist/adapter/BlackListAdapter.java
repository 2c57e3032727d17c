/*
 * Feeds a RecyclerView with BlackUser entries under one search row at position 0, so row p shows
 * mList.get(p - 1). The list is expected to be sorted by firstPinYin. Binding shows a letter
 * header only on the first row of each run of equal initials, and needDecoration compares each row
 * with the next one in the same way. Search-row and user-row clicks go to one OnItemClickListener,
 * told apart by which argument is null.
 */
package messager.app.im.ui.fragment.setting.item.blacklist.adapter;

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
import common.app.im.model.entity.BlackUser;
import common.app.im.utils.ShowImageUtils;

import java.util.ArrayList;

import messager.app.R;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        RVNeedDec {
    private static final String TAG = "ContactAdapter";
    private ArrayList<BlackUser> mList;
    private Context          mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Values stored as a user row's view tag to record whether that row shows its letter header.
     */
    public static final int SHOW_HEADER_VIEW = 1;
    public static final int DISMISS_HEADER_VIEW = 2;
    /**
     * Mutable view type returned for every row after the first; onCreateViewHolder treats any
     * value other than TYPE_SEARCHHEADER as a user row.
     */
    public int TYPE_NORMAL = DISMISS_HEADER_VIEW;
    public static final int TYPE_SEARCHHEADER = 0;

    public BlackListAdapter(ArrayList<BlackUser> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCHHEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search, parent, false);
            return new SearchViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_friends, parent, false);
            return new ContactViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCHHEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Compares row p's user with the user on the next row. It returns false for the search row,
     * true for the last row, and otherwise true only when both users share firstPinYin. With
     * initials A, A, B, row 1 gives true, row 2 gives false and row 3 gives true because it is the
     * last row.
     */
    @Override
    public boolean needDecoration(int position) {
        if (position == 0) {
            return false;
        }
        BlackUser user = mList.get(position - 1);
        if (position >= getItemCount() - 1) {
            return true;
        }
        return TextUtils.equals(user.firstPinYin, mList.get(position).firstPinYin);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both click handlers call the listener directly, so setOnItemClickListener must run
        // before any row is clicked; the search row passes position 0, a null user and the clicked
        // view.
        if (position == 0) {
            SearchViewHolder normalHolder = (SearchViewHolder) holder;
            normalHolder.mTextView.setText(R.string.search_focus);
            normalHolder.mTextView.setOnClickListener(v -> onItemClickListener.onItemClick(position, null, v));
        } else {
            ContactViewHolder normalHolder = (ContactViewHolder) holder;
            // With a null or empty list getItemCount is 1, so only the search row exists.
            if (null != mList && mList.size() > 0) {
                final BlackUser user = mList.get(position - 1);
                normalHolder.tvHeader.setText(user.firstPinYin);
                normalHolder.tvName.setText(user.getNickName());
                // The first user's header depends only on setTopHeader; each later user is
                // compared with the user one row above, mList.get(position - 2).
                if (position - 1 == 0) {
                    normalHolder.tvHeader.setText(user.firstPinYin);
                    setTopHeader(normalHolder, user);
                } else {
                    // show the letter header only where the initial changes
                    if (!TextUtils.equals(user.firstPinYin,
                            mList.get(position - 2).firstPinYin)) {
                        normalHolder.tvHeader.setVisibility(View.VISIBLE);
                        normalHolder.tvHeader.setText(user.firstPinYin);
                        normalHolder.itemView.setTag(SHOW_HEADER_VIEW);
                    } else {
                        normalHolder.tvHeader.setVisibility(View.GONE);
                        normalHolder.itemView.setTag(DISMISS_HEADER_VIEW);
                    }
                }
                // User rows pass the adapter position and the bound user, with a null view.
                normalHolder.mParent.setOnClickListener(v -> onItemClickListener.onItemClick(position, user, null));
                ShowImageUtils.loadAvatar(mContext, user.avatar, normalHolder.mIvHeader);
                normalHolder.itemView.setContentDescription(user.firstPinYin);
            }
        }
    }

    /**
     * Shows the header only when the first non-blank character is an uppercase ASCII letter or
     * '#', so "b" or a digit hides it. firstPinYin must be non-null and hold a non-space
     * character, or trim().charAt(0) throws.
     */
    private void setTopHeader(ContactViewHolder holder, BlackUser user) {
        char firstPinYin = user.firstPinYin.trim().charAt(0);
        // 'A'..'Z' or '#'
        if ((firstPinYin >= 65 && firstPinYin <= 90) || firstPinYin == 35) {
            holder.tvHeader.setVisibility(View.VISIBLE);
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the search header, so three users give 4 rows and a null list gives 1.
        return null == mList ? 1 : mList.size() > 0 ? (mList.size() + 1) : (mList.size() + 1);
    }

    /**
     * contact is null for the search row, and v is null for user rows.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, BlackUser contact, View v);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.search);
        }
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIvHeader;
        public TextView        tvHeader;

        public TextView        tvName;

        public RelativeLayout mParent;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mIvHeader = (RoundImageView) itemView.findViewById(R.id.friends_new_list_item_ico);
            tvHeader = (TextView) itemView.findViewById(R.id.friends_new_header);
            tvName = (TextView) itemView.findViewById(R.id.friends_new_list_item_name);
            mParent = (RelativeLayout) itemView.findViewById(R.id.friends_new_parent);
        }
    }
}
