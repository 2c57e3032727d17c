/*
 * Backs a RecyclerView for picking friends into a group: each friend in the shared list becomes a
 * checkbox row with avatar, display name and letter header, and one footer row follows the last
 * friend. Rows whose account is in the member-id list are drawn checked and locked, while other
 * rows mirror the caller's selection list and report taps through OnItemClickListener. Headers and
 * needDecoration both compare a friend's first pinyin with a neighbour's, so grouping only looks
 * right when the list is sorted by first pinyin.
 */
package messager.app.im.ui.fragment.group.adpater;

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
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class GroupCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RVNeedDec {


    /**
     * Tag values put on a contact row's itemView to record whether its letter header is shown;
     * they are unrelated to the view-type constants below even though SHOW_HEADER_VIEW and
     * CONTACT_EMPTY share the value 1.
     */
    public static final int DISMISS_HEADER_VIEW = 2;

    public static final int SHOW_HEADER_VIEW = 1;

    public static final int CONTACT_DATA = 0;
    public static final int CONTACT_EMPTY = 1;

    private static final String TAG = "GroupCreateAdapter";

    /**
     * Held by reference, so the owner's changes appear after a notify call; its size plus one
     * gives the item count.
     */
    private List<Friends> mFriendses;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Only read here: a row's checkbox is checked when this list contains the friend, using
     * Friends equality.
     */
    private List<Friends> mSelected;

    /**
     * Accounts matched against Friends.account; a friend found here is shown checked, coloured
     * with del_member_owner and not selectable. Null locks no row.
     */
    private List<String> mMemberSId;

    public void setMemberSId(List<String> memberSId) {
        this.mMemberSId = memberSId;
    }

    /**
     * References are stored without copying; mSelected must not be null, since every unlocked row
     * calls contains on it.
     */
    public GroupCreateAdapter(List<Friends> mFriendses, Context mContext, List<Friends> mSelected) {
        this.mFriendses = mFriendses;
        this.mContext = mContext;
        this.mSelected = mSelected;
    }


    @Override
    public int getItemViewType(int position) {

        if (dataEmpty()) { //联系人不为空时，最后一项为底部布局
            // With three friends the count is 4, so position 3 is the footer and positions 0 to 2
            // are CONTACT_DATA.
            if (position == getItemCount() - 1) {
                return CONTACT_EMPTY;
            }
        }
        return CONTACT_DATA;
    }


    /**
     * True when the friend list is non-null and has at least one entry.
     */
    private boolean dataEmpty() {
        return mFriendses != null && !mFriendses.isEmpty();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (dataEmpty() && CONTACT_EMPTY == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_buttom_count, parent, false);
            return new ButtomViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_item, parent, false);
        return new ContactViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mFriendses != null && mFriendses.size() > 0) {

            // The last position is the footer, matching getItemViewType, so the cast to
            // ButtomViewHolder holds.
            if (position == getItemCount() - 1) {
                ButtomViewHolder viewHolder = (ButtomViewHolder) holder;
                viewHolder.mLocalContact.setHeight(5);
                ViewGroup.LayoutParams layoutParams = viewHolder.mLocalContact.getLayoutParams();
                layoutParams.height = 3;
                viewHolder.mLocalContact.setLayoutParams(layoutParams);
            } else {
                final Friends friends = mFriendses.get(position);
                final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                //显示联系人名称
                contactViewHolder.tvHeader.setText(friends.getFirstPinyin());
                // Display name falls back from remark name to nickname to user name, so a friend
                // with no remark but a nickname shows the nickname.
                if (!TextUtils.isEmpty(friends.getRemarkName())) {
                    contactViewHolder.tvName.setText(friends.getRemarkName());
                } else if (!TextUtils.isEmpty(friends.getNickName())) {
                    contactViewHolder.tvName.setText(friends.getNickName());
                } else {
                    contactViewHolder.tvName.setText(friends.getUserName());
                }
                //加载头像
                ShowImageUtils.loadAvatar(mContext, friends.getAvatar(), contactViewHolder.mIvHeader);


                // Locked rows are checked and disabled so an existing account cannot be picked
                // again; no click listener is set in this branch.
                if (mMemberSId != null && mMemberSId.contains(friends.account)) {
                    contactViewHolder.mLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.del_member_owner));
                    contactViewHolder.mLayout.setClickable(false);
                    contactViewHolder.mFriendsItemLayout.setBackgroundColor(ContextCompat
                            .getColor(mContext, R.color.del_member_owner));
                    contactViewHolder.ckChoice.setChecked(true);
                    contactViewHolder.ckChoice.setEnabled(false);
                } else {
                    // Enabled state, clickability and selector backgrounds are restored explicitly
                    // because a recycled holder may have been a locked row before.
                    contactViewHolder.ckChoice.setEnabled(true);
                    contactViewHolder.mLayout.setClickable(true);

                    contactViewHolder.mLayout.setBackgroundResource(R.drawable.group_name_selector);
                    contactViewHolder.mFriendsItemLayout
                            .setBackgroundResource(R.drawable.list_item_bg_selector);


                    if (mSelected.contains(friends)) {
                        contactViewHolder.ckChoice.setChecked(true);
                    } else {
                        contactViewHolder.ckChoice.setChecked(false);
                    }

                    // The listener gets the holder's current layout position and the bound friend,
                    // then the checkbox flips locally; onItemClickListener must be set before the
                    // first tap.
                    contactViewHolder.mLayout.setOnClickListener((v)->{
                        onItemClickListener.onItemClick(contactViewHolder.getLayoutPosition(), friends);
                        contactViewHolder.ckChoice.setChecked(!contactViewHolder.ckChoice.isChecked());
                    });

                }



                // The first row always shows its header because there is no previous row to
                // compare with.
                if (position == 0) {
                    //显示
                    contactViewHolder.tvHeader.setText(friends.getFirstPinyin());
                    contactViewHolder.tvHeader.setVisibility(View.VISIBLE);

                } else if (!TextUtils.equals(friends.getFirstPinyin(), mFriendses.get(position - 1).getFirstPinyin())) {
                    //和前面进行比较显示头部布局
                    contactViewHolder.tvHeader.setVisibility(View.VISIBLE);
                    contactViewHolder.tvHeader.setText(friends.getFirstPinyin());
                    contactViewHolder.itemView.setTag(SHOW_HEADER_VIEW);
                } else {
                    //与前一项首字母相同，隐藏头部
                    contactViewHolder.tvHeader.setVisibility(View.GONE);
                    contactViewHolder.itemView.setTag(DISMISS_HEADER_VIEW);
                }

                contactViewHolder.itemView.setContentDescription(friends.getFirstPinyin());
            }
        }
    }

    @Override
    public boolean needDecoration(int position) {
        if (position == getItemCount() - 1) {
            return false;
        }


        Friends friends = mFriendses.get(position);

        // A friend row is decorated only when the next friend shares its first pinyin and it is
        // not the last friend: with three friends (count 4), position 2 fails position < 2, while
        // position 1 compares itself with friend 2.
        return position < getItemCount() - 2 && TextUtils.equals(friends.getFirstPinyin(), mFriendses.get(position + 1).getFirstPinyin());
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer when any friend exists; a null or empty list gives zero
        // rows and no footer.
        return (mFriendses != null && mFriendses.size() > 0) ? mFriendses.size() + 1 : 0;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayout;
        public TextView tvName;
        public TextView tvHeader;
        public ImageView mIvHeader;
        public RelativeLayout mFriendsItemLayout;
        public CheckBox ckChoice;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mLayout = (LinearLayout) itemView.findViewById(R.id.create_group_parent);
            mIvHeader = (ImageView) itemView.findViewById(R.id.iv_group_header);
            tvHeader = (TextView) itemView.findViewById(R.id.group_header);
            tvName = (TextView) itemView.findViewById(R.id.tv_friends_name);
            ckChoice = (CheckBox) itemView.findViewById(R.id.group_ck);
            mFriendsItemLayout = (RelativeLayout) itemView.findViewById(R.id.friends_new_parent);
        }
    }

    public static class ButtomViewHolder extends RecyclerView.ViewHolder {

        TextView mLocalContact;

        public ButtomViewHolder(View itemView) {
            super(itemView);
            mLocalContact = (TextView) itemView.findViewById(R.id.contact_buttom_count);
        }
    }


    /**
     * Receives the tapped row's layout position and its friend before the checkbox is toggled.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Friends data);
    }

}
