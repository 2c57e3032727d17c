/*
 * Base for banner adapters whose page key is the page view itself. Subclasses supply getCount and
 * instantiateItem and finish with addPage, and destroyItem takes the page out again.
 */
package common.app.base.view.bannervew.mybanner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.Jzvd;

/**
 * 图片、视频混排的页面：每页一个铺满的 View，页面移走时视频播放器先复位。
 */
abstract class PlayerPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** 把 page 铺满放进 container，返回 page */
    protected Object addPage(ViewGroup container, View page) {
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A page that is a Jzvd player is reset before it leaves the container; other pages are
        // only removed.
        if (object instanceof Jzvd) {
            ((Jzvd) object).reset();
        }
        container.removeView((View) object);
    }
}
