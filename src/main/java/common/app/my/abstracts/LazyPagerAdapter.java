/*
 * Holds items that were created but not yet put into the container, in a SparseArray keyed by
 * position. Subclasses park items there and implement addItem. setPrimaryItem adds a parked item
 * as soon as its position becomes current, and records the current item.
 */
package common.app.my.abstracts;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 延迟加入页面的 PagerAdapter：不在当前位置的可延迟项先只创建不加入，
 * 等 LazyViewPager 滑到一定比例（或该项成为当前项）时由 addLazyItem 加入。
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    protected final SparseArray<T> mLazyItems = new SparseArray<>();
    private T mCurrentItem;

    /**
     * 该位置是否有尚未加入的延迟项
     */
    public boolean isLazyItem(int position) {
        // A stored null counts as not lazy.
        return mLazyItems.get(position) != null;
    }

    /**
     * 加入该位置的延迟项
     */
    public T addLazyItem(ViewGroup container, int position) {
        T item = mLazyItems.get(position);
        if (item == null) {
            return null;
        }
        // Removed before adding, so each position is added at most once.
        mLazyItems.remove(position);
        return addItem(container, item, position);
    }

    /**
     * 把已创建的项加入 container
     */
    protected abstract T addItem(ViewGroup container, T item, int position);

    public T getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (isLazyItem(position)) {
            addLazyItem(container, position);
        }
        mCurrentItem = (T) object;
    }
}
