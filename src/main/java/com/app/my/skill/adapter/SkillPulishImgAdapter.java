/*
 * Renders a grid of chosen LocalFile images followed by one trailing add cell, so the count is
 * always the selection size plus one. Removing and adding happen outside: each remove button
 * reports its position to RemoveListener and the add cell forwards clicks to the supplied
 * OnClickListener, so the caller must change the shared list and refresh the adapter. Once the
 * selection size equals mMaxCount the add cell is still counted but its image is hidden.
 */
package com.app.my.skill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.app.R;

import common.app.my.localalbum.bean.LocalFile;
import common.app.utils.GlideUtil;

import java.util.List;

public class SkillPulishImgAdapter extends BaseAdapter{


    private Context mContext;
    private List<LocalFile> tempSelectBitmap;
    private RemoveListener mRemoveListener;
    private View.OnClickListener mAddListener;
    /**
     * The default of 3 is always replaced by the constructor argument.
     */
    private int mMaxCount = 3;

    public SkillPulishImgAdapter(Context context, RemoveListener mRemoveListener,
                                 View.OnClickListener mAddListener, int mMaxCount, List<LocalFile> tempSelectBitmap){
        this.mContext = context;
        this.mRemoveListener = mRemoveListener;
        this.mAddListener = mAddListener;
        this.mMaxCount = mMaxCount;
        this.tempSelectBitmap = tempSelectBitmap;
    }

    @Override
    public int getCount() {
        return tempSelectBitmap.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers read tempSelectBitmap directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View converView2 = convertView;
        if (converView2 == null) {
            converView2 = LayoutInflater.from(mContext).inflate(R.layout.skill_publish_img_item, null);
            holder = new ViewHolder();

            holder.image = converView2.findViewById(R.id.image_iv);
            holder.removeBtn = converView2.findViewById(R.id.remove_btn);

            converView2.setTag(holder);
        } else {
            holder = (ViewHolder) converView2.getTag();
        }

        // Set on every bind so a recycled cell reports its current position, not the one it was
        // created for; on the add cell the button is hidden.
        holder.removeBtn.setOnClickListener(v -> {
            if (mRemoveListener!=null) {
                mRemoveListener.onRemove(position);
            }
        });

        // Reset first because a recycled cell may have been a hidden add cell.
        holder.image.setVisibility(View.VISIBLE);
        // The add cell sits at index size. With 2 images and mMaxCount 3, positions 0–1 are images
        // and 2 is a visible add cell; with 3 images, position 3 equals mMaxCount and the add
        // image is hidden.
        if (position == tempSelectBitmap.size()) {
            holder.image.setImageResource(R.mipmap.skill_img_add);
            holder.image.setOnClickListener(mAddListener);
            holder.removeBtn.setVisibility(View.GONE);
            if (position == mMaxCount) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.removeBtn.setVisibility(View.VISIBLE);
            // Clears the add listener a recycled add cell may still carry.
            holder.image.setOnClickListener(null);
            // Remote entries load from their original URI through Glide; local ones show the
            // bitmap already held by the LocalFile.
            if (tempSelectBitmap.get(position).ishttp()) {
                GlideUtil.showImg(mContext,tempSelectBitmap.get(position).getOriginalUri()
                        ,holder.image,null);
            } else {
                holder.image.setImageBitmap(tempSelectBitmap.get(position).getBitmap());
            }
        }
        return converView2;
    }

    /**
     * Receives the adapter position of the tapped remove button, which equals the image's index in
     * the shared list.
     */
    public interface RemoveListener{
        void onRemove(int pos);
    }

    public class ViewHolder {
        public ImageView image;
        public ImageButton removeBtn;
    }

}
