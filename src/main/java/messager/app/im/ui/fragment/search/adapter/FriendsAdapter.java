/*
 * Backs a ListView of friends found by a search, showing each friend's avatar, display name and a
 * line saying which field matched the query. setSearchContent must be called with the query before
 * rows are drawn. It stores both the raw text and a compiled regex: getView tests each field
 * against the regex through getContent, and setSearchText colours the raw text green through
 * Html.fromHtml. Rows reuse their views through a SearchItemHolder kept in each view's tag.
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
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messager.app.R;

public class FriendsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private String mSearchContent;
    /**
     * Stays null until setSearchContent compiles a query; while null, getContent returns false for
     * every field, so each row's match line is left blank.
     */
    Pattern pattern = null;

    private List<Friends> mFriendsList;

    public FriendsAdapter(Context context, List<Friends> friendsList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mFriendsList = friendsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never asked to read from it.
        return mFriendsList != null ? mFriendsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mFriendsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchItemHolder holder;
        View resultView;
        // A new row is inflated and its three child views are looked up once and kept in the tag;
        // a recycled row takes the holder back from its tag.
        if (convertView == null) {
            holder = new SearchItemHolder();
            resultView = mInflater.inflate(R.layout.search_list_item, null);
            holder.mRoundImageView = (RoundImageView) resultView
                    .findViewById(R.id.riv_search_list_item_ico);
            holder.mName = (TextView) resultView
                    .findViewById(R.id.tv_search_list_item_name);
            holder.mLeft = (TextView) resultView
                    .findViewById(R.id.tv_search_item_content);

            resultView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
            resultView = convertView;
        }

        final Friends f = (Friends) getItem(position);

        ShowImageUtils.loadAvatar(mContext, f.getAvatar(), holder.mRoundImageView);
        // 优先判断是否包含账号

        if (getContent(f.account)) {
            // Only the first matching field is shown, checked in the order account, user name,
            // mobile, nickname, remark. For example, the query "138" against account "tom" and
            // mobile "13812345678" fills the line with the phone label, with "138" wrapped in a
            // green font tag.
            setSearchText(holder.mLeft, String.format(mContext.getString(R.string.search_by_account), f.account));
            // 判断用户名
        } else if (getContent(f.userName)) {
            setSearchText(holder.mLeft, String.format(mContext.getString(R.string.search_by_account), f.userName));
            // 判断手机号
        } else if (getContent(f.mobile)) {
            setSearchText(holder.mLeft, String.format(mContext.getString(R.string.search_by_phone), f.mobile));
            // 判断昵称
        } else if (getContent(f.nickName)) {
            setSearchText(holder.mLeft, String.format(mContext.getString(R.string.search_by_nickName), f.nickName));
            // 判断备注是否包含
        } else if (getContent(f.remarkName)) {
            setSearchText(holder.mLeft, String.format(mContext.getString(R.string.search_by_remarkName), f.remarkName));
        } else {
            holder.mLeft.setText("");
        }

        // 判定最后是否显示昵称还是备注
        if (!TextUtils.isEmpty(f.remarkName)) {
            // A non-empty remark name takes precedence over the nickname as the row title.
            holder.mName.setText(f.remarkName);
        } else {
            holder.mName.setText(f.nickName);
        }

        return resultView;
    }

    public void setSearchContent(String result) {
        try {
            // mSearchContent is assigned before compiling, so it already holds the new text if
            // Pattern.compile throws; pattern then keeps whatever it held before.
            this.mSearchContent = result;
            pattern = Pattern.compile(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 加载文本中的高亮字段
    private void setSearchText(TextView view, String right) {
        // This is a literal text replace, not a regex one, so every occurrence of the exact query
        // string in the formatted line is wrapped; the colour is applied when Html.fromHtml parses
        // the tag.
        view.setText(Html.fromHtml(right.replace(mSearchContent,
                "<font color='#43c959'>" + mSearchContent + "</font>")));
    }

    // 匹配文本中是否包含字段
    private boolean getContent(String str) {
        if (pattern == null) return false;
        // Null or empty fields are matched as an empty string, so a pattern that can match empty
        // text, such as "a*", reports a match here.
        if (TextUtils.isEmpty(str)) str = "";
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public class SearchItemHolder {
        public RoundImageView mRoundImageView;
        public TextView mName;
        public TextView mLeft;
    }

}
