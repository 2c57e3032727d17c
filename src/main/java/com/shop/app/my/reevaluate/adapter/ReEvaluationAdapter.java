/*
 * Backs a list of order products where each row collects a text review and up to three picked
 * images. Everything typed or picked is kept in one map keyed by row position, and each row's
 * nested image grid reads that same map. So a change lands in the map first, and
 * notifyDataSetChanged then rebinds rows and rebuilds their grids. Image picking is handed to a
 * host-supplied SelectImgCallBack, which gets a row index and a remaining count and answers
 * through OnGetImgsListner. The host reads the gathered input back with getEvluateMap.
 */
package com.shop.app.my.reevaluate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.shop.app.R;
import com.shop.app.databinding.OrderReEvluateItemBinding;
import com.shop.app.pojo.Order;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReEvaluationAdapter extends BaseAdapter {

    /**
     * Keyed by row position, not by product. A row gets an entry only once text is typed or images
     * come back from the picker, so every lookup must allow null.
     */
    private Map<Integer, EvluateContent> mEvluateMap = new HashMap<>();
    private List<Order.OrderProduct> mOrderProducts;
    private LayoutInflater mLayoutInflater;
    /**
     * Per-row image cap; it bounds both the picker request and the point where the grid's add cell
     * hides.
     */
    private final int MAX_IMG_COUNT=3;
    private Context mContext;
    private SelectImgCallBack mSelectImgCallBack;


    public ReEvaluationAdapter(Context context,List<Order.OrderProduct> orderProducts) {
        mContext = context;
        mOrderProducts = orderProducts;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setSelectImgCallBack(SelectImgCallBack selectImgCallBack) {
        mSelectImgCallBack = selectImgCallBack;
    }

    @Override
    public int getCount() {
        return mOrderProducts.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrderProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the live map rather than a copy, so the host sees later edits, and a change it makes
     * shows up on the next rebind.
     */
    public Map<Integer, EvluateContent> getEvluateMap() {
        return mEvluateMap;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        final View contentView;
        // A new row inflates its binding and stores the holder as the view tag; a recycled row
        // gets its holder back from that tag.
        if(view == null) {
            viewHolder = new ViewHolder(OrderReEvluateItemBinding.inflate(mLayoutInflater,viewGroup,false));
            contentView = viewHolder.mBinding.getRoot();
            contentView.setTag(viewHolder);
        } else {
            contentView = view;
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // Copied into a final local so the lambdas and the watcher below capture this bind's row.
        final int position = i;
        Order.OrderProduct orderProduct = mOrderProducts.get(i);
        if (orderProduct != null) {
            GlideUtil.showImg(mContext,orderProduct.image,viewHolder.mBinding.productImg);
            viewHolder.mBinding.productName.setText(orderProduct.productName);
            // A fresh grid adapter is built on every bind; it holds no images of its own and reads
            // them from mEvluateMap for this position.
            final ImgSelectAdapter imgSelectAdapter = new ImgSelectAdapter(mContext, index -> {
                EvluateContent evluateContent = mEvluateMap.get(position);
                if(evluateContent != null && evluateContent.imgs.size() > 0) {
                    // index is an int, so this removes by position in the list; the guard above
                    // skips rows with no entry or no images.
                    evluateContent.imgs.remove(index);
                    notifyDataSetChanged();
                }
            }, v -> {
                EvluateContent evluateContent = mEvluateMap.get(position);
                // Worked example: with one image already stored, the picker is asked for at most 3
                // - 1 = 2; with three stored, maxCount is 0 and the picker is not called.
                int maxCount = MAX_IMG_COUNT;
                if(evluateContent != null && evluateContent.imgs.size() > 0) {
                    maxCount = maxCount - evluateContent.imgs.size();
                }
                if(mSelectImgCallBack != null && maxCount > 0){
                    mSelectImgCallBack.getImg(position,maxCount, list -> {
                        // The entry is looked up again when the picker answers and is created if
                        // the row still has none, so images can arrive before any text was typed.
                        EvluateContent evluateContent1 = mEvluateMap.get(position);
                        if (evluateContent1 == null) {
                            evluateContent1 = new EvluateContent();
                            mEvluateMap.put(position,evluateContent1);
                        }
                        if (list != null && list.size() > 0) {
                            evluateContent1.imgs.addAll(list);
                            notifyDataSetChanged();
                        }
                    });
                }
            },position,MAX_IMG_COUNT);
            viewHolder.mBinding.imgGv.setAdapter(imgSelectAdapter);

            // The watcher from the previous bind is removed before the saved text is shown, so a
            // recycled row's box only carries the watcher for its current position.
            viewHolder.mBinding.content.requestFocus();
            if (viewHolder.mWatcher != null) {
                viewHolder.mBinding.content.removeTextChangedListener(viewHolder.mWatcher);
            }
            EvluateContent savedContent = mEvluateMap.get(position);
            // Text is restored before the new watcher is attached, so showing it does not write
            // back into the map. A row with no saved text is set to empty so a recycled view drops
            // its old row's text.
            viewHolder.mBinding.content.setText(savedContent != null && savedContent.content != null ? savedContent.content : "");
            viewHolder.mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    EvluateContent evluateContent = mEvluateMap.get(position);
                    if (evluateContent != null) {
                        evluateContent.content = s;
                    } else {
                        evluateContent = new EvluateContent();
                        evluateContent.content = s;
                        mEvluateMap.put(position, evluateContent);
                    }
                }
            };
            viewHolder.mBinding.content.addTextChangedListener(viewHolder.mWatcher);

        }
        return contentView;
    }

    public interface RemoveListener{
        void onRemove(int index);
    }

    public class ImgSelectAdapter extends BaseAdapter {

        private int mMaxCount=3;
        private Context mContext;
        private RemoveListener mRemoveListener;
        private View.OnClickListener mAddListener;
        private int mIndex;

        public ImgSelectAdapter(Context context, RemoveListener removeListener, View.OnClickListener addListener, int index, int maxCount) {
            mContext = context;
            mRemoveListener = removeListener;
            mAddListener = addListener;
            mMaxCount = maxCount;
            mIndex = index;
        }

        @Override
        public int getCount() {
            // Example: two stored images give 3 cells, where 0 and 1 show images and 2 is the add
            // cell; a row with no entry gives just the add cell.
            if (mEvluateMap.get(mIndex) != null && mEvluateMap.get(mIndex).imgs != null) {
                return mEvluateMap.get(mIndex).imgs.size() + 1;
            } else {
                return 1;
            }
        }

        /**
         * Returns the row's live list, or a new empty list that is not stored in the map, so
         * adding to that one changes nothing.
         */
        public List<String> getSelectImgs() {
            if (mEvluateMap.get(mIndex) != null) {
                return mEvluateMap.get(mIndex).imgs;
            } else {
                return new ArrayList<>();
            }
        }

        @Override
        public Object getItem(int i) {
            if (mEvluateMap.get(mIndex) != null && mEvluateMap.get(mIndex).imgs != null) {
                return mEvluateMap.get(mIndex).imgs.get(i);
            }
            return "";
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder2 viewHolder2;
            final View contentView;
            if (view == null) {
                contentView = LayoutInflater.from(mContext).inflate(R.layout.re_evluate_img_item, null);
                viewHolder2 = new ViewHolder2();
                viewHolder2.image = (ImageView) contentView.findViewById(R.id.image_iv);
                viewHolder2.removeBtn = (ImageButton) contentView.findViewById(R.id.remove_btn);
                contentView.setTag(viewHolder2);
            } else {
                contentView = view;
                viewHolder2 = (ViewHolder2) contentView.getTag();
            }
            final int position = i;
            viewHolder2.removeBtn.setOnClickListener(view1 -> {
                if (mRemoveListener != null) {
                    mRemoveListener.onRemove(position);
                }
            });
            LogUtil.d("log","position="+i+", getImgs="+getSelectImgs().size());
            // the cell after the selected images is the "add" button, hidden once the limit is reached
            if (position == getSelectImgs().size()) {
                GlideUtil.showImg(mContext,R.drawable.upload_img,viewHolder2.image);
                viewHolder2.image.setOnClickListener(mAddListener);
                viewHolder2.removeBtn.setVisibility(View.GONE);
                // With the cap at 3 and three images stored, the add cell sits at index 3 and its
                // image is hidden, so no more can be added.
                if (position == mMaxCount) {
                    viewHolder2.image.setVisibility(View.GONE);
                }
            } else {
                // A recycled view may have been the add cell, so the remove button is shown again
                // and the add click is cleared.
                viewHolder2.removeBtn.setVisibility(View.VISIBLE);
                viewHolder2.image.setOnClickListener(null);
                String s = (String) getItem(position);
                GlideUtil.showAllImg(mContext,s,viewHolder2.image);
            }
            return contentView;
        }

        public class ViewHolder2 {
            public ImageView image;
            public ImageButton removeBtn;
        }

    }

    /**
     * content stays null until the user types; imgs starts empty and is appended to in the order
     * picker results arrive.
     */
    public class EvluateContent{
        public String content;
        public List<String> imgs = new ArrayList<>();
    }
    public interface OnGetImgsListner{
        void onGetImgs(List<String> imgs);
    }
    /**
     * index is the row position; maxCount is how many more images that row may take, and it is
     * above zero whenever this adapter calls it.
     */
    public interface SelectImgCallBack{
        void getImg(int index, int maxCount, OnGetImgsListner callBack);
    }
    /**
     * mWatcher keeps the listener added on the last bind so the next bind can detach it.
     */
    static class ViewHolder extends BaseViewHolderList<OrderReEvluateItemBinding> {
        TextWatcher mWatcher;

        ViewHolder(OrderReEvluateItemBinding b) {
            super(b);
        }
    }

}
