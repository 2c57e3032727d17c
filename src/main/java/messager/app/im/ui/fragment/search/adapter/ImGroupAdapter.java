/*
 * Backs a ListView of groups found by a search, showing each group's logo, name and member count.
 * After setSearchContent supplies the query, getView highlights the group name in green when the
 * compiled pattern finds a match in it, and shows the name plain otherwise. Views are reused
 * through a SearchItemHolder kept in each row's tag.
 */
package messager.app.im.ui.fragment.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messager.app.R;

public class ImGroupAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private String mSearchContent;
    /**
     * Null until a query compiles; while null, every group name is shown without highlighting.
     */
    Pattern pattern = null;

    private List<ImGroup> mImGroups;

    public ImGroupAdapter(Context context, List<ImGroup> imGroupList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mImGroups = imGroupList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never called on it.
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
        // Inflates the row and caches its views in the tag on first use; recycled rows read the
        // holder back from the tag.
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
        // For example, the query "dev" with the name "Android devs" wraps "dev" in a green font
        // tag, while the name "Ops" is set as plain text.
        if (getContent(imGroup.getGroupName())) {
            setSearchText(holder.tvName, imGroup.getGroupName());
        } else {
            holder.tvName.setText(imGroup.getGroupName());
        }
        // The count is turned into text first, because TextView.setText with an int treats the
        // value as a string resource id.
        holder.tvCount.setText(String.valueOf(imGroup.getMemberCount()));

        return resultView;
    }

    public void setSearchContent(String result) {
        try {
            this.mSearchContent = result;
            // mSearchContent changes even if compiling throws; pattern then keeps its earlier
            // value.
            pattern = Pattern.compile(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 加载文本中的高亮字段
    private void setSearchText(TextView view, String right) {
        // Replaces the exact query text literally, not as a regex, and Html.fromHtml renders the
        // font colour.
        view.setText(Html.fromHtml(right.replace(mSearchContent,
                "<font color='#43c959'>" + mSearchContent + "</font>")));
    }

    // 匹配文本中是否包含字段
    private boolean getContent(String str) {
        if (pattern == null) return false;
        // A null or empty name is matched as an empty string.
        if (TextUtils.isEmpty(str)) str = "";
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public class SearchItemHolder {
        public RoundImageView ivIco;
        public TextView tvName;
        public TextView tvCount;
    }

}
