/*
 * Adapter for a ListView that shows each member's avatar, name and a slide switch, which is on
 * when chat_group_id is "1", and passes switch changes to a listener. It reads the list it was
 * given by reference, so the screen refreshes it by changing that list and calling
 * notifyDataSetChanged.
 */
package messager.app.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.base.view.SlideSwitchButton;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class GroupMemberJinYanAdapter extends BaseAdapter {
    private static final String TAG = "XGridViewAdapter";
    private List<GroupMember> mGroupMembers;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private boolean isOwner;
    private OnJinYanClickListener onJinYanClickListener;

    /**
     * isJinYan is the switch's new state: true asks to mute the member, false asks to unmute.
     */
    public interface OnJinYanClickListener {
        void onclick(boolean isJinYan, GroupMember mGroupMember, int position);
    }

    public void setOnJinYanClickListener(OnJinYanClickListener onJinYanClickListener) {
        this.onJinYanClickListener = onJinYanClickListener;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public GroupMemberJinYanAdapter(Context context, List<GroupMember> groupMembers,String owner) {
        this.mContext = context;
        this.mGroupMembers = groupMembers;
        this.mLayoutInflater = LayoutInflater.from(context);

        AppApplication appApplication = AppApplication.getInstance();
        if (appApplication.getAccount() != null && !TextUtils.isEmpty(appApplication.getAccount().innerAccount)) {
            isOwner = appApplication.getAccount().innerAccount.equals(owner);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mGroupMembers != null ? mGroupMembers.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return mGroupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a row slot, not a particular member.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows keep their looked-up views in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.list_group_member_jinyan, null);
            holder.mIv = (ImageView) convertView.findViewById(R.id.list_group_member_iv);
            holder.mName = (TextView) convertView.findViewById(R.id.list_group_member_tv);
            holder.slbJinYan = convertView.findViewById(R.id.slbJinYan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupMember member = mGroupMembers.get(position);
        ShowImageUtils.loadAvatar(parent.getContext(), member.getAvatar(), holder.mIv);
        if (!TextUtils.isEmpty("")) {
            holder.mName.setText("");
        } else if (!TextUtils.isEmpty(mGroupMembers.get(position).nickName)) {
            holder.mName.setText(mGroupMembers.get(position).nickName);
        } else {
            holder.mName.setText(mGroupMembers.get(position).userName);
        }

        // The switch state is set before the new listener is attached.
        holder.slbJinYan.setDefaultState(member.chat_group_id.equals("1"));
        // A recycled row gets a fresh listener on every bind, so a flip reports the member and
        // position now shown rather than the row's earlier occupant.
        holder.slbJinYan.setSlideListener(new SlideSwitchButton.SlideListener() {
            @Override
            public void openState(boolean isOpen, View view) {
                if (onJinYanClickListener != null) {
                    onJinYanClickListener.onclick(isOpen, member, position);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        public ImageView mIv;
        public TextView mName;
        public SlideSwitchButton slbJinYan;
    }

}
