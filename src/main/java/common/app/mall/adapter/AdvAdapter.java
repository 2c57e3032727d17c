/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page object is the view itself: it
 * is added to the container when instantiated and removed when destroyed, so isViewFromObject only
 * needs an identity check.
 */
package common.app.mall.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class AdvAdapter extends PagerAdapter {
    private List<View> views = null;

    /**
     * The context is not kept, and the caller's list is stored by reference.
     */
    public AdvAdapter(Context context, List<View> advPics) {
        views = advPics;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

}
