/*
 * Feeds a grid of group member avatars followed by action tiles: one add tile for an ordinary
 * member, and both an add and a remove tile when the viewer is owner or manager. The role flags
 * come from the four-argument constructor, which compares the logged-in account with the owner and
 * managers strings, or from setOwner and setManager. getCount and getView both read these flags,
 * so changing one calls for notifyDataSetChanged. Positions below the member count show a member,
 * and the trailing positions show the action drawables.
 */
package messager.app.im.ui.fragment.detial.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.util.List;

import messager.app.R;

public class GroupMemberAdapter extends BaseAdapter {

    private static final String TAG = "XGridViewAdapter";
    private List<GroupMember> mGroupMembers;
    private LayoutInflater    mLayoutInflater;
    private Context           mContext;
    /**
     * Role flags, false by default; either one being true adds the extra remove tile.
     */
    private boolean           isOwner;
    private boolean           isManager;

    /**
     * Changes the count getCount reports, so the grid needs notifyDataSetChanged afterwards.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    /**
     * Owner is matched exactly against innerAccount; for example, innerAccount "a1" with owner
     * "a1" sets isOwner to true.
     */
    public GroupMemberAdapter(Context context, List<GroupMember> groupMembers, String owner,
                              String managers) {
        mContext = context;
        mGroupMembers = groupMembers;
        mLayoutInflater = LayoutInflater.from(context);

        AppApplication mApplication = AppApplication.getInstance();
        // With no account or an empty innerAccount both flags stay false.
        if (mApplication.getAccount() != null
                && !TextUtils.isEmpty(mApplication.getAccount().innerAccount)) {
            isOwner = mApplication.getAccount().innerAccount.equals(owner) ? true : false;
        }
        if (mApplication.getAccount() != null
                && !TextUtils.isEmpty(mApplication.getAccount().innerAccount)) {
            // managers is searched as one string with contains, and it must be non-null here
            // whenever an account is present.
            isManager = managers.contains(mApplication.getAccount().innerAccount) ? true : false;
        }
    }

    /**
     * Leaves both flags false until setOwner or setManager is called.
     */
    public GroupMemberAdapter(Context context, List<GroupMember> groupMembers) {
        mContext = context;
        mGroupMembers = groupMembers;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        LogUtil.i(TAG, mGroupMembers != null ? mGroupMembers.size() + "" : 0 + "");
        // Example: 5 members with the owner viewing gives 7; an ordinary member gives 6; an empty
        // or null list gives 0, so no action tiles appear either.
        int size = mGroupMembers != null ? mGroupMembers.size() : 0;
        if (isManager || isOwner) {
            if (size > 0) {
                size = mGroupMembers.size() + 2;
            }
        } else {
            if (size > 0) {
                size = mGroupMembers.size() + 1;
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Past the member count it returns the Integer position, so callers must check the type
        // before casting to GroupMember.
        if (mGroupMembers.size() > position) return mGroupMembers.get(position);
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.list_group_member, null);
            holder.mIv = (ImageView) convertView.findViewById(R.id.list_group_member_iv);
            holder.mName = (TextView) convertView.findViewById(R.id.list_group_member_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberAdapter.ViewHolder) convertView.getTag();
        }

        // Ordinary viewer: with 5 members the count is 6, so positions 0 to 4 are members and
        // position 5 is the add tile.
        if (!isOwner && !isManager) {
            if (position < (getCount() - 1)) {
                GroupMember friends = mGroupMembers.get(position);
                ShowImageUtils.loadAvatar(parent.getContext(), friends.getAvatar(), holder.mIv);
                if (!TextUtils.isEmpty("")) {
                    holder.mName.setText("");
                } else if (!TextUtils.isEmpty(mGroupMembers.get(position).nickName)) {
                    holder.mName.setText(mGroupMembers.get(position).nickName);
                } else {
                    holder.mName.setText(mGroupMembers.get(position).userName);
                }
            } else {
                // The name is cleared so a recycled view does not keep the previous member's name
                // under the tile.
                GlideUtil.showImg(mContext, R.drawable.chat_group_add, holder.mIv);
                holder.mName.setText("");
            }
        } else {
            // Owner or manager: with 5 members the count is 7, so positions 0 to 4 are members, 5
            // is add and 6 is remove.
            if (position < (getCount() - 2)) {
                GroupMember friends = mGroupMembers.get(position);
                ShowImageUtils.loadAvatar(parent.getContext(), friends.getAvatar(), holder.mIv);
                if (!TextUtils.isEmpty("")) {
                    holder.mName.setText("");
                } else if (!TextUtils.isEmpty(mGroupMembers.get(position).nickName)) {
                    holder.mName.setText(mGroupMembers.get(position).nickName);
                } else {
                    holder.mName.setText(mGroupMembers.get(position).userName);
                }
                LogUtil.i(TAG, "=================" + position);
            } else if (position == (getCount() - 2)) {
                GlideUtil.showImg(mContext, R.drawable.chat_group_add, holder.mIv);

                holder.mName.setText("");
                LogUtil.i(TAG, "+++++++++++++++++++" + position);
            } else {
                GlideUtil.showImg(mContext, R.drawable.chat_group_del, holder.mIv);
                holder.mName.setText("");
                LogUtil.i(TAG, "----------------" + position);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        public ImageView mIv;
        public TextView  mName;
        public TextView  mDelete;
    }

}
