/*
 * Pages a list of prebuilt GridView objects. instantiateItem adds the grid for a position to the
 * ViewPager and returns that same view as the page key, isViewFromObject matches the key by
 * identity, and destroyItem removes the grid again.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter{

	private List<GridView> mGridViews;
	
	public EmojiPagerAdapter(List<GridView> gridViews) {
		this.mGridViews = gridViews;
	}

	@Override
	public int getCount() {
		return mGridViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	

	/**
	 * The container is cast to ViewPager, so this adapter must be attached to one.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(mGridViews.get(position));
	}



	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(mGridViews.get(position));
		return mGridViews.get(position);
	}

}
