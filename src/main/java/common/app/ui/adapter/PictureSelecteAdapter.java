/*
 * Manages a grid of selected pictures that always ends with an add tile built from the no-argument
 * PictureBean. New paths are inserted just before that last entry, so the tile stays at the end
 * and getPictureSise counts everything before it. getView gives the add tile the caller's add
 * listener, and gives picture rows a delete button that removes the row and then calls the
 * optional delete listener. The three getters filter rows of type 1 into all paths, local paths,
 * or paths starting with "http".
 */
package common.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import common.app.R;
import common.app.pojo.PictureBean;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureSelecteAdapter extends BaseAdapter {
    public Context mContext;
    private List<PictureBean> mDatas;
    private View.OnClickListener mAddClickListener;
    private View.OnClickListener mDelClickListener;

    /**
     * The single bean added here becomes the trailing add tile, so the list is never empty.
     */
    public PictureSelecteAdapter(Context context, View.OnClickListener mAddClickListener) {
        mContext = context;
        mDatas = new ArrayList<>();
        PictureBean bean = new PictureBean();
        mDatas.add(bean);
        this.mAddClickListener = mAddClickListener;
    }

    public void setDelClickListener(View.OnClickListener mDelClickListener) {
        this.mDelClickListener = mDelClickListener;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 删除回调
     */
    public void onDel(int position) {
        // Removes by index and re-renders the grid; positions come from the delete button tags set
        // in getView.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 添加图片
     */
    public void addPicture(List<String> files) {
        if (files == null || files.size() == 0) return;
        for (int i = 0; i < files.size(); i++) {
            // getCount() - 1 is recomputed on each pass, so input order is kept: [A, add] plus B
            // and C becomes [A, B, C, add].
            mDatas.add(getCount() - 1, new PictureBean(files.get(i)));
        }
        notifyDataSetChanged();

    }

    public void addPicture(String file) {
        if (TextUtils.isEmpty(file)) return;
        mDatas.add(getCount() - 1, new PictureBean(file));
        notifyDataSetChanged();

    }

    /**
     * Subtracts the trailing add tile: three pictures give four entries, so the result is 3.
     */
    public int getPictureSise() {
        return getCount() - 1;
    }

    public List<String> getFileImags() {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            PictureBean bean = mDatas.get(i);
            if (bean.mType == 1) {
                files.add(bean.mFilePath);
            }
        }
        return files;
    }
    public List<String> getLocalImgs() {
        List<String> localImgs = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            PictureBean bean = mDatas.get(i);
            if (bean.mType == 1) {
                // Keeps non-empty paths that do not start with "http" (which also excludes
                // "https"); getHttpImgs returns the non-empty ones that do.
                if (TextUtils.isEmpty(bean.mFilePath) || bean.mFilePath.startsWith("http")) { continue;}
                localImgs.add(bean.mFilePath);
            }
        }
        return localImgs;
    }
    public List<String> getHttpImgs() {
        List<String> localImgs = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            PictureBean bean = mDatas.get(i);
            if (bean.mType == 1) {
                if (TextUtils.isEmpty(bean.mFilePath)) { continue;}
                if (bean.mFilePath.startsWith("http")) {
                    localImgs.add(bean.mFilePath);
                }
            }
        }
        return localImgs;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_opreate, parent, false);
            mHolder = new ViewHold(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHold) convertView.getTag();
        }
        PictureBean bean = mDatas.get(position);
        // The delete button carries its row position so the one shared lambda knows which entry to
        // remove, even after the view has been recycled for another row.
        mHolder.mDel.setTag(position);
        if (bean.mType == 0) {
            // The add tile opens the caller's picker and hides delete with INVISIBLE, which keeps
            // its layout space.
            GlideUtil.showImg(mContext, R.drawable.default_img_add, mHolder.mLogo);

            mHolder.mLogo.setOnClickListener(mAddClickListener);
            mHolder.mDel.setVisibility(View.INVISIBLE);
            mHolder.mDel.setOnClickListener(null);
        } else {
            GlideUtil.showAllImg(mContext, bean.mFilePath, mHolder.mLogo);
            // Clears the logo listener so a recycled add-tile view does not keep opening the
            // picker once it shows a picture.
            mHolder.mLogo.setOnClickListener(null);
            mHolder.mDel.setVisibility(View.VISIBLE);
            mHolder.mDel.setOnClickListener(v -> {
                // The row is removed before the external listener runs, so that listener sees the
                // shortened list, while v still holds the removed position in its tag.
                onDel((Integer)v.getTag());
                if (mDelClickListener != null)mDelClickListener.onClick(v);
            });
        }


        return convertView;
    }

    /**
     * Caches the logo and delete image views found in item_picture_opreate.
     */
    static class ViewHold {
        public ImageView mLogo;
        public ImageView mDel;

        public ViewHold(View view) {
            mLogo = (ImageView) view.findViewById(R.id.logo);
            mDel = (ImageView) view.findViewById(R.id.del_img);
        }
    }
}
