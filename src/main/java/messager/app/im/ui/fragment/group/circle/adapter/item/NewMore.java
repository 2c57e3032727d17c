/*
 * Row for articles the adapter marks as having two or more images, showing up to three thumbnails.
 * Exactly two images fill the first two slots and hide the third. Any other count loads images 0
 * to 2, and extra images past the third are not shown.
 */
package messager.app.im.ui.fragment.group.circle.adapter.item;

import android.content.Context;
import android.widget.ImageView;

import common.app.im.utils.ShowImageUtils;
import common.app.utils.LogUtil;

import messager.app.R;

public class NewMore extends BaseNewsView {
    private static String TAG="NewMore";
    ImageView mNewItemMoreIv1;
    ImageView mNewItemMoreIv2;
    ImageView mNewItemMoreIv3;

    public NewMore(Context context) {
        super(context);
    }

    @Override
    protected void onInflateView() {
        mLayoutInflater.inflate(R.layout.news_item_more, this);
    }

    @Override
    protected void onFindViewById() {
        mNewItemMoreIv1 = $(R.id.new_item_more_iv1);
        mNewItemMoreIv2 = $(R.id.new_item_more_iv2);
        mNewItemMoreIv3 = $(R.id.new_item_more_iv3);
    }

    @Override
    protected void onSetUpView() {
        LogUtil.i(TAG,mNewsData+"");
        // The third slot's visibility is set in both branches, because a recycled row may have
        // hidden it for an earlier two-image article.
        if (mNewsData.getImgs()!=null&&mNewsData.getImgs().size()==2){
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(0), mNewItemMoreIv1);
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(1), mNewItemMoreIv2);
            mNewItemMoreIv3.setVisibility(GONE);
        }else {
            // This branch expects at least three entries, which holds for adapter-routed articles
            // with more than two images.
            mNewItemMoreIv3.setVisibility(VISIBLE);
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(0), mNewItemMoreIv1);
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(1), mNewItemMoreIv2);
            ShowImageUtils.loadAvatar(mContext, R.mipmap.plugin_camera_no_pictures,
              mNewsData.getImgs().get(2), mNewItemMoreIv3);
        }
    }
}
