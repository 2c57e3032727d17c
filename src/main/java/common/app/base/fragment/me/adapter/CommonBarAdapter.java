/*
 * Shows a row of items in a RecyclerView, built from a names array and a parallel array of icon
 * resources. Each item gets an equal share of the screen width, and a tap is passed to the
 * ItemOnClick callback with the item's position. The optional text size is read when each
 * ViewHolder is created, so it only affects holders made after setTextSize is called.
 */
package common.app.base.fragment.me.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.app.R;
import common.app.utils.DisplayUtils;

public class CommonBarAdapter extends RecyclerView.Adapter<CommonBarAdapter.ViewHolder>
{
    private String[] mNames;
    private int[] mIcons;

    private ItemOnClick mItemOnClick;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Text size in pixels; 0 keeps the size set in the item layout.
     */
    int textSize=0;
    public void setTextSize(int textSize){
        this.textSize=textSize;
    }
    public CommonBarAdapter(Context context, String[] dataStrings, int[] iconResIds,ItemOnClick itemOnClick)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mIcons = iconResIds;
        mNames = dataStrings;
        mItemOnClick= itemOnClick;
        // Each position indexes both arrays, so their lengths must match; otherwise the
        // constructor throws.
        if (dataStrings.length != iconResIds.length)
        {
            throw new RuntimeException("names.length!=icons.length should be equal");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.common_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The lambda captures the position given at bind time and hands it to the callback.
        holder.mLContent.setOnClickListener(v -> {
            mItemOnClick.contentOnClick(v, position);
        });
        // Items share the screen width evenly
        ViewGroup.LayoutParams layoutParams1 = holder.mLContent.getLayoutParams();
        // For example, a 1080 px wide screen with 4 items gives 1080 / 4 - 2 = 268 px per item.
        layoutParams1.width = DisplayUtils.getScreenWidth(mContext) / getItemCount() - 2;
        holder.mLContent.setLayoutParams(layoutParams1);
        holder.mMeTVItem.setText(mNames[position]);
        holder.mMeIVItem.setImageResource(mIcons[position]);
    }

    @Override
    public int getItemCount()
    {
        return mNames.length;
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's textSize field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout mLContent;
        public TextView mMeTVItem;
        public ImageView mMeIVItem;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mLContent = (LinearLayout) itemView.findViewById(R.id.common_type_item_parent);
            mMeIVItem = (ImageView) itemView.findViewById(R.id.common_type_item_iv);
            mMeTVItem = (TextView) itemView.findViewById(R.id.common_type_item_tv);
            if(textSize!=0){
                mMeTVItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            }

        }
    }

    public interface ItemOnClick{
        void contentOnClick(View v, int position);
    }
}
