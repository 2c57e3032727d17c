/*
 * Grid of chosen images for a post: one cell per LocalFile, plus a trailing "add" cell while the
 * count is below mMax.
 */
package common.app.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import common.app.R;
import common.app.base.base.BaseListAdapter;
import common.app.databinding.ItemPublishedGridaBinding;
import common.app.my.localalbum.bean.LocalFile;
import common.app.utils.GlideUtil;

/**
 * 发布时的已选图片格子：已选图片在前，不满上限（默认 9 张）时最后一格是"添加"。
 */
public class PublishGridAdapter extends BaseListAdapter<LocalFile> {
    private int mMax = 9;

    public PublishGridAdapter(Context context, List<LocalFile> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        int size = mList == null ? 0 : mList.size();
        // With max 9, three images give four cells, the last being "add". Nine or more give
        // exactly nine cells and no "add" cell, and images past the max are not shown.
        return size >= mMax ? mMax : size + 1;
    }

    /** 最多几张 */
    public void setMax(int max) {
        mMax = max;
        // Refreshes so the "add" cell appears or disappears at once.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // The "add" cell has no item and returns null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPublishedGridaBinding binding = rowBinding(convertView, parent, ItemPublishedGridaBinding::inflate);
        if (position < mList.size()) {
            LocalFile file = mList.get(position);
            // The thumbnail is preferred and the original is the fallback. With neither, the cell
            // is cleared so a reused view shows no old image.
            String uri = file.getThumbnailUri() != null ? file.getThumbnailUri() : file.getOriginalUri();
            if (uri == null) {
                binding.itemGridaImage.setImageDrawable(null);
            } else if (file.ishttp) {
                GlideUtil.showImg(mContext, uri, binding.itemGridaImage);
            } else {
                GlideUtil.showImgSD(mContext, uri, binding.itemGridaImage);
            }
        } else {
            binding.itemGridaImage.setImageResource(R.drawable.default_img_add);
        }
        return binding.getRoot();
    }
}
