/*
 * Shows the add-contact screen: a top bar whose back action finishes the activity, and a tab strip
 * over a ViewPager with an invitation page and a group-add page. Tab titles come from a string
 * array resource, and the pager's count is that array's length. The array and the page list must
 * therefore be the same size, or getItem runs past the end of the list.
 */
package messager.app.im.ui.fragment.contact.item.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.app.base.base.BaseFragment;
import common.app.base.view.TopBackBar;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.ui.fragment.contact.item.addgroup.AddGroupFragment;
import messager.app.im.ui.fragment.contact.item.invitation.InvitationFragment;

public class AddFragment extends BaseFragment {
    TopBackBar mContactAddTopBar;
    TabLayout mContactAddTab;
    ViewPager mContactAddVp;
    private String[] mTabNames;
    private List<BaseFragment> mFragmentList = new ArrayList<>();


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mContactAddTopBar = (TopBackBar) rootView.findViewById(R.id.contact_add_top_bar);
        mContactAddTab = (TabLayout) rootView.findViewById(R.id.contact_add_tab);
        mContactAddVp = (ViewPager) rootView.findViewById(R.id.contact_add_vp);

        mContactAddTopBar.setLeftTv(v -> mActivity.finish()).setMiddleTv(R.string.contact_add, R.color.default_titlebar_title_color);
        mTabNames = getResources().getStringArray(R.array.contact_add_tab);

        // Page order here must match the title order in the tab array, since one position picks
        // both a page and its title.
        mFragmentList.add(InvitationFragment.newInstance(true));
        mFragmentList.add(new AddGroupFragment());

        mContactAddVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Counts titles, not pages. With two pages, an array of three titles would make
                // position 2 fail in getItem.
                return mTabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabNames[position];
            }
        });
        // Linked after setAdapter so the tabs are built from getPageTitle; setTabModel then
        // restyles them.
        mContactAddTab.setupWithViewPager(mContactAddVp);
        setTabModel(mContactAddTab);
    }

    /**
     * 两个页签平分宽度，选中的页签文字和指示条用主题色
     */
    private void setTabModel(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        int selected = getColor(R.color.default_tab_text_selected_color);
        tabLayout.setTabTextColors(getColor(R.color.default_text_color), selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
    }
}
