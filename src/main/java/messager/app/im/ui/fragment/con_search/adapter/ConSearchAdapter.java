/*
 * Binds chat messages found by a conversation search to list rows showing sender avatar, sender
 * name, time and a content preview. The sender name and avatar come from one of three sources,
 * tried in order: a per-adapter ArrayMap cache, the logged-in account when it sent the message, or
 * the presenter, which is handed the row views and the cache. Rows are recycled through a holder
 * kept in the view tag. The name view's tag remembers which message it last showed, so a recycled
 * row bound to the same message is not looked up again.
 */
package messager.app.im.ui.fragment.con_search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import common.app.AppApplication;
import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.TimeUtil;

import java.util.Date;
import java.util.List;

import messager.app.R;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.fragment.con_search.ConversionSearchContract;
import messager.app.im.utils.SpanString;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConSearchAdapter extends BaseAdapter {
    private           List<XsyMessage> mEMMessages;
    private           Context         mContext;
    private           LayoutInflater  mLayoutInflater;
    /**
     * Name and avatar cache shared with the presenter. It is looked up by message id, while the
     * own-account branch stores entries under the sender id.
     */
    private ArrayMap<String, NameIco> mNameIco;
    private ConversionSearchContract.Presenter mPresenter;
    private Account mAccount;


    public ConSearchAdapter(List<XsyMessage> mEMMessages, Context context, ConversionSearchContract.Presenter comp) {
        this.mEMMessages = mEMMessages;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mNameIco = new ArrayMap<>();
        mPresenter = comp;
        // Read once at construction. If it is null, the own-account branch is never taken and
        // every uncached row goes to the presenter.
        mAccount = AppApplication.getInstance().getAccount();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list requests no rows and getItem is not reached.
        return mEMMessages == null ? 0 : mEMMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mEMMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConSearchHolder holder;

        // A row is inflated only when no recycled view is offered. The holder is stored in the tag
        // so later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ConSearchHolder();
            convertView = mLayoutInflater.inflate(R.layout.row_search_message, null);
            holder.mImageView = (RoundImageView) convertView.findViewById(R.id.con_search_item_avatar);
            holder.mName = (TextView) convertView.findViewById(R.id.con_search_item_name);
            holder.mTime = (TextView) convertView.findViewById(R.id.con_search_item_time);
            holder.mContent = (TextView) convertView.findViewById(R.id.con_search_item_message);
            convertView.setTag(holder);
        } else {
            holder = (ConSearchHolder) convertView.getTag();
        }
        XsyMessage item = (XsyMessage) getItem(position);

        if (mNameIco.containsKey(item.getMsgId())) {
            NameIco nameIco = mNameIco.get(item.getMsgId());
            ShowImageUtils.loadAvatar(mContext, nameIco.ico, holder.mImageView);
            holder.mName.setText(nameIco.name);
            holder.mName.setTag(item.getMsgId());
        } else if (null !=mAccount && item.getFrom().equals(mAccount.innerAccount)) {
            NameIco nameIco = new NameIco();
            nameIco.name = mAccount.userName;
            if (!TextUtils.isEmpty(mAccount.nickName)){
                nameIco.name = mAccount.nickName;
            }
            nameIco.ico = mAccount.ico;
            ShowImageUtils.loadAvatar(mContext, nameIco.ico, holder.mImageView);
            holder.mName.setText(nameIco.name);
            holder.mName.setTag(item.getMsgId());
            mNameIco.put(item.getFrom(), nameIco);
        }else {
            // The name view's tag holds the last bound message id. When a recycled row already
            // shows this message, the presenter is not asked again, which avoids repeated lookups
            // while scrolling.
            if (!item.getMsgId().equals(holder.mName.getTag())) {
                // Shows the message id as a placeholder, then passes both views, the message and
                // the cache to the presenter's showNameIco.
                holder.mName.setText(item.getMsgId());
                holder.mName.setTag(item.getMsgId());
                mPresenter.showNameIco(holder.mName, holder.mImageView, item, mNameIco);
            }
        }

        // getMsgTime is passed to Date, which reads it as milliseconds since the epoch.
        Date date = new Date(item.getMsgTime());
        CharSequence time = TimeUtil.getTimestampString(date);

        // Text messages get emoticon spans sized to the content view's text size. Files show a
        // fixed label, and other types clear the text so recycled rows do not keep old content.
        switch (item.getType()) {
            case TXT:
                MessageBody txt = item.getBody();
                holder.mContent.setText(SpanString.getEmotionContent(1, mContext.getApplicationContext(), holder
                        .mContent.getTextSize(), txt.getMessage()));
                break;
            case FILE:
                holder.mContent.setText("[文件]");
                break;
            default:
                holder.mContent.setText("");
                break;
        }
        holder.mTime.setText(time);
        return convertView;
    }

    /**
     * Caches the four child views of a row so each bind avoids searching the layout again.
     */
    public static class ConSearchHolder {
        RoundImageView mImageView;
        TextView mName;
        TextView mTime;
        TextView mContent;
    }
}
