/*
 * Feeds a RecyclerView whose row 0 is a search entry and whose later rows each show one friend,
 * grouped under letter headers. Row p shows the friend at list index p-1. So getItemCount adds one
 * row for the search entry, and onBindViewHolder, needDecoration and the click callbacks all shift
 * by one. A friend row shows its letter header only when its firstPinyin differs from the friend
 * above. needDecoration uses the same comparison with the friend below. Taps on either kind of row
 * go to the single OnItemClickListener, which must be set before the user can tap.
 */
package messager.app.im.ui.fragment.contact.item.friends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.RVNeedDec;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.ArrayList;

import messager.app.R;

public class SearchFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {
    public static final int TYPE_SEARCHHEADER = 0;
    public static final int TYPE_LOCLACONTACT = TYPE_SEARCHHEADER + 1;
    private static final String TAG = "ContactAdapter";
    private Context mContext;
    private ArrayList<Friends> mList;
    private OnItemClickListener onItemClickListener;
    public int TYPE_NORMAL = 3;
    public static final int SHOW_HEADER_VIEW = 1;
    public static final int DISMISS_HEADER_VIEW = SHOW_HEADER_VIEW + 1;
    public SearchFriendsAdapter(ArrayList<Friends> friends, Context context) {
        this.mContext = context;
        this.mList = friends;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the adapter position, the friend and the tapped view. The search row passes a null
     * friend; friend rows pass a null view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Friends friends, View view);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than TYPE_SEARCHHEADER gets a friend row, including the TYPE_NORMAL
        // value 3 that getItemViewType returns.
        if (viewType == TYPE_SEARCHHEADER){
            return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_search,parent,false));
        }
        else {
            return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_friends, parent, false));
        }
    }
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_SEARCHHEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public boolean needDecoration(int position) {
        // Row 0 (search) and the last row return false before the list is touched.
        if (position == 0){
            return false;
        }
        else if (position == getItemCount() - 1) {
            return false;
        } else {
            // Row p shows mList[p-1] and row p+1 shows mList[p], so this asks whether the next row
            // is in the same letter group. For example, pinyins A, A, B give true at row 1 and
            // false at row 2.
            Friends friends = mList.get(position - 1);
            return position < getItemCount() - 1 && TextUtils.equals(friends.firstPinyin, mList.get(position).firstPinyin);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 is the search entry; the comparison uses TYPE_SEARCHHEADER only because its value
        // is 0.
        if (position == TYPE_SEARCHHEADER){
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.mTextView.setText(R.string.search_friends);
            searchViewHolder.mTextView.setOnClickListener(v -> onItemClickListener.onItemClick(position,null,v));
        }else {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            // With a null or empty list getItemCount is 1, so no friend row is ever bound.
            if (mList != null && mList.size() > 0) {
                Friends friends = mList.get(position - 1);
                contactViewHolder.tvHeader.setText(friends.firstPinyin);
                // A non-empty remark name is shown in place of the nickname.
                if (!TextUtils.isEmpty(friends.remarkName)) {
                    contactViewHolder.tvName.setText(friends.remarkName);
                } else {
                    contactViewHolder.tvName.setText(friends.nickName);
                }
                // The first friend has no predecessor, so setTopHeader decides its header from the
                // letter alone, and no tag is set on its item view.
                if (position - 1 == 0) {
                    contactViewHolder.tvHeader.setText(friends.firstPinyin);
                    setTopHeader(contactViewHolder, friends);
                } else {
                    Friends preFriends = mList.get(position - 2);
                    // With pinyins A, A, B, row 2 hides its header and is tagged
                    // DISMISS_HEADER_VIEW, and row 3 shows "B" and is tagged SHOW_HEADER_VIEW.
                    if (!TextUtils.equals(friends.firstPinyin, preFriends.firstPinyin)) {
                        contactViewHolder.tvHeader.setVisibility(View.VISIBLE);
                        contactViewHolder.tvHeader.setText(friends.firstPinyin);
                        contactViewHolder.itemView.setTag(SHOW_HEADER_VIEW);
                    } else {
                        contactViewHolder.tvHeader.setVisibility(View.GONE);
                        contactViewHolder.itemView.setTag(DISMISS_HEADER_VIEW);
                    }
                }
                // The lambda captures the position and friend from bind time.
                contactViewHolder.mParent.setOnClickListener(v -> {
                    onItemClickListener.onItemClick(position,friends,null);
                });
                ShowImageUtils.loadAvatar(mContext, friends.avatar, contactViewHolder.mIvHeader);
                // The content description carries the row's group letter.
                contactViewHolder.itemView.setContentDescription(friends.firstPinyin);
            }
        }



    }

    /**
     * Shows the header only when the trimmed firstPinyin starts with an uppercase A to Z or '#';
     * for example, "b" or "1" hide it. charAt(0) is read, so firstPinyin must be non-null and
     * non-empty after trimming.
     */
    private void setTopHeader(ContactViewHolder holder, Friends friends) {
        char key = friends.firstPinyin.trim().charAt(0);
        if ((key < 'A' || key > 'Z') && key != '#') {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always one more than the list size, so a null or empty list yields 1 and only the search row
     * appears.
     */
    @Override
    public int getItemCount() {
        //头顶多加一个
        return (mList != null && mList.size() > 0) ? ((mList.size()) + 1) : (0 + 1);
    }
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.search);
        }
    }
    /**
     * Holds the views of list_new_friends: avatar, letter header, name and the clickable parent
     * layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView   mIvHeader;
        public TextView         tvHeader;
        public TextView         tvName;
        public RelativeLayout   mParent;
        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHeader = itemView.findViewById(R.id.friends_new_list_item_ico);
            tvHeader = itemView.findViewById(R.id.friends_new_header);
            tvName = itemView.findViewById(R.id.friends_new_list_item_name);
            mParent = itemView.findViewById(R.id.friends_new_parent);
        }
    }
}
