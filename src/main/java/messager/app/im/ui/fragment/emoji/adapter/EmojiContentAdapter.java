/*
 * Grid adapter for one page of emoticons. Each name in the list becomes a square image cell of
 * itemWidth, looked up through EmotionUtils.getImgByName with the stored map type, and one extra
 * cell at the end shows the delete icon.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import messager.app.R;
import messager.app.im.utils.EmotionUtils;

public class EmojiContentAdapter extends BaseAdapter {

    private Context mContext;
	/**
	 * 表情数据，这里使用名称存储表情
	 */
	private List<String> mEmotionNames;
	/** 动态设置表情宽高 */
	private int mItemWidth;
	private int mEmotionMapType;

	public EmojiContentAdapter(Context context, List<String> emotionNames, int itemWidth,int imoticonimg) {
		this.mContext = context;
		this.mEmotionNames = emotionNames;
		this.mItemWidth = itemWidth;
		this.mEmotionMapType = imoticonimg;
	}

	@Override
	public int getCount() {
		// This is one more than the number of names, for the trailing delete cell. With 20 names
		// the count is 21, and position 20 is the delete button.
		return mEmotionNames.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return mEmotionNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call, so convertView is not reused.
		ImageView imageView = new ImageView(mContext);
		imageView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemWidth));
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		//如果position是最后一个
		if(position == getCount() - 1){
			imageView.setImageResource(R.drawable.emoji_delete);
		} else {
			String name = mEmotionNames.get(position);
			imageView.setImageResource(EmotionUtils.getImgByName(mEmotionMapType,name));
		}
		return imageView;
	}

}
