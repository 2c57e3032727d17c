/*
 * Feeds a list widget with one row per ImGroup, showing the group logo, name, member count in
 * parentheses and an owner marker. The marker shows only when the signed-in account's innerAccount
 * equals the group's owner. Rows are inflated once and then reused through a GroupHolder stored in
 * each view's tag. The group list is kept by reference, so the caller changes it and then calls
 * notifyDataSetChanged.
 */
package messager.app.im.ui.fragment.contact.item.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.base.view.RoundImageView;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import java.util.List;

import messager.app.R;
import messager.app.im.ui.fragment.contact.item.group.GroupContract;

public class GroupAdapter extends BaseAdapter {

    private static final String TAG = "GroupAdapter";

    private LayoutInflater mInflater;
    /**
     * The constructor assigns the caller's list directly, so later changes to it show up on the
     * next refresh; a null list gives zero rows.
     */
    private List<ImGroup> mGroups;
    private Context mContext;

    private GroupContract.Presenter mPresenter;

    public GroupAdapter(Context context, List<ImGroup> groups, GroupContract.Presenter presenter) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mGroups = groups;
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot, not the group, when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        GroupHolder groupHolder = null;
        // Holder pattern: a new row looks up its four child views once and keeps them in the tag;
        // a recycled row reads them back instead of calling findViewById again.
        if (view == null) {
            groupHolder = new GroupHolder();
            // Inflating with a null parent means the layout's root layout params are not applied
            // against the list.
            view = mInflater.inflate(R.layout.contact_group, null);
            groupHolder.ivIco = (RoundImageView) view.findViewById(R.id.riv_group_list_item_ico);
            groupHolder.tvName = (TextView) view.findViewById(R.id.tv_group_list_item_name);
            groupHolder.tvCount = (TextView) view.findViewById(R.id.tv_group_item_count);
            groupHolder.tvOwner = (TextView) view.findViewById(R.id.tv_group_owner);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }

        final ImGroup imGroup = (ImGroup) getItem(position);
        ShowImageUtils.loadAvatar(mContext, imGroup.groupLogo, groupHolder.ivIco);
        groupHolder.tvName.setText(imGroup.groupName);
        // A group with mMemberCount 12 shows "(12)".
        groupHolder.tvCount.setText("(" + String.valueOf(imGroup.mMemberCount) + ")");

        // Recycled rows may carry the marker from an earlier group, so both branches set
        // visibility explicitly. The equals call is made on the account's innerAccount, so that
        // value must not be null; a null owner just hides the marker.
        if (AppApplication.getInstance().getAccount().innerAccount.equals(imGroup.getGroupOwner())) {
            groupHolder.tvOwner.setVisibility(View.VISIBLE);
        } else {
            groupHolder.tvOwner.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the row's four views so getView can rebind them without lookups.
     */
    public class GroupHolder {
        public RoundImageView ivIco;
        public TextView tvName;
        public TextView tvCount;
        public TextView tvOwner;
    }


}
