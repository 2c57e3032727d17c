/*
 * Feeds a list of label strings into a ListView, one text row per entry. Row views are reused
 * through a ViewHolder stored in each view's tag.
 */
package messager.app.im.ui.dialog.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import messager.app.R;

public class ChatTipAdapter extends BaseAdapter {

	/**
	 * Kept by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<String> mData;
	private LayoutInflater mInflater;
	private Context mContext;

	public ChatTipAdapter(Context context, List<String> mList) {
		mData = mList;
		mContext = context;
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
		// The id is the position itself; for example, the third row has id 2.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its TextView looked up once. Recycled rows get the holder back
		// from the tag, which avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_list_messge_action,
					null);
			holder.mAction = (TextView) convertView
					.findViewById(R.id.tv_chat_message_item_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String tip = (String) getItem(position);
		holder.mAction.setText(tip);
		return convertView;
	}

	public class ViewHolder {
		TextView mAction;
	}
}
