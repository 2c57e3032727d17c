/*
 * Row for articles without images, which shows the article title a second time in its own
 * sub-title view in addition to the shared title line.
 */
package messager.app.im.ui.fragment.group.circle.adapter.item;

import android.content.Context;
import android.widget.TextView;

import messager.app.R;

public class NewTops extends BaseNewsView {
    TextView mNewsItemTopSubTitle;

    public NewTops(Context context) {
        super(context);
    }

    @Override
    protected void onInflateView() {
        mLayoutInflater.inflate(R.layout.news_item_top, this);
    }

    @Override
    protected void onFindViewById() {
        mNewsItemTopSubTitle = $(R.id.news_item_top_sub_title);
    }

    @Override
    protected void onSetUpView() {
        mNewsItemTopSubTitle.setText(mNewsData.getTitle());
    }
}
