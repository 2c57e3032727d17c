/*
 * Lists group members so the user can pick a new group owner, one row per GroupMember with avatar,
 * name and a role label. Rows for the signed-in user and for the member with role "0" are made
 * non-clickable. Every other row passes taps to the ItemOnClick set through setOnClick, along with
 * the row's hidden checkbox and the member.
 */
package messager.app.im.ui.fragment.group.changeowner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.GroupMember;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import java.util.List;

import messager.app.R;

public class ChangeGroupOwnerAdapter extends BaseAdapter {
	
	private static final String TAG = "DelMemberAdapter";

    private Context mContext;

    private List<GroupMember> mGroupMembers;
  /**
   * The account is read once, at construction. getView dereferences innerAccount, so a signed-in
   * account must exist when the adapter is built.
   */
  private Account mAccount;
	public ChangeGroupOwnerAdapter(Context mContext, List<GroupMember> mGroupMembers) {
        super();

        this.mContext 	   = mContext;
        this.mGroupMembers = mGroupMembers;
      mAccount = AppApplication.getInstance().getAccount();
    }

	@Override
	public int getCount() {
		return mGroupMembers!=null?mGroupMembers.size():0;
	}

	@Override
	public Object getItem(int position) {
		// ListView only asks for positions below getCount, so a null list is never indexed here.
		return mGroupMembers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DelViewHolder mHolder;
		// Views are recycled through the holder stored in the view tag. Each field below must be
		// reset on every call, or a reused row keeps the previous member's state.
		if (convertView == null) {
			mHolder = new DelViewHolder();

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_manager_add, null, false);
          mHolder.mLayout = convertView.findViewById(R.id.group_del_parent);
          mHolder.mCk =convertView.findViewById(R.id.del_group_ck);
          mHolder.mIco =convertView.findViewById(R.id.iv_group_del_header);
          mHolder.mName =convertView.findViewById(R.id.tv_del_friends_name);
				mHolder.mTvDelFriendsManagerTips = convertView.findViewById(R.id.tv_del_friends_manager_tips);
       convertView.setTag(mHolder);
		} else {
			mHolder = (DelViewHolder) convertView.getTag();
		}

		final GroupMember friends 		= (GroupMember) getItem(position);


    String account = mAccount.innerAccount;
    LogUtil.i(TAG, "account:\t" + account + "\tfriends.account:\t" + friends.account);
    // the current user and the group owner cannot be picked
    boolean flag = false;
    if (friends.account.equals(account) || "0".equals(friends.role)) {
      flag = true;
    }

		// The label is hidden first and shown only for role "0" or "2". Other roles get empty text
		// and stay hidden, which matters when a recycled row last showed a label.
		mHolder.mTvDelFriendsManagerTips.setVisibility(View.GONE);
		mHolder.mTvDelFriendsManagerTips.setText(TextUtils.equals(friends.role, "0") ? "群主"
				: TextUtils.equals(friends.role, "2") ? "管理员" : "");
		if (TextUtils.equals(friends.role, "0") || TextUtils.equals(friends.role, "2")) {
			mHolder.mTvDelFriendsManagerTips.setVisibility(View.VISIBLE);
		}

    if (flag) {
      mHolder.mLayout.setBackgroundResource(R.drawable.group_owner_item_2_1);
      mHolder.mLayout.setClickable(false);

			LogUtil.i(TAG, "=============");
    } else {
      mHolder.mLayout.setBackgroundResource(R.drawable.group_owner_item_2_1);
      mHolder.mLayout.setClickable(true);
    CheckBox cb = mHolder.mCk;

        // setOnClick must be called before any row is tapped, because this listener calls mOnClick
        // without a null check.
        mHolder.mLayout.setOnClickListener(v -> {
          mOnClick.onClick(cb, friends);
        });
			LogUtil.i(TAG, "+++++++++++");
    }

		//头像
		ShowImageUtils.loadAvatar(parent.getContext(),friends.getAvatar(),mHolder.mIco);

		if (!TextUtils.isEmpty("")) {
			mHolder.mName.setText("");
		} else if (!TextUtils.isEmpty(mGroupMembers.get(position).nickName)) {
			mHolder.mName.setText(mGroupMembers.get(position).nickName);
		} else {
			mHolder.mName.setText(mGroupMembers.get(position).userName);
		}
		// The checkbox is always hidden; its only use is being handed to the click callback.
		mHolder.mCk.setVisibility(View.GONE);

        return convertView;
	}

	private ItemOnClick 	mOnClick;
	
	public interface ItemOnClick {
		public void onClick(CheckBox cb, GroupMember f);
	}
	public void setOnClick(ItemOnClick onClick) {
		this.mOnClick = onClick;
	}

	public static class DelViewHolder {
		public CheckBox 		mCk;
		public RoundImageView 	mIco;
		public TextView 		mName,mTvDelFriendsManagerTips;

		public RelativeLayout	mLayout;
	}

}
