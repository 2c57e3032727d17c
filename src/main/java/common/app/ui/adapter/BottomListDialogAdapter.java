/*
 * Binds a list of BottomListItemBean entries into rows, each row showing a title and an optional
 * image. Rows are recycled through convertView, and a ViewHolder wrapping the generated binding is
 * stored as the view tag so later calls reuse it instead of inflating again. The image source is
 * chosen per item, from a URL, a resource id, or none.
 */
package common.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.databinding.BottomListDialogItemBinding;
import common.app.pojo.BottomListItemBean;
import common.app.utils.GlideUtil;

import java.util.List;

public class BottomListDialogAdapter extends BaseAdapter{

    /**
     * Held by reference, so changes made by the caller show up after a notifyDataSetChanged on
     * this adapter.
     */
    List<BottomListItemBean> mList;
    public BottomListDialogAdapter(List<BottomListItemBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomListDialogAdapter.ViewHolder mHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            BottomListDialogItemBinding mBinding =  BottomListDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            convertView = mBinding.getRoot();
            mHolder = new ViewHolder(mBinding);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder)convertView.getTag();
        }
        BottomListItemBean item = mList.get(position);
        if (item != null) {
            // Image priority: a non-empty img URL wins, then an iconId above zero, and otherwise
            // the image is hidden; for example, an empty img with iconId 0 takes the last branch.
            if (!TextUtils.isEmpty(item.img)) {
                mHolder.mBinding.img.setVisibility(View.VISIBLE);
                GlideUtil.showImg(parent.getContext(),item.img,mHolder.mBinding.img);
            } else if (item.iconId > 0){
                mHolder.mBinding.img.setVisibility(View.VISIBLE);
                GlideUtil.showImg(parent.getContext(),item.iconId,mHolder.mBinding.img);
            }
            else {
                // GONE rather than leaving it alone, so a recycled row does not keep the image of
                // the item it showed before.
                mHolder.mBinding.img.setVisibility(View.GONE);
            }
            mHolder.mBinding.title.setText(item.title);
        }

        return convertView;
    }

    /**
     * Holds the row binding so getView can reach img and title without looking them up again.
     */
    public static class ViewHolder {
        BottomListDialogItemBinding mBinding;
        ViewHolder(BottomListDialogItemBinding mBinding) {
            this.mBinding = mBinding;
        }
    }
}
