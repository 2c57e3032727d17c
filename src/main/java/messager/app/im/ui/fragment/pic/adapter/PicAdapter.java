/*
 * Shows a list of strings as rows, each row one TextView holding one string. ListView calls
 * getCount and then getView for each visible position. getView inflates a row only when no
 * recycled view is passed in, and caches that row's TextView in a holder so later reuse skips the
 * lookup.
 */
package messager.app.im.ui.fragment.pic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import messager.app.R;

public class PicAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;
    private LayoutInflater mInflater;

    public PicAdapter(Context context, List<String> data) {
        // The caller's list is kept by reference, not copied, so later changes to it show up once
        // the owner calls notifyDataSetChanged.
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Each new row stores its holder as the view tag, so a recycled row gets its TextView back
        // from the tag without another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.chat_list_messge_action, null);
            holder.mAction = (TextView) convertView.findViewById(R.id.tv_chat_message_item_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String action = (String) getItem(position);
        holder.mAction.setText(action);

        return convertView;
    }

    public class ViewHolder {
        TextView mAction;
    }
}
