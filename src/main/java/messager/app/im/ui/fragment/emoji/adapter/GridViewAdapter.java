/*
 * Adapter for a grid of labelled icons drawn from two parallel arrays: cell n shows
 * mGridAppNames[n] and the drawable mGridAppIcons[n] in the common_type_item layout. The count
 * comes from the names array, so the icons array must be at least as long.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import messager.app.R;

public class GridViewAdapter extends BaseAdapter {
	private static final String TAG = "XGridViewAdapter";

	private LayoutInflater mLayoutInflater;
	private String[] mGridAppNames;
	private int[] mGridAppIcons;
	private Context mContext;
	private int mHeight;

	public GridViewAdapter(Context context, String[] mGridAppNames, int[] mGridAppIcons, int height) {
		this.mContext = context;
		this.mHeight = height;

		this.mGridAppNames = mGridAppNames;
		this.mGridAppIcons = mGridAppIcons;

		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mGridAppNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// Cells are inflated without a parent, and their child views are looked up once. The
		// holder stored in the tag lets recycled cells skip findViewById.
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.common_type_item, null);

			mViewHolder.mLContent = (LinearLayout) convertView.findViewById(R.id.common_type_item_content);
			mViewHolder.mMeIVItem = (ImageView) convertView.findViewById(R.id.common_type_item_iv);
			mViewHolder.mMeTVItem = (TextView) convertView.findViewById(R.id.common_type_item_tv);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		mViewHolder.mMeTVItem.setText(mGridAppNames[position]);
		mViewHolder.mMeIVItem.setImageResource(mGridAppIcons[position]);

		return convertView;
	}

	private class ViewHolder {
		public LinearLayout mLContent;
		public ImageView mMeIVItem;
		public TextView mMeTVItem;
	}
}
