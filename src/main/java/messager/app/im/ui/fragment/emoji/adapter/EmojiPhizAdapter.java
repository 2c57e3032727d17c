/*
 * List adapter that shows each emoticon name as an image plus a text label in the
 * ItemEmojiPhizBinding layout. The image resource comes from EmotionUtils.getImgByName with the
 * stored map type. The inner ViewHolder sizes the image to a square of mItemWidth once, when a row
 * is first inflated.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

import messager.app.databinding.ItemEmojiPhizBinding;
import messager.app.im.utils.EmotionUtils;

public class EmojiPhizAdapter extends BaseAdapter {

	private Context mContext;
    private List<String> mEmotionNames;

    private int mItemWidth;
    private int mEmotionMapType;

    public EmojiPhizAdapter(Context context, List<String> emotionNames, int itemWidth, int emotionMapType) {
        this.mContext = context;
        this.mEmotionNames = emotionNames;
        this.mItemWidth = itemWidth;
        this.mEmotionMapType = emotionMapType;
    }
    @Override
    public int getCount() {
        return mEmotionNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mEmotionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        // A row is inflated only when no recycled view is given. The holder is kept in the view's
        // tag and read back on reuse, so the square image size is set once per inflated row.
        if (convertView == null) {
            mViewHolder = new ViewHolder(ItemEmojiPhizBinding.inflate(LayoutInflater.from(mContext), parent,false));
            convertView= mViewHolder.mBinding.getRoot();
            convertView.setTag(mViewHolder);
        }else{
            mViewHolder= (ViewHolder) convertView.getTag();
        }

        String name = mEmotionNames.get(position);
        mViewHolder.mBinding.emojiImg.setImageResource(EmotionUtils.getImgByName(mEmotionMapType,name));
        // The label drops the first and last characters and then removes every "daih", so
        // "[daihab]" becomes "ab". A name shorter than two characters makes substring throw.
        mViewHolder.mBinding.emojiName.setText(name.substring(1, name.length() -1).replace("daih",""));
        return convertView;
    }

    /**
     * This is a non-static inner class so that it can read mItemWidth from the enclosing adapter.
     */
    class ViewHolder extends BaseViewHolderList<ItemEmojiPhizBinding> {
        ViewHolder(ItemEmojiPhizBinding binding) {
            super(binding);
            LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(mItemWidth, mItemWidth);
            mBinding.emojiImg.setLayoutParams(imgParam);
        }
    }
}
