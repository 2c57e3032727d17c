/*
 * RecyclerView adapter for the emoji tab strip. Each EmojiTabModel becomes a tab showing its icon,
 * and its isSelected flag chooses the background colour. Every tab is one sixth of the screen
 * width. Clicks and long clicks go to an optional OnClickItemListener together with the tab's
 * current position and the whole model list.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;

import java.util.List;

import messager.app.R;
import messager.app.im.pojo.EmojiTabModel;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {

    private static final String TAG = "TabAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<EmojiTabModel> mDatas;
    private OnClickItemListener onClickItemListener;

    public TabAdapter(Context context, List<EmojiTabModel> datas) {
        this.mDatas = datas;
        this.mContext = context;
        // The list is logged here through toString, so datas must not be null.
        LogUtil.i(TAG,datas.toString());
        mInflater = LayoutInflater.from(context);

    }

    //1.令自定义Adapter实现ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder{

         public ImageView imageBtn;
         public LinearLayout mEmojiTab;

        public ViewHolder(View itemView) {
            super(itemView);


           imageBtn = (ImageView) itemView.findViewById(R.id.iv_tab);
            mEmojiTab = (LinearLayout) itemView.findViewById(R.id.emoji_tab);

        }
    }


    @Override
    public TabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //2.在onCreateViewHolder 返回自定义ViewHolder
        View view = mInflater.inflate(R.layout.item_emoji_recycle_tab,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TabAdapter.ViewHolder holder, int position) {
        //3.在onBindViewHolder 中绑定数据
        //设置点击监听
        final EmojiTabModel emojiTabModel = mDatas.get(position);
        // Handlers are attached only if a listener was registered before this row was bound. Rows
        // bound earlier get them only when they are bound again.
        if (onClickItemListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The position is read from the holder at click time rather than captured at
                   // bind time, so it reflects any moves since binding.
                   int adapterPosition = holder.getLayoutPosition();
                    onClickItemListener.onItemClick(holder.itemView,adapterPosition,mDatas);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getLayoutPosition();
                    onClickItemListener.onItemLongClick(holder.itemView,adapterPosition,mDatas);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        float screenWidth = DisplayUtils.getScreenWidth(mContext);
        // Six tabs fill the screen width. On a 1080-pixel-wide screen each tab is 180 pixels, and
        // the cast below truncates any fraction.
        float itemWidth = screenWidth / 6;

        ViewGroup.LayoutParams imgLayoutParams = holder.mEmojiTab.getLayoutParams();
        imgLayoutParams.width = (int) itemWidth;
        holder.mEmojiTab.setLayoutParams(imgLayoutParams);
        //设置图片
        holder.imageBtn.setImageDrawable(emojiTabModel.icon);
        // Both branches set a colour, so a recycled row never keeps the previous tab's background.
        if (emojiTabModel.isSelected){
            holder.imageBtn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_emoji_tab_selected));
        } else {
            holder.imageBtn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_emoji_tab_normal));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int position, List<EmojiTabModel> mDatas);
        void onItemLongClick(View v, int position, List<EmojiTabModel> mDatas);
    }

    /**
     * Must be called before rows are bound for the handlers to be attached.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


}
