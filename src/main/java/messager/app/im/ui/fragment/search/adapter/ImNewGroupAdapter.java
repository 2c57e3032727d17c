/*
 * Backs a ListView of groups that shows each group's logo and name, with no query matching or
 * highlighting. getView inflates the same group row layout as the search adapter and reuses it
 * through a SearchItemHolder in the view tag. The member-count view is hidden on every row.
 */
package messager.app.im.ui.fragment.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import java.util.List;
import java.util.regex.Pattern;

import messager.app.R;

public class ImNewGroupAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    Pattern pattern = null;

    private List<ImGroup> mImGroups;

    public ImNewGroupAdapter(Context context, List<ImGroup> imGroupList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mImGroups = imGroupList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mImGroups != null ? mImGroups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mImGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchItemHolder holder;
        View resultView;
        // Views are looked up once per inflated row and cached in its tag for reuse.
        if (convertView == null) {
            holder = new SearchItemHolder();
            resultView = mInflater.inflate(R.layout.search_list_group, null);
            holder.ivIco = (RoundImageView) resultView
                    .findViewById(R.id.search_group_list_item_ico);
            holder.tvName = (TextView) resultView
                    .findViewById(R.id.search_group_list_item_name);
            holder.tvCount = (TextView) resultView.findViewById(R.id.search_group_item_count);

            resultView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
            resultView = convertView;
        }

        final ImGroup imGroup = (ImGroup) getItem(position);

        ShowImageUtils.loadAvatar(mContext, imGroup.groupLogo, holder.ivIco);
        holder.tvName.setText(imGroup.getGroupName());
        // The count view is set to GONE each time a row is bound, so the member count written to
        // it next stays hidden.
        holder.tvCount.setVisibility(View.GONE);
        holder.tvCount.setText(String.valueOf(imGroup.getMemberCount()));

        return resultView;
    }

    /**
     * Holds a row's three child views so a recycled row can skip findViewById.
     */
    public class SearchItemHolder {
        public RoundImageView ivIco;
        public TextView tvName;
        public TextView tvCount;
    }
}
