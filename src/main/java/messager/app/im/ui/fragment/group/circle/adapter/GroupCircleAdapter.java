/*
 * A ListView adapter over the caller's article list, which is kept by reference, not copied. It
 * draws each article with one of three row classes, picked by how many images the article has.
 * getItemViewType chooses the type and createNewsRow builds a row only when none is recycled.
 * getView then rebinds the group, article, position and click listener on every call through
 * BaseNewsView.setUpView.
 */
package messager.app.im.ui.fragment.group.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.app.im.model.entity.ImGroup;

import java.util.List;

import messager.app.im.pojo.GroupArticleBean;
import messager.app.im.ui.fragment.group.circle.adapter.item.BaseNewsView;
import messager.app.im.ui.fragment.group.circle.adapter.item.NewMore;
import messager.app.im.ui.fragment.group.circle.adapter.item.NewTops;
import messager.app.im.ui.fragment.group.circle.adapter.item.NewsOne;

public class GroupCircleAdapter extends BaseAdapter {
    /**
     * Called from a row's more-operate button with the position that row was last bound to.
     */
    public static interface NewsItemClickListener{
        void onApproveClick(View v,int position);
    }
    /**
     * These type values must stay 0..2 to match getViewTypeCount: 0 is no images, 1 is one image
     * and 2 is two or more images.
     */
    public static final int ITEM_TYPE_IMG_0 = 0;
    public static final int ITEM_TYPE_IMG_1 = 1;
    public static final int ITEM_TYPE_IMG_3 = 2;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<GroupArticleBean> mNewsItems;
    private ImGroup mGroup;
    private NewsItemClickListener mNewsItemClickListener;

    public GroupCircleAdapter(Context context, List<GroupArticleBean> list, ImGroup group){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mNewsItems = list;
        this.mGroup=group;
    }
    @Override
    public int getCount() {
        return mNewsItems  == null ? 0 :mNewsItems.size();
    }
    @Override
    public Object getItem(int position) {
        return mNewsItems.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        GroupArticleBean article = (GroupArticleBean) getItem(position);
        // A recycled convertView is reused without checking its class, which relies on ListView
        // only handing back rows of the same view type. Binding happens every time, so old row
        // content is overwritten.
        if(convertView == null){
            convertView = createNewsRow(getItemViewType(position));
        }
        ((BaseNewsView)convertView).setUpView(mGroup,article,position,mNewsItemClickListener);
        return convertView;
    }

    private BaseNewsView createNewsRow(int itemViewType) {
        switch(itemViewType) {
            case ITEM_TYPE_IMG_0:
                return new NewTops(mContext);
            case ITEM_TYPE_IMG_1:
                return new NewsOne(mContext);
            case ITEM_TYPE_IMG_3:
                return new NewMore(mContext);

            default:
                // getItemViewType returns only the three listed values, so this fallback exists
                // only to give switch a result.
                return new NewsOne(mContext);
        }
    }

    public void setNewsItemClickListener(NewsItemClickListener newsItemClickListener) {
        // Rows pick up the listener when they are bound, so rows bound before this call keep the
        // old listener until ListView rebinds them.
        this.mNewsItemClickListener = newsItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        GroupArticleBean article = (GroupArticleBean) getItem(position);
        if(article!=null){
            if(article.getImgs() == null || article.getImgs().size() == 0){
                return ITEM_TYPE_IMG_0;
            }else if(article.getImgs().size() > 1){
                return ITEM_TYPE_IMG_3;
            }
        }
        return ITEM_TYPE_IMG_1;
    }
    @Override
    public int getViewTypeCount() {
        // BaseAdapter's default count is 1, so this returns 3, one for each ITEM_TYPE constant.
        return super.getViewTypeCount() + 2;

    }
}
