/*
 * Feeds a ListView with friends found by a search, each row showing avatar, nickname and a
 * checkbox that reflects whether the caller's selection list already contains that friend. Row
 * views are recycled through a ViewHolder kept in the view's tag, and both lists are held by
 * reference, so the owner's changes show on the next getView.
 */
package messager.app.im.ui.fragment.group.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;

public class Search4GroupAdapter extends BaseAdapter {

    private List<Friends> mFriendses;
    private List<Friends> mSelected;

    public Search4GroupAdapter(List<Friends> mFriendses, List<Friends> mSelected) {
        this.mFriendses = mFriendses;
        this.mSelected = mSelected;
    }

    @Override
    public int getCount() {
        // A null result list gives zero rows; getItem and getView do not check for null, so they
        // rely on this count.
        return mFriendses != null ? mFriendses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mFriendses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow a friend when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder mViewHolder;
        // A new row is inflated and its views cached only when no recycled view is offered;
        // otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search4group,
                    null,false);
            mViewHolder.mTVName = (TextView) view.findViewById(R.id.tv_search_friends_name);
            mViewHolder.mSelectCk = (CheckBox) view.findViewById(R.id.group_search_ck);
            mViewHolder.mIco = (RoundImageView) view.findViewById(R.id.group_search_ico);
            mViewHolder.mRelativeLayout = (RelativeLayout) view
                    .findViewById(R.id.search_friends_parent);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        Friends friends = mFriendses.get(position);
        // Checked state is recomputed on every call because a recycled row still holds the
        // previous friend's state.
        boolean isFound = mSelected.contains(friends);
        mViewHolder.mSelectCk.setChecked(isFound);
        // A non-focusable checkbox lets taps on the row still reach the ListView's item click
        // handling.
        mViewHolder.mSelectCk.setFocusable(false);
        mViewHolder.mSelectCk.setFocusableInTouchMode(false);
        ShowImageUtils.loadAvatar(parent.getContext(), friends.avatar,mViewHolder.mIco);
        mViewHolder.mTVName.setText(friends.getNickName());
        return view;
    }

    public static class ViewHolder {
        public RelativeLayout mRelativeLayout;
        public TextView mTVName;
        public CheckBox mSelectCk;
        public RoundImageView mIco;
    }
}
