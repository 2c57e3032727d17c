/*
 * Feeds a ListView with contact and group search results, showing each entry's avatar, name and a
 * hint line that says which field matched the current query. setSearchContent must run before any
 * row is drawn, because getView tests every field through the pattern it stores and setSearchText
 * highlights the same stored query. Rows reuse their inflated views through a holder kept in each
 * view's tag.
 */
package messager.app.im.ui.fragment.conversion.forward.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.base.view.RoundImageView;
import common.app.im.model.entity.SearchEntity;
import common.app.im.utils.ShowImageUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messager.app.R;

public class FSearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * 查询的联系人
     */
    private List<SearchEntity> mSearchEntities;

    /**
     * Inflater used to inflate the layout of each item in the list.
     */
    private LayoutInflater mInflater;

    private String mSearchContent;

    /**
     * Literal matcher for the current query; it stays null until setSearchContent is called.
     */
    Pattern pattern = null;

    public FSearchAdapter(Context context, List<SearchEntity> searchEntities) {
        mContext = context;
        // Get an instance of the LayoutInflater service for later inflating the item layouts.
        mInflater = LayoutInflater.from(context);
        this.mSearchEntities = searchEntities;

    }

    @Override
    public int getCount() {
        return mSearchEntities != null ? mSearchEntities.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mSearchEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        //使用viewholder重用ListView中的view。
        SearchItemHolder itemHolder;
        View view = v;

        // Inflate and look up the child views only for a fresh row; a recycled row brings its
        // holder back from the tag.
        if (v == null) {
            itemHolder = new SearchItemHolder();
            view = mInflater.inflate(R.layout.search_list_item, null);

            itemHolder.mRoundImageView = view.findViewById(R.id.riv_search_list_item_ico);
            itemHolder.mName = view.findViewById(R.id.tv_search_list_item_name);
            itemHolder.mLeft = view.findViewById(R.id.tv_search_item_content);
            view.setTag(itemHolder);
        } else {
            itemHolder = (SearchItemHolder) v.getTag();
        }

        SearchEntity entity = (SearchEntity) getItem(i);

        //显示ico
        ShowImageUtils.loadAvatar(mContext, entity.ico, itemHolder.mRoundImageView);

        String format = mContext.getString(R.string.search_by_nickName);

        String format2 = mContext.getString(R.string.search_by_groupName);
        // Fields are tried in a fixed order and the first match wins: an account hit shows the
        // account, while a name, full pinyin or initials hit shows the name in the nickname format
        // when type is 0, else in the group-name format. For query "li" and account "li01", the
        // hint is the account string with "li" coloured.
        if (getContent(entity.account)) {

            setSearchText(itemHolder.mLeft, String.format(mContext.getString(R.string.search_by_account), entity.account));
        } else if (getContent(entity.name)) {
            setSearchText(itemHolder.mLeft, String.format(entity.type == 0 ? format : format2, entity.name));
        } else if (getContent(entity.pinyin)) {
            setSearchText(itemHolder.mLeft, String.format(entity.type == 0 ? format : format2, entity.name));
        } else if (getContent(entity.pinyinFirst)) {
            setSearchText(itemHolder.mLeft, String.format(entity.type == 0 ? format : format2, entity.name));
        } else {
            // Nothing matched, so the recycled row's earlier hint has to be cleared.
            itemHolder.mLeft.setText("");
        }

        itemHolder.mName.setText(entity.name);
        return view;
    }


    public class SearchItemHolder {
        /**
         * 名称
         */
        public TextView mName;

        public TextView mLeft;


        public RoundImageView mRoundImageView;

    }

    /**
     * Call this before the list shows new results; an empty query gives a pattern that matches
     * every field, even null ones.
     */
    public void setSearchContent(String searchContent) {
        mSearchContent = searchContent;
        // The search text is matched literally, not as a regular expression
        pattern = Pattern.compile(Pattern.quote(searchContent));
    }


    /**
     * Wraps each literal occurrence of the query in a green font tag and renders the result as
     * HTML; after a pinyin match the shown name may not contain the query, so nothing gets
     * coloured.
     */
    private void setSearchText(TextView tv, String v) {
        tv.setText(Html.fromHtml(v.replace(mSearchContent, "<font color='#43c959'>" + mSearchContent + "</font>")));
    }


    /**
     * Null or empty fields are searched as an empty string, so they match only an empty query.
     */
    private boolean getContent(String input) {
        Matcher m = pattern.matcher(TextUtils.isEmpty(input) ? "" : input);
        return m.find();

    }
}
