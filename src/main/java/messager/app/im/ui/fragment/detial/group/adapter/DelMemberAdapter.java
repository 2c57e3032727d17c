/*
 * Binds group members to checkbox rows so the user can pick members to remove. getView reuses row
 * views through a holder kept in the view's tag, and restores each checkbox from mCheckedMembers.
 * The row whose member account equals the logged-in account's innerAccount gets its own background
 * and is set not clickable. Every other row passes taps to the ItemOnClick set through setOnClick,
 * which decides how the checkbox toggles. The list is held by reference, so its owner refills it
 * in place and then calls notifyDataSetChanged.
 */
package messager.app.im.ui.fragment.detial.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.app.AppApplication;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import messager.app.R;

/**
 * 描述：删除群成员 适配器
 */

public class DelMemberAdapter extends BaseAdapter {
    private static final String TAG = "DelMemberAdapter";
    /**
     * Same list instance the caller passed in, not a copy; the caller changes its contents and the
     * adapter only reads it.
     */
    private List<GroupMember> mGroupMembers;
    /**
     * Read once at construction and may be null, in which case no row is treated as the current
     * user's.
     */
    private Account           mAccount;
    private Context           mContext;
    private ItemOnClick       mOnClick;
    /**
     * Members whose checkbox is on, so a recycled row shows the right state after scrolling;
     * changed only by the checkbox listener set in getView.
     */
    private final Set<GroupMember> mCheckedMembers = new HashSet<>();

    /**
     * Must be set before a clickable row is tapped, because the row's click handler calls mOnClick
     * directly.
     */
    public void setOnClick(ItemOnClick l) {this.mOnClick = l;}

    public DelMemberAdapter(Context context, List<GroupMember> friendses) {
        mContext = context;
        mGroupMembers = friendses;
        mAccount = AppApplication.getInstance().getAccount();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return mGroupMembers != null ? mGroupMembers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; position is expected to come from the range given by getCount.
        return mGroupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DelMemberAdapter.DelViewHolder holder = null;
        if (convertView == null) {
            holder = new DelViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_del,
                                                                           null, false);
            holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.group_del_parent);
            holder.mCk = (CheckBox) convertView.findViewById(R.id.del_group_ck);
            holder.mIco = (RoundImageView) convertView.findViewById(R.id.iv_group_del_header);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_del_friends_name);

            // Storing the holder in the tag lets later binds of this view skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (DelMemberAdapter.DelViewHolder) convertView.getTag();
        }

        final GroupMember mGroupMember = (GroupMember) getItem(position);
        // The old listener is removed first, so restoring the checked state of a recycled row does
        // not fire the previous member's listener and add or remove the wrong member in
        // mCheckedMembers.
        holder.mCk.setOnCheckedChangeListener(null);
        holder.mCk.setChecked(mCheckedMembers.contains(mGroupMember));
        holder.mCk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mCheckedMembers.add(mGroupMember);
            } else {
                mCheckedMembers.remove(mGroupMember);
            }
        });
        LogUtil.i(TAG, "account:\t" + (mAccount != null ? mAccount.innerAccount : null)
                + "\tfriends.account:\t" + mGroupMember.account);
        // The null checks mean a missing account or innerAccount sends every row to the clickable
        // branch.
        if (mAccount != null && mAccount.innerAccount != null
                && mAccount.innerAccount.equals(mGroupMember.account)) {
            holder.mLayout.setBackgroundColor(ContextCompat.getColor(mContext,
                                                                     R.color.del_member_owner));
            holder.mLayout.setClickable(false);
            LogUtil.i(TAG, "=============");
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.group_name_selector);
            holder.mLayout.setClickable(true);
            // Captured as a local final so the click lambda acts on this row's checkbox even after
            // the holder is rebound.
            final CheckBox mCk = holder.mCk;
            holder.mLayout.setOnClickListener(v -> mOnClick.onClick(mCk, mGroupMember));
            LogUtil.i(TAG, "+++++++++++");
        }

        ShowImageUtils.loadAvatar(parent.getContext(), mGroupMember.getAvatar(), holder.mIco);
        if (!TextUtils.isEmpty("")) {
            holder.mName.setText("");
        } else if (!TextUtils.isEmpty(mGroupMembers.get(position).nickName)) {
            holder.mName.setText(mGroupMembers.get(position).nickName);
        } else {
            holder.mName.setText(mGroupMembers.get(position).userName);
        }
        return convertView;
    }

    public static class DelViewHolder {
        public RelativeLayout mLayout;
        public CheckBox       mCk;
        public RoundImageView mIco;
        public TextView       mName;
    }

    /**
     * Receives the tapped row's checkbox and member; it is fired only from rows that do not belong
     * to the current account.
     */
    public interface ItemOnClick {
        void onClick(CheckBox ck, GroupMember member);
    }
}
