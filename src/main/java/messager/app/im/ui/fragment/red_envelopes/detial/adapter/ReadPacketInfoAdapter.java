/*
 * Shows one list row per DrawUser of a red packet, with the user's avatar, nickname and formatted
 * balance. The first time a row is built, its three child views are looked up once and kept in a
 * RedPacketItem stored as the row's tag. Later calls for a recycled row read the views back from
 * that tag and only rebind the data.
 */
package messager.app.im.ui.fragment.red_envelopes.detial.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;
import messager.app.im.pojo.redpacket.RedPacketInfo;
import messager.app.im.utils.CommonUtil;

public class ReadPacketInfoAdapter extends BaseAdapter {

    /**
     * Kept exactly as passed in; a null list gives zero rows.
     */
    private List<RedPacketInfo.DrawUser> mDrawUserList;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    public ReadPacketInfoAdapter(List<RedPacketInfo.DrawUser> drawUserList, Activity activity){
        this.mDrawUserList = drawUserList;
        this.mActivity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows nothing instead of failing.
        return mDrawUserList != null ? mDrawUserList.size(): 0;
    }

    @Override
    public Object getItem(int i) {
        return mDrawUserList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        RedPacketItem redPacketItem;
        final RedPacketInfo.DrawUser drawUser = (RedPacketInfo.DrawUser) getItem(position);
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are cached; otherwise the tag set below already holds them.
        if (convertView == null){
            redPacketItem = new RedPacketItem();
            // Inflated with no parent, so the root layout parameters from the XML are not resolved
            // against the list.
            convertView = mLayoutInflater.inflate(R.layout.red_packet_item, null);
            redPacketItem.mRoundImageView = (RoundImageView) convertView.findViewById(R.id.red_packet_item_ico);
            redPacketItem.mName = (TextView) convertView.findViewById(R.id.red_packet_item_name);
            redPacketItem.mBalance = (TextView) convertView.findViewById(R.id.red_packet_item_balance);
            convertView.setTag(redPacketItem);
        } else {
            redPacketItem = (RedPacketItem) convertView.getTag();
        }
        ShowImageUtils.loadAvatar(mActivity, drawUser.mIco, redPacketItem.mRoundImageView);
        redPacketItem.mName.setText(drawUser.mNickname);
        // The balance goes through CommonUtil.formatBalance first, and the result fills the
        // banlance_format string resource.
        redPacketItem.mBalance.setText(String.format(mActivity.getString(R.string.banlance_format), CommonUtil.formatBalance(drawUser.mBalance)));
        return convertView;
    }

    /**
     * View holder for one row; the adapter can use its private fields because Java lets an
     * enclosing class reach a nested class's private members.
     */
    public static class RedPacketItem {
        private RoundImageView mRoundImageView;
        private TextView mName;
        private TextView mBalance;
    }
}
