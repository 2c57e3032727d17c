/*
 * Feeds a RecyclerView that lists group members for choosing, grouped under first-pinyin letter
 * headers and followed by one footer row. getItemCount adds the footer to a non-empty list and
 * getItemViewType marks the last position as that footer. onCreateViewHolder and onBindViewHolder
 * then build and fill either the footer or a member row. Members whose account is in the list
 * passed to setMemberSId are shown pre-checked and locked; other rows toggle their checkbox on
 * click and report the member to the listener. needDecoration tells a divider decoration which
 * rows sit inside one letter group.
 */
package messager.app.im.ui.fragment.group.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.RVNeedDec;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class SelectGroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {
    private static final String TAG = "GroupCreateAdapter";
    /**
     * Tags stored on a row's itemView recording whether its letter header is shown or hidden.
     */
    public final static int SHOW_HEADER_VIEW = 1;
    public final static int DISMISS_HEADER_VIEW = 2;
    /**
     * View types for a member row and for the footer row.
     */
    public final static int CONTACT_DATA = 0x000;
    public final static int CONTACT_EMPTY = 0x001;
    private List<GroupMember> mFriendses;
    private List<GroupMember> mSelected;
    /**
     * Accounts of members that cannot be toggled; matched against GroupMember.account.
     */
    private List<String> mMemberSId;
    private Context mContext;
    private boolean isAdd;
    private OnItemClickListener onItemClickListener;

    public void setMemberSId(List<String> mMemberSId) {
        this.mMemberSId = mMemberSId;
    }

    public SelectGroupMemberAdapter(List<GroupMember> friendses, Context context, List<GroupMember> selected){
        this.mFriendses = friendses;
        this.mContext = context;
        this.mSelected = selected;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 members the count is 4, so only position 3 is the footer; an empty list has no
        // positions at all.
        return (dataEmpty() && position == getItemCount() - 1) ? CONTACT_EMPTY : CONTACT_DATA;
    }

    // Returns true when the list holds data
    private boolean dataEmpty() {
        return (mFriendses != null && !mFriendses.isEmpty());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The footer holder is made only when there is data and the footer type is requested;
        // every other case gets a member row.
        if (dataEmpty())
            if (CONTACT_EMPTY == viewType) {
                holder = new ButtomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_buttom_count, parent, false));
                return holder;
            }
        holder = new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tag_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (mFriendses != null && mFriendses.size() > 0) {
            // The last row is the footer
            if (pos == getItemCount() - 1) {
                ButtomViewHolder buttomViewHolder = (ButtomViewHolder) viewHolder;
                // The footer text is squeezed to a few pixels, first through setHeight and then by
                // overriding its layout height.
                buttomViewHolder.mLocalContact.setHeight(5);
                ViewGroup.LayoutParams layoutParams = buttomViewHolder.mLocalContact.getLayoutParams();
                layoutParams.height = 3;
                buttomViewHolder.mLocalContact.setLayoutParams(layoutParams);
                return;
            }
            GroupMember mFriendInfo = mFriendses.get(pos);
            final ContactViewHolder mContactViewHolder = (ContactViewHolder) viewHolder;
            mContactViewHolder.tvHeader.setText(mFriendInfo.getFirstPinyin());
            // The nickname is preferred when present; otherwise the user name is shown.
            if (!TextUtils.isEmpty(mFriendInfo.getNickName())) {
                mContactViewHolder.tvName.setText(mFriendInfo.getNickName());
            } else if (!TextUtils.isEmpty(mFriendInfo.getUserName())) {
                mContactViewHolder.tvName.setText(mFriendInfo.getUserName());
            } else {
                mContactViewHolder.tvName.setText(mFriendInfo.getUserName());
            }
            ShowImageUtils.loadAvatar(mContext, mFriendInfo.getAvatar(), mContactViewHolder.mIvHeader);
            // Locked members are checked, disabled, not clickable and tinted, and this branch
            // attaches no click listener.
            if (mMemberSId != null && mMemberSId.contains(mFriendInfo.account)) {
                mContactViewHolder.mLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.del_member_owner));
                mContactViewHolder.mLayout.setClickable(false);
                mContactViewHolder.mFriendsItemLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.del_member_owner));
                mContactViewHolder.ckChoice.setChecked(true);
                mContactViewHolder.ckChoice.setEnabled(false);
            } else {
                // Each other row resets enabled, clickable and background, because a recycled
                // holder may still carry a locked member's look.
                mContactViewHolder.ckChoice.setEnabled(true);
                mContactViewHolder.mLayout.setClickable(true);
                mContactViewHolder.mLayout.setBackgroundResource(R.drawable.group_name_selector);
                mContactViewHolder.mFriendsItemLayout.setBackgroundResource(R.drawable.list_item_bg_selector);
                // The check state is read from mSelected on every bind; the adapter itself never
                // changes mSelected.
                if (mSelected.contains(mFriendInfo))
                    mContactViewHolder.ckChoice.setChecked(true);
                else
                    mContactViewHolder.ckChoice.setChecked(false);
                // The listener receives the holder's current layout position and the member, then
                // the checkbox is flipped locally without a rebind; the listener is called without
                // a null check, so it has to be set before any row is clicked.
                mContactViewHolder.mLayout.setOnClickListener(v -> {
                    onItemClickListener.onItemClick(mContactViewHolder.getLayoutPosition(), mFriendInfo);
                    mContactViewHolder.ckChoice.setChecked(!mContactViewHolder.ckChoice.isChecked());
                });
            }
            // The first row always shows its header; later rows show one only when their first
            // pinyin differs from the previous member's, so letters A, A, B show headers at
            // positions 0 and 2.
            if (pos == 0) {
                mContactViewHolder.tvHeader.setText(mFriendInfo.getFirstPinyin());
                mContactViewHolder.tvHeader.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.equals(mFriendInfo.getFirstPinyin(), mFriendses.get(pos - 1).getFirstPinyin())) {
                    mContactViewHolder.tvHeader.setVisibility(View.VISIBLE);
                    mContactViewHolder.tvHeader.setText(mFriendInfo.getFirstPinyin());
                    mContactViewHolder.itemView.setTag(SHOW_HEADER_VIEW);
                } else {
                    mContactViewHolder.tvHeader.setVisibility(View.GONE);
                    mContactViewHolder.itemView.setTag(DISMISS_HEADER_VIEW);
                }
            }
            // The row's content description is set to its pinyin letter.
            mContactViewHolder.itemView.setContentDescription(mFriendInfo.getFirstPinyin());
        }
    }

    @Override
    public boolean needDecoration(int pos) {
        // The footer never gets a divider.
        if (pos == getItemCount() - 1) {
            return false;
        }
        GroupMember contactsInfo = mFriendses.get(pos);
        // A divider appears only between two members with the same letter and never after the last
        // member: with 3 members the count is 4, so positions 0 and 1 compare with the next
        // member, while position 2 fails pos < 2 and returns false.
        return (pos < getItemCount() - 2) && (TextUtils.equals(contactsInfo.getFirstPinyin(), mFriendses.get(pos + 1).getFirstPinyin()));
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer when members exist; otherwise the count is zero, so
        // no footer or rows appear.
        return (mFriendses != null && mFriendses.size() > 0) ? mFriendses.size() + 1 : 0;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayout;
        public ImageView mIvHeader;
        public TextView tvName, tvHeader;
        public CheckBox ckChoice;
        public RelativeLayout mFriendsItemLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.create_group_parent);
            mIvHeader = itemView.findViewById(R.id.iv_group_header);
            tvHeader = itemView.findViewById(R.id.group_header);
            tvName = itemView.findViewById(R.id.tv_friends_name);
            ckChoice = itemView.findViewById(R.id.group_ck);
            mFriendsItemLayout = itemView.findViewById(R.id.friends_new_parent);
        }
    }

    public static class ButtomViewHolder extends RecyclerView.ViewHolder {
        TextView mLocalContact;

        public ButtomViewHolder(View itemView) {
            super(itemView);
            mLocalContact = itemView.findViewById(R.id.contact_buttom_count);
        }
    }

    /**
     * Receives the clicked member row's position and its member.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, GroupMember selected);
    }
}
