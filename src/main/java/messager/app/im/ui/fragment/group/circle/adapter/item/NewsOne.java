/*
 * Row for single-image articles that loads the first image into one thumbnail alongside the shared
 * title, time, author and view-count widgets.
 */
package messager.app.im.ui.fragment.group.circle.adapter.item;

import android.content.Context;
import android.widget.ImageView;

import common.app.im.utils.ShowImageUtils;

import messager.app.R;

public class NewsOne extends BaseNewsView {
    private static final String TAG = "NewsOne";
    ImageView mNewsItemOnePic;

    public NewsOne(Context context) {
        super(context);
    }

    @Override
    protected void onInflateView() {
        mLayoutInflater.inflate(R.layout.news_item_one, this);
    }

    @Override
    protected void onFindViewById() {
        mNewsItemOnePic = $(R.id.news_item_one_pic);
    }

    @Override
    protected void onSetUpView() {
        // Nothing is loaded when imgs is null or empty. Only index 0 is used, passed to
        // ShowImageUtils.loadAvatar together with a mipmap resource.
        if (mNewsData.getImgs()!=null&&mNewsData.getImgs().size()>0){
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(0), mNewsItemOnePic);
        }
    }
}
