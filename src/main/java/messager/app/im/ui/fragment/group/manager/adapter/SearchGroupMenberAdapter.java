/*
 * Backs a ListView of group members found by a search, one row per member with avatar, nickname
 * and a checkbox. The checkbox is ticked when the member is in the selected list given at
 * construction. Both lists are held by reference, so changes made elsewhere appear once the list
 * is redrawn. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package messager.app.im.ui.fragment.group.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class SearchGroupMenberAdapter extends BaseAdapter{
    private List<GroupMember> mFriendses;
    private List<GroupMember> mSelected;
    public SearchGroupMenberAdapter(List<GroupMember> friendsList,List<GroupMember> selectedlList){
        this.mFriendses = friendsList;
        this.mSelected = selectedlList;
    }
    @Override
    public int getCount() {
        // A null member list gives an empty list rather than an error.
        return mFriendses != null? mFriendses.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mFriendses.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the row's XML layout params are not resolved
            // against the parent.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search4group,null,false);
            holder.mTVName = view.findViewById(R.id.tv_search_friends_name);
            holder.mSelectCk = view.findViewById(R.id.group_search_ck);
            holder.mIco = view.findViewById(R.id.group_search_ico);
            holder.mRelativeLayout = view.findViewById(R.id.search_friends_parent);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        GroupMember mGroupMember = mFriendses.get(i);
        // Membership is decided by List.contains, so it relies on GroupMember equality and the
        // selection must hold equal objects.
        boolean b = mSelected.contains(mGroupMember);
        holder.mSelectCk.setChecked(b);
        // Keeping the checkbox unfocusable lets the ListView row itself take item clicks instead
        // of the checkbox swallowing them.
        holder.mSelectCk.setFocusable(false);
        holder.mSelectCk.setFocusableInTouchMode(false);
        ShowImageUtils.loadAvatar(parent.getContext(),mGroupMember.avatar,holder.mIco);
        holder.mTVName.setText(mGroupMember.getNickName());
        return view;
    }
    public static class ViewHolder{
        public RoundImageView mIco;
        public TextView mTVName;
        public CheckBox mSelectCk;
        public RelativeLayout mRelativeLayout;
    }
}
