/*
 * Binds collected items to RecyclerView rows, each showing an optional image, a source line with
 * the formatted collect time, and up to two message previews with their senders. It reads the very
 * list it is given, so the caller changes rows by editing that list and calling
 * notifyDataSetChanged. Row clicks go to itemListener. In selection mode, a checkbox on each row
 * drives single-choice selection through setSelected, which getSelected reads back. Holders for a
 * search row and a filter-tag row forward their taps to the search listener and to
 * mFilterListener.
 */
package messager.app.im.ui.fragment.collect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.app.im.model.entity.ImCollectList;
import common.app.ui.view.LodingCircleView;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.util.Date;
import java.util.List;

import messager.app.R;
import messager.app.im.utils.EmotionUtils;
import messager.app.im.utils.SpanString;

/**
 * @ 作用说明 : 收藏列表的适配器
 */

public class CollecrItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    /**
     * The list is stored by reference, not copied: it is the caller's list, and the selection
     * flags are written into its items.
     */
    public List<ImCollectList> mLsit;
    private View.OnClickListener mSearchClickListener;
    private onItemClickListener itemListener;
    private SelectViewHolder mSelectViewHolder;
    /**
     * Kept so that setSearchText and getSearchText can reach the search box; it stays null until a
     * search row has been created.
     */
    private SearchViewHolder mSearchViewHolder;
    private FilterListener mFilterListener;

    /**
     * Must be set before the rows are bound, because it decides whether checkboxes are shown and
     * whether their checked state is applied.
     */
    private boolean isSelectedModel = false;

    public CollecrItemAdapter(Context context, List<ImCollectList> list, View.OnClickListener SearchListener) {
        mContext = context;
        mLsit = list;
        this.mSearchClickListener = SearchListener;

        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setItemListener(onItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectedModel(boolean selectedModel) {
        isSelectedModel = selectedModel;
    }

    public void setFilterListener(FilterListener filterListener) {
        mFilterListener = filterListener;
    }
    /**
     * Does nothing while no search row exists, so text set before the search row is created is not
     * kept anywhere.
     */
    public void setSearchText(String text){
        if(mSearchViewHolder!=null)
            mSearchViewHolder.mSearch.setText(text);
    }
    /**
     * Returns null, not an empty string, when there is no search row.
     */
    public String getSearchText(){
        if(mSearchViewHolder!=null)
            return mSearchViewHolder.mSearch.getText().toString().trim();
        return null;
    }
    /**
     * Single-choice toggle: the item at pos flips and every other item is cleared. Example with
     * three items where item 1 is checked: setSelected(1) leaves none checked, and setSelected(2)
     * checks only item 2. A pos outside 0..size-1 changes nothing and does not refresh the list.
     */
    private void setSelected(int pos) {
        if (null == mLsit || mLsit.size() == 0) return;
        if (pos >= 0 && mLsit.size() > pos) {
            for (int i = 0; i < mLsit.size(); i++) {
                if (i == pos) {
                    boolean isSelected = mLsit.get(i).isSelected;
                    mLsit.get(i).isSelected = !isSelected;
                } else {
                    mLsit.get(i).isSelected = false;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first item whose isSelected is set, or null when none is set or the list is null
     * or empty; setSelected clears all other items when it checks one.
     */
    public ImCollectList getSelected() {
        if (null == mLsit || mLsit.size() == 0) return null;
        for (int i = 0; i < mLsit.size(); i++) {
            if (mLsit.get(i).isSelected) {
                return mLsit.get(i);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types are enum ordinals, so reordering ITEM_TYPE changes which layout each number
        // maps to.
        if (viewType == ITEM_TYPE.ITEM_TYPE_SEARCH.ordinal()) {
            mSearchViewHolder=new SearchViewHolder(mLayoutInflater.inflate(R.layout.common_search, parent, false));
            viewHolder = mSearchViewHolder;
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SELECT.ordinal()) {
            mSelectViewHolder = new SelectViewHolder(mLayoutInflater.inflate(R.layout.item_collect_select, parent, false));
            viewHolder = mSelectViewHolder;
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IAMAGH.ordinal()) {
            viewHolder = new ImageViewHolder(mLayoutInflater.inflate(R.layout.item_collect_image, parent, false));
        } else {
            // Any other type, including ITEM_TYPE_NUll, gets the default layout.
            viewHolder = new NullViewHolder(mLayoutInflater.inflate(R.layout.item_collect_defaul, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder bholder, int position) {
        if (bholder instanceof SelectViewHolder) {
            SelectViewHolder holder = (SelectViewHolder) bholder;
            // Each tag sends its filter name to the listener and writes the bracketed type label
            // into the search box; without a listener the tap does nothing.
            holder.image_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("img");
                    setSearchText("["+mContext.getString(R.string.collect_image)+"]");
                }
            });
            holder.chats_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("chats");
                    setSearchText("["+mContext.getString(R.string.collect_list)+"]");
                }
            });
            holder.file_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("file");
                    setSearchText("["+mContext.getString(R.string.collect_file)+"]");
                }
            });
            holder.location_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("location");
                    setSearchText("["+mContext.getString(R.string.collect_loction)+"]");
                }
            });
            holder.video_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("video");
                    setSearchText("["+mContext.getString(R.string.collect_video)+"]");
                }
            });
            holder.voice_tag.setOnClickListener(view -> {
                if (mFilterListener != null) {
                    mFilterListener.onFilte("voice");
                    setSearchText("["+mContext.getString(R.string.collect_mp3)+"]");
                }
            });
        } else if (bholder instanceof SearchViewHolder) {
            SearchViewHolder holder = (SearchViewHolder) bholder;
            holder.itemView.setOnClickListener(mSearchClickListener);
        } else if (bholder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) bholder;
            holder.itemView.setOnClickListener(view -> {
                if (itemListener != null)
                    itemListener.onClick(mLsit.get(position));
            });
            if (isSelectedModel) {
                holder.checkbox.setVisibility(View.VISIBLE);
                // Tapping the checkbox toggles this row through setSelected, which then redraws
                // the whole list with the new flags.
                holder.checkbox.setOnClickListener(view -> setSelected(position));
            } else {
                // Visibility is set in both branches because holders are reused and would
                // otherwise keep the previous row's state.
                holder.checkbox.setVisibility(View.GONE);
            }
            ImCollectList item = mLsit.get(position);
            if (null != item) {
                // The checked state is applied only in selection mode, where the checkbox is
                // visible.
                if (isSelectedModel)
                    holder.checkbox.setChecked(item.isSelected);
                // getCollcetTime is read as milliseconds since the epoch, as Date(long) expects.
                String format = TimeUtil.getTimestampString(new Date(item.getCollcetTime()));
                String path = item.getRealImg();
                if (!TextUtils.isEmpty(path)) {
                    holder.imaeg1.setVisibility(View.VISIBLE);
                    GlideUtil.showAllImg(mContext, path, holder.imaeg1);
                } else {
                    holder.imaeg1.setVisibility(View.GONE);
                }
                holder.chatinfo.setText(item.getChatInfo() + " " + format);
                // Reset first so that a reused holder does not keep a play icon from an earlier
                // voice row; only message type 4 turns it back on.
                holder.mPlayIco.setVisibility(View.GONE);
                String msg1Content = item.getMsg1Content();
                String msg1Sender = item.getMsg1Sender();
                if(!TextUtils.isEmpty(msg1Content)){
                    holder.msg1Content.setVisibility(View.VISIBLE);
                    holder.sender1.setVisibility(View.VISIBLE);
                    int msg1Type = item.getMsg1Type();
                    // 0: 文本消息, 4: 语音消息
                    if(msg1Type== 0){
                        // Text for which getImgByName returns a positive id, or which
                        // isCustomEmoji accepts, is shown as a placeholder string; the custom
                        // placeholder wins when both checks match.
                        Integer imgByName = EmotionUtils.getImgByName(3, msg1Content);
                        boolean customEmoji = EmotionUtils.isCustomEmoji(msg1Content);
                        if((imgByName!=null&&imgByName>0)||customEmoji){
                            if (customEmoji)
                                holder.msg1Content.setText(R.string.xsyim_emoji_text);
                            else
                                holder.msg1Content.setText(R.string.xsyim_dm_emoji);
                        }else{
                            // Other text goes through SpanString.getEmotionContent at the view's
                            // current text size.
                            holder.msg1Content.setText(SpanString.getEmotionContent(
                                    1,
                                    mContext.getApplicationContext(),
                                    holder.msg1Content.getTextSize(),
                                    msg1Content
                            ));
                        }
                    }else if (msg1Type == 4) {
                        holder.mPlayIco.setVisibility(View.VISIBLE);
                        holder.msg1Content.setText(msg1Content);
                    } else {
                        holder.mPlayIco.setVisibility(View.GONE);
                        holder.msg1Content.setText(msg1Content);
                    }
                    holder.sender1.setText(msg1Sender);
                }else{
                    // An empty first message hides both its text and its sender rather than
                    // leaving blank lines.
                    holder.msg1Content.setVisibility(View.GONE);
                    holder.sender1.setVisibility(View.GONE);
                }
                String msg2Content = item.getMsg2Content();
                String msg2Sender = item.getMsg2Sender();
                if(!TextUtils.isEmpty(msg2Content)){
                    holder.msg2Content.setVisibility(View.VISIBLE);
                    holder.sender2.setVisibility(View.VISIBLE);
                    int msg2Type = item.getMsg2Type();
                    // The second preview repeats the emoji handling of the first but has no voice
                    // case, so any non-zero type is shown as plain text and never shows the play
                    // icon.
                    if(msg2Type== 0){
                        Integer imgByName = EmotionUtils.getImgByName(3, msg2Content);
                        boolean customEmoji = EmotionUtils.isCustomEmoji(msg2Content);
                        if((imgByName!=null&&imgByName>0)||customEmoji){
                            if (customEmoji)
                                holder.msg2Content.setText(R.string.xsyim_emoji_text);
                            else
                                holder.msg2Content.setText(R.string.xsyim_dm_emoji);
                        }else{
                            holder.msg2Content.setText(SpanString.getEmotionContent(
                                    1,
                                    mContext.getApplicationContext(),
                                    holder.msg2Content.getTextSize(),
                                    msg2Content
                            ));
                        }
                    }else{
                        holder.msg2Content.setText(msg2Content);
                    }
                    holder.sender2.setText(msg2Sender);
                }else{
                    // When an image is shown, INVISIBLE keeps the second message's space in the
                    // layout; without an image, GONE removes that space.
                    if(!TextUtils.isEmpty(path)){
                        holder.msg2Content.setVisibility(View.INVISIBLE);
                        holder.sender2.setVisibility(View.INVISIBLE);
                    }else{
                        holder.msg2Content.setVisibility(View.GONE);
                        holder.sender2.setVisibility(View.GONE);
                    }

                }
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the image row type, so each row is inflated from
        // item_collect_image and bound as an ImageViewHolder.
        return ITEM_TYPE.ITEM_TYPE_IAMAGH.ordinal();
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because this count reads it without
        // a check.
        return mLsit.size();
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_SEARCH,
        ITEM_TYPE_SELECT,
        ITEM_TYPE_IAMAGH,
        ITEM_TYPE_NUll
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView mSearch;

        SearchViewHolder(View localView) {
            super(localView);
            itemView = localView;
            // The search field is found by R.id.search in common_search, and setSearchText and
            // getSearchText go through it.
            mSearch = localView.findViewById(R.id.search);
        }


    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each tag is a TextView whose tap onBindViewHolder wires to one filter name: img, video,
         * file, chats, voice or location.
         */
        TextView image_tag, video_tag, file_tag, chats_tag, voice_tag, location_tag;

        SelectViewHolder(View view) {
            super(view);
            image_tag = view.findViewById(R.id.image_tag);
            video_tag = view.findViewById(R.id.video_tag);
            file_tag = view.findViewById(R.id.file_tag);
            chats_tag = view.findViewById(R.id.chats_tag);
            voice_tag = view.findViewById(R.id.voice_tag);
            location_tag = view.findViewById(R.id.location_tag);
        }
    }

    public static class NullViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        NullViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the views of one collected-item row; mPlayIco is the indicator shown for a type 4
     * first message.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView chatinfo, sender1, sender2, msg1Content, msg2Content;
        ImageView imaeg1;
        CheckBox checkbox;
        LodingCircleView mPlayIco;
        View itemView;

        ImageViewHolder(View view) {
            super(view);
            itemView=view;
            imaeg1 = view.findViewById(R.id.imaeg1);
            chatinfo = view.findViewById(R.id.chatinfo);
            sender1 = view.findViewById(R.id.sender1);
            msg1Content = view.findViewById(R.id.msg1Content);
            sender2 = view.findViewById(R.id.sender2);
            msg2Content = view.findViewById(R.id.msg2Content);
            mPlayIco = view.findViewById(R.id.play_ico);
            checkbox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Receives the tapped item when a row is clicked.
     */
    public interface onItemClickListener {
        void onClick(ImCollectList item);
    }

    public interface FilterListener {
        /**
         * The filter is one of the names sent by the tag row: img, chats, file, location, video or
         * voice.
         */
        void onFilte(String filter);
    }
}
