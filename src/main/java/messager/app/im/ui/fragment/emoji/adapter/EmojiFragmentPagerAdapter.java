/*
 * Pages a fixed list of BaseFragment instances through a FragmentPagerAdapter. Position n shows
 * datas.get(n), and the page count is the list size.
 */
package messager.app.im.ui.fragment.emoji.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import common.app.base.base.BaseFragment;

import java.util.List;

public class EmojiFragmentPagerAdapter  extends FragmentPagerAdapter {
    private List<BaseFragment> datas = null;


    public EmojiFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> datas) {
        super(fm);

        this.datas = datas;
    }

    @Override
    public BaseFragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only delegates to FragmentPagerAdapter, which detaches the fragment rather than
        // removing it.
        super.destroyItem(container, position, object);
    }

}
