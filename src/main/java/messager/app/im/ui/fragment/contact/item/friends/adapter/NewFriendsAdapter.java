/*
 * Feeds a RecyclerView a fixed header block followed by friend requests and friends, all read from
 * lists the caller owns. Rows run as follows: position 0 search, 1 add-friends, 2 local contacts,
 * then one row per request, one row per friend, and a count footer when the friend list is
 * non-empty. getItemViewType, onCreateViewHolder, onBindViewHolder, needDecoration and
 * getItemCount all derive rows from this layout, so they must change together. Fixed rows and
 * friend rows report clicks to the OnItemClickListener, which must be set before any of them is
 * clicked.
 */
package messager.app.im.ui.fragment.contact.item.friends.adapter;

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
import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.Friends;
import common.app.im.ui.view.RoundNumber;
import common.app.im.utils.ShowImageUtils;

import java.util.ArrayList;

import messager.app.R;
import messager.app.im.ui.fragment.addfriends.AddFriendsFragment;

public class NewFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {

    private static final String TAG = "ContactAdapter";
    private Context mContext;
    private ArrayList<Friends> mList;
    private ArrayList<AddNewFriends> mAddNewFriends;
    private OnItemClickListener onItemClickListener;
    /**
     * View types: 0 search, 1 and 2 the two shortcut rows, 3 a contact row, 4 the footer.
     */
    public static final int TYPE_LOCLACONTACT = 1;
    public static final int TYPE_LOCAL_CONTACT = 2;
    public static final int TYPE_SEARCHHEADER = 0;
    public int TYPE_NORMAL = 3;
    public int TYPE_BUTTOMCONTACT = 4;
    /**
     * Stored as itemView tags on contact rows to record whether the letter header is shown.
     */
    public static final int SHOW_HEADER_VIEW = 1;
    public static final int DISMISS_HEADER_VIEW = 2;//这里是被隐藏掉的

    public interface OnItemClickListener {
        void onItemClick(int position, Friends item, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Creates its own empty request list, so no request rows appear.
     */
    public NewFriendsAdapter(ArrayList<Friends> list, Context context) {
        this.mContext = context;
        this.mList = list;
        mAddNewFriends = new ArrayList<>();
    }

    /**
     * Keeps both lists by reference; the caller updates them and then calls notifyDataSetChanged.
     */
    public NewFriendsAdapter(ArrayList<Friends> list, ArrayList<AddNewFriends> mAddNewFriends, Context context) {
        this.mContext = context;
        this.mList = list;
        this.mAddNewFriends = mAddNewFriends;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCHHEADER) {
            return new SearchViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_search, parent, false));
        } else if (viewType == TYPE_LOCLACONTACT) {
            return new LocalContactViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ico_tv_item, parent, false));
        } else if (viewType == TYPE_LOCAL_CONTACT) {
            return new LocalContactViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ico_tv_item, parent, false));
        } else if (dataEmpty() && TYPE_BUTTOMCONTACT == viewType) {
            return new ButtomViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_buttom_count, parent, false));
        }
        return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_new_friends, parent, false));
    }


    /**
     * True when mList is non-null and holds at least one friend, which is exactly when the footer
     * row exists.
     */
    public boolean dataEmpty() {
        return mList != null && !mList.isEmpty();

    }

    /**
     * True when the request list is non-null and non-empty.
     */
    public boolean newFriendsEmpty() {
        return mAddNewFriends != null && !mAddNewFriends.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCHHEADER;
        } else if (position == 1) {
            return TYPE_LOCLACONTACT;
        } else if (position == 2) {
            return TYPE_LOCAL_CONTACT;
        } else if (dataEmpty() && position == getItemCount() - 1) {
            return TYPE_BUTTOMCONTACT;
        }
        return TYPE_NORMAL;
    }

    /**
     * Decides per row whether the divider is drawn: never after the search row, the local-contact
     * row or the last row, and always after the add-friends row and request rows.
     */
    @Override
    public boolean needDecoration(int position) {
        if (position == 0) {
            return false;
        } else if (position == 1) {
            return true;
        } else if (position == 2) {
            return false;
        } else if (position == (getItemCount() - 1)) {
            return false;
        } else if (position < (mAddNewFriends.size() + 3)) {
            return true;
        } else {
            // A friend's index is position minus requests minus 3, and the divider is dropped when
            // the next friend's firstPinyin differs, except at the last friend, position
            // getItemCount() - 2. With 2 requests and 5 friends the count is 11, and position 6 is
            // friend 1, compared with friend 2.
            Friends friends = mList.get(position - mAddNewFriends.size() - 3);
            if (position < (getItemCount() - 2) && (!TextUtils.equals(friends.firstPinyin, mList.get(position - mAddNewFriends.size() - 2).firstPinyin)))
                return false;
            else
                return true;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            SearchViewHolder viewHolder = (SearchViewHolder) holder;
            viewHolder.mTextView.setText(R.string.search);

            // Each fixed row reports its own position with a null item.
            viewHolder.mTextView.setOnClickListener((v) -> onItemClickListener.onItemClick(position, null, v));
        } else if (position == 1) {
            LocalContactViewHolder localContactViewHolder = (LocalContactViewHolder) holder;
            localContactViewHolder.mIco.setImageResource(R.drawable.haoyoutuijian);
            localContactViewHolder.mName.setText(R.string.im_add_friends_title);
            localContactViewHolder.mName.setOnClickListener((v) -> onItemClickListener.onItemClick(position, null, v));
        } else if (position == 2) {
            LocalContactViewHolder localContactViewHolder = (LocalContactViewHolder) holder;
            localContactViewHolder.mIco.setImageResource(R.drawable.tongxunluhaoyou);
            localContactViewHolder.mName.setText(R.string.local_fiends);
            localContactViewHolder.mName.setOnClickListener((v) -> onItemClickListener.onItemClick(position, null, v));
        } else if (dataEmpty() && position == getItemCount() - 1) {
            ButtomViewHolder viewHolder = (ButtomViewHolder) holder;
            viewHolder.mLocalContact.setText(String.format(mContext.getString(R.string.
                    contact_count), String.valueOf(mList.size())));
        } else {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            // Both setters run on every contact row; each returns early outside its range, so a
            // row is filled by exactly one of them.
            setNewFriendsItem(position, viewHolder);
            setFriendsItem(position, viewHolder);
        }


    }

    /**
     * Fills a friend row from mList at index position minus requests minus 3, showing the remark
     * name or else the nickname.
     */
    private void setFriendsItem(final int position, ContactViewHolder holder) {
        if (mList != null && mList.size() > 0) {
            if (position < (mAddNewFriends.size() + 3)) {
                return;
            }
            final Friends virtualItem = mList.get(position - mAddNewFriends.size() - 3);
            holder.tvHeader.setText(virtualItem.firstPinyin);
            if (!TextUtils.isEmpty(virtualItem.remarkName))
                holder.tvName.setText(virtualItem.remarkName);
            else
                holder.tvName.setText(virtualItem.nickName);
            // Hides the request badge that a recycled request row may have left visible.
            holder.mNoteNumber.setVisibility(View.GONE);
            // The first friend's header goes through setTopHeader; later friends show it only when
            // their firstPinyin differs from the previous friend's.
            if (position - mAddNewFriends.size() - 3 == 0) {
                // 当前位置为第一个元素的时候，强制显示
                holder.tvHeader.setText(virtualItem.firstPinyin);
                setTopHeader(holder, virtualItem);
            } else {
                // 当前位置元素的字母和上一个位置的元素字母不同的时候，显示
                String lastFirstVisibleLetter = mList.get(position - mAddNewFriends.size() - 4).firstPinyin;
                String firstVisibleLetter = virtualItem.firstPinyin;
                if (!TextUtils.equals(firstVisibleLetter, lastFirstVisibleLetter)) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                    holder.tvHeader.setText(virtualItem.firstPinyin);
                    holder.itemView.setTag(SHOW_HEADER_VIEW);
                } else {
                    // 当前位置元素字母和上一个位置的元素相同时，隐藏
                    holder.tvHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(DISMISS_HEADER_VIEW);
                }
            }
            // The click passes the friend with a null view; for these positions the fragment uses
            // only the item.
            holder.mParent.setOnClickListener((View v) -> onItemClickListener.onItemClick(position, virtualItem, null));
            ShowImageUtils.loadAvatar(mContext, virtualItem.avatar, holder.mIvHeader);
            holder.itemView.setContentDescription(virtualItem.firstPinyin);
        }
    }

    /**
     * Fills a request row from index position minus 3, with a badge reading 1 and the requests
     * header on the first request only.
     */
    private void setNewFriendsItem(final int position, ContactViewHolder viewHolder) {
        if (mAddNewFriends != null && mAddNewFriends.size() > 0) {
            if (position >= mAddNewFriends.size() + 3) {
                return;
            }
            final AddNewFriends virtualItem = mAddNewFriends.get(position - 3);
            viewHolder.tvHeader.setText(R.string.im_addfriends_top);
            if (!TextUtils.isEmpty(virtualItem.remarkName))
                viewHolder.tvName.setText(virtualItem.remarkName);
            else
                viewHolder.tvName.setText(virtualItem.nickName);
            viewHolder.mNoteNumber.setVisibility(View.VISIBLE);
            viewHolder.mNoteNumber.setMessage("1");
            if (position - 3 == 0) {
                // 当前位置为第一个元素的时候，强制显示
                viewHolder.tvHeader.setText(R.string.im_addfriends_top);
                viewHolder.tvHeader.setVisibility(View.VISIBLE);
            } else {
                // 其余的新朋友项隐藏头部
                viewHolder.tvHeader.setVisibility(View.GONE);
                viewHolder.itemView.setTag(DISMISS_HEADER_VIEW);
            }
            // Request rows skip the listener and start the add-friends screen directly.
            viewHolder.mParent.setOnClickListener((View v) -> mContext.startActivity(AddFriendsFragment.getIntent(mContext)));
            ShowImageUtils.loadAvatar(mContext, virtualItem.avatar, viewHolder.mIvHeader);
            viewHolder.itemView.setContentDescription(virtualItem.firstPinyin);
        }
    }

    /**
     * Shows the first friend's header only when its trimmed firstPinyin starts with an uppercase A
     * to Z or '#': "B" shows it, while "b" or a digit hides it.
     */
    private void setTopHeader(ContactViewHolder mHeader, Friends item) {
        char firstChar = item.firstPinyin.trim().charAt(0);
        if (!(firstChar < 'A' || firstChar > 'Z') || firstChar == '#') {
            mHeader.tvHeader.setVisibility(View.VISIBLE);
        } else {
            mHeader.tvHeader.setVisibility(View.GONE);
        }
    }


    /**
     * Counts requests plus 3 fixed rows, plus the friends and 1 footer when friends exist: 2
     * requests and 5 friends give 11, and 2 requests with no friends give 5.
     */
    @Override
    public int getItemCount() {
        int count = mAddNewFriends.size();
        if (mList != null && mList.size() > 0) {
            count = count + mList.size() + 4;
        } else {
            count = count + 3;
        }
        return count;
    }


    /**
     * Holds the views of either a request row or a friend row.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIvHeader;
        public TextView tvHeader;
        public TextView tvName;
        public RelativeLayout mParent;
        public RoundNumber mNoteNumber;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mIvHeader = (RoundImageView) itemView.findViewById(R.id.friends_new_list_item_ico);
            tvHeader = (TextView) itemView.findViewById(R.id.friends_new_header);
            tvName = (TextView) itemView.findViewById(R.id.friends_new_list_item_name);
            mParent = itemView.findViewById(R.id.friends_new_parent);
            mNoteNumber=itemView.findViewById(R.id.note_number);
        }
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.search);
        }
    }

    public static class LocalContactViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView mIco;
        public TextView mName;

        public LocalContactViewHolder(View itemView) {
            super(itemView);
            mIco = itemView.findViewById(R.id.icon_tv_iv);
            mName = itemView.findViewById(R.id.icon_tv_name);
        }
    }

    public static class ButtomViewHolder extends RecyclerView.ViewHolder {
        TextView mLocalContact;

        public ButtomViewHolder(View itemView) {
            super(itemView);
            mLocalContact = itemView.findViewById(R.id.contact_buttom_count);
        }
    }
}
