/*
 * Fragment pager adapter built on LazyPagerAdapter. instantiateItem finds a fragment by a tag made
 * from the container id and item id, or makes a new one with getItem. A Laziable fragment that is
 * not on the current page is parked in mLazyItems instead of being added. All adds, attaches and
 * detaches go into one shared transaction that finishUpdate commits at once. The primary fragment
 * gets menu visibility and the user-visible hint, and saveState keeps nothing.
 */
package common.app.my.abstracts;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

/**
 * 以 Fragment 为页面的延迟加载适配器：实现 Laziable 的 Fragment 不在当前位置时先不加入，
 * 滑到它（或它成为当前页）时再加入；页面离开时 detach，回来时 attach。
 */
public abstract class LazyFragmentPagerAdapter extends LazyPagerAdapter<Fragment> {

    /**
     * 可延迟加入的 Fragment 标记
     */
    public interface Laziable {
    }

    private final FragmentManager mFragmentManager;
    /**
     * Opened on demand by transaction() and committed and cleared in finishUpdate, so every change
     * in one pager update lands in a single commit.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mPrimaryFragment;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    /**
     * The default id equals the position, and fragment tags depend on it. Override it when items
     * can move, or a fragment with the same tag will be reused for a different item.
     */
    public long getItemId(int position) {
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        // For example, container id 7 and item id 2 give "android:switcher:7:2". This is the same
        // format the framework's FragmentPagerAdapter uses.
        return "android:switcher:" + viewId + ":" + id;
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The fragments are added into the ViewPager by its id, so a pager without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = makeFragmentName(container.getId(), getItemId(position));
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // A fragment already known to the manager was only detached, so it is attached again
            // rather than recreated.
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            // Only a ViewPager container can report its current position; any other container
            // treats every position as not current.
            boolean current = container instanceof ViewPager && ((ViewPager) container).getCurrentItem() == position;
            if (fragment instanceof Laziable && !current) {
                // Parked rather than added, so it gets no view until addLazyItem adds it later
                // through addItem.
                mLazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, name);
            }
        }
        // Every page except the primary one starts with menu visibility and the user-visible hint
        // off; setPrimaryItem turns them on.
        if (fragment != mPrimaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    protected Fragment addItem(ViewGroup container, Fragment fragment, int position) {
        transaction().add(container.getId(), fragment, makeFragmentName(container.getId(), getItemId(position)));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A parked fragment was never added, so it is only dropped from mLazyItems and must not be
        // detached.
        if (isLazyItem(position)) {
            mLazyItems.remove(position);
            return;
        }
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The superclass call may add a parked fragment for this position before visibility is
        // switched.
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        if (fragment != mPrimaryFragment) {
            if (mPrimaryFragment != null) {
                mPrimaryFragment.setMenuVisibility(false);
                mPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mPrimaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNowAllowingStateLoss runs the transaction at once and does not throw after
            // state has been saved. Fragments therefore already have views when the pager calls
            // isViewFromObject.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores its input.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
