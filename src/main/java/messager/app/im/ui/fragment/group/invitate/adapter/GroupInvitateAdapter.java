/*
 * Feeds the invitee grid, where each cell shows one invited member's avatar and nickname.
 * getInviteIds turns the same list into the comma-separated id string that the confirm action
 * sends. setGroupMembers replaces the list as a whole and triggers a redraw.
 */
package messager.app.im.ui.fragment.group.invitate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.base.base.BaseViewHolderList;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.databinding.ListGroupMemberBinding;
import messager.app.im.pojo.GroupInvitateInfo;

/**
 * @des 被邀请成员列表
 */
public class GroupInvitateAdapter extends BaseAdapter {

    private static final String TAG = "XGridViewAdapter";
    /**
     * Null until setGroupMembers runs. getCount reports 0 for null, so the grid asks for no views
     * before data arrives.
     */
    private List<GroupInvitateInfo.InvitateItemInfo> mGroupMembers;

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    public void setGroupMembers(List<GroupInvitateInfo.InvitateItemInfo> groupMembers) {
        this.mGroupMembers = groupMembers;
        notifyDataSetChanged();
    }

    public String getInviteIds() {
        if(mGroupMembers == null || mGroupMembers.size() == 0) {
            return "";
        }
        // Appends every id followed by a comma, then drops the trailing one: ids 7 and 9 build
        // "7,9," and return "7,9". A null or empty list returns an empty string.
        String inviteIds = "";
        for (int i = 0; i < mGroupMembers.size(); i++) {
            inviteIds += mGroupMembers.get(i).mUserId + ",";
        }
        if(!TextUtils.isEmpty(inviteIds) && inviteIds.endsWith(",")) {
            inviteIds = inviteIds.substring(0, inviteIds.length() - 1);
        }
        return inviteIds;
    }

    public GroupInvitateAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mGroupMembers == null ? 0 : mGroupMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final GroupInvitateInfo.InvitateItemInfo groupMember = mGroupMembers.get(position);
        ViewHolder viewHolder = null;
        // A new cell inflates its binding and stores the holder as the view's tag, and a recycled
        // cell reads it back. Both paths then rebind the avatar and name below.
        if (view == null) {
            viewHolder = new ViewHolder(ListGroupMemberBinding.inflate(mLayoutInflater, parent, false));
            view = viewHolder.mBinding.getRoot();
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        ShowImageUtils.loadAvatar(mContext, groupMember.mUserAvatar, viewHolder.mBinding.listGroupMemberIv);
        viewHolder.mBinding.listGroupMemberTv.setText(groupMember.mUserNick);

        return view;
    }

    static class ViewHolder extends BaseViewHolderList<ListGroupMemberBinding> {
        ViewHolder(ListGroupMemberBinding binding){
            super(binding);
        }
    }

}
