/*
 * Hosts the contacts screen: a top bar with a back action, and a ViewPager of child pages filled
 * here with a single friends page. When a Search event reaches succeed while the fragment is
 * resumed, the whole content slides up by the event's height, and when the slide ends the search
 * screen opens for a result. onActivityResult then slides the content back down. The stored
 * mSearch links these two steps, so both animations use the same height. isPause, set by onResume
 * and onPause, stops events from starting the slide while the fragment is not in front.
 */
package messager.app.im.ui.fragment.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.base.base.BaseFragment;
import common.app.base.view.TopBackBar;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

public class ContactFragment extends BaseFragment {
    TopBackBar mContactTopBar;
    ViewPager mConntactVp;
    LinearLayout mConntactParent;
    Space mConntactVpTopLine;
    /**
     * Holds the last Search event taken, so onActivityResult knows the height to undo. It is null
     * until the first event.
     */
    private Search mSearch;
    private boolean isPause = false;
    private String[] mTabNames;
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mContactTopBar = (TopBackBar) rootView.findViewById(R.id.contact_top_bar);
        mConntactVp = (ViewPager) rootView.findViewById(R.id.conntact_vp);
        mConntactParent = (LinearLayout) rootView.findViewById(R.id.conntact_parent);
        mConntactVpTopLine = (Space) rootView.findViewById(R.id.conntact_vp_top_line);

        mTabNames = getResources().getStringArray(R.array.contact_tab);

        if (ForwardFragment.mForardData != null) {
            mContactTopBar.setMiddleTv(R.string
                    .contact_middle_tb, R.color.default_titlebar_title_color).setLeftTv(v -> mActivity.finish());
        } else {
            mContactTopBar.setMiddleTv(R.string
                    .contact_middle_tb, R.color.default_titlebar_title_color).setLeftTv(v -> mActivity.finish());
        }

        mFragmentList.add(new FriendsFragment());

        // Set after the list is filled, so the limit equals the page count and all pages stay
        // created while swiping.
        mConntactVp.setOffscreenPageLimit(mFragmentList.size());
        mConntactVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                mConntactVpTopLine.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabNames[position];
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void succeed(Object t) {
        if (t instanceof Search) {
            // Events that arrive while paused are dropped, so a hidden fragment does not animate
            // or open a search.
            if (isPause) {
                return;
            }
            mSearch = (Search) t;
            // Moves the content from y 0 to -height. With fillAfter, it stays shifted after the
            // 100 ms run; for example, a height of 300 leaves it 300 px higher.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mSearch.height);
            translateAnimation.setDuration(100);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The search type and transition are applied only once the slide ends, so the
                    // search screen appears after the content has moved.
                    mSearch.mSearchType = "PARAM_SEARCH_CONTACT";
                    targetFragment4PForResult(SearchFragment.class.getName(), mSearch);
                    mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mConntactParent.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with a stored search reverses the slide, from -height back to 0. Without
        // an earlier event nothing moves.
        if (requestCode == 1) {
            if (mSearch != null) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mSearch.height, 0);
                translateAnimation.setDuration(100);
                translateAnimation.setFillAfter(true);
                mConntactParent.startAnimation(translateAnimation);
            }
        }
    }
}
