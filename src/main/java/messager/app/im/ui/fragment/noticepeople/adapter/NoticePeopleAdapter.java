/*
 * Adapts the caller's list of GroupMember objects to a ListView, showing each member's avatar
 * through GlideUtil and a display name. It keeps a reference to that list rather than a copy.
 * Count and rows therefore follow whatever the caller puts in the list once notifyDataSetChanged
 * is called.
 */
package messager.app.im.ui.fragment.noticepeople.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.base.base.BaseViewHolderList;
import common.app.im.model.entity.GroupMember;
import common.app.utils.GlideUtil;

import java.util.List;

import messager.app.databinding.ItemNoticePeopleBinding;

public class NoticePeopleAdapter extends BaseAdapter {

    private static final String TAG="NoticePeopleAdapter";
    private Context mContext;
    private List<GroupMember> mList;

    public NoticePeopleAdapter(Context context, List<GroupMember> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycles rows: a new row inflates a binding and stores its holder in the view tag, and a
        // reused convertView gets its holder back from that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder(ItemNoticePeopleBinding.inflate(LayoutInflater.from(mContext), parent, false));
            convertView = viewHolder.mBinding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupMember bean = mList.get(position);
        GlideUtil.showImg(mContext, bean.avatar, viewHolder.mBinding.logo);
        String name = bean.nickName;
        // Falls back to userName when nickName is null or empty.
        if(TextUtils.isEmpty(name)){
            name = bean.userName;
        }
        viewHolder.mBinding.title.setText(name);
        return convertView;
    }

    static class ViewHolder extends BaseViewHolderList<ItemNoticePeopleBinding> {

        ViewHolder(ItemNoticePeopleBinding binding) {
            super(binding);
        }
    }
}
