/*
 * Shows the group-add page with a search entry and two entries that both open the group creation
 * screen with a GROUP_CREATE type. Tapping search measures how far the search view sits below the
 * status bar and slides the page up by that distance. When the slide ends, it opens the search
 * screen for a result, carrying that height. mHeight links that click to onActivityResult, which
 * slides the page back and resets it to zero. A Notice of type 9 passed to succeed finishes the
 * host activity.
 */
package messager.app.im.ui.fragment.contact.item.addgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.utils.DisplayUtils;

import messager.app.R;
import messager.app.im.event.Search;
import messager.app.im.pojo.GroupType;
import messager.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

public class AddGroupFragment extends BaseFragment {
    TextView mSearch;
    TextView mAddGroupChat;
    TextView mAddGroupGroup;
    LinearLayout mGroupAddParent;
    /**
     * Slide distance in pixels from the last search tap; zero means no slide is waiting to be
     * undone.
     */
    int mHeight;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add_group;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mSearch = (TextView) rootView.findViewById(R.id.search);

        mAddGroupChat = (TextView) rootView.findViewById(R.id.add_group_chat);
        mAddGroupGroup = (TextView) rootView.findViewById(R.id.add_group_group);
        mGroupAddParent = (LinearLayout) rootView.findViewById(R.id.group_add_parent);

        mSearch.setText(R.string.add_group);
        setLeftDrawable(mSearch, R.drawable.add_group_search);

        mAddGroupChat.setOnClickListener(v -> {
            GroupType groupType = new GroupType("GROUP_CREATE",  "");
            targetFragment4P(CreateGroupFragment.class.getName(), groupType);
        });
        mAddGroupGroup.setOnClickListener(v -> {
            GroupType groupType = new GroupType("GROUP_CREATE",  "");
            targetFragment4P(CreateGroupFragment.class.getName(), groupType);
        });

        mSearch.setOnClickListener(v -> {
            int[] location = new int[2];
            mSearch.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams c = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Distance from the bottom of the status bar to the search view's top, including its
            // top margin. For example, screen y 400, a 60 px status bar and a 20 px top margin
            // give 320, so the page moves from 0 to -320.
            mHeight = (location[1] - DisplayUtils.getStatusBarHeight() - c.topMargin);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mHeight);
            translateAnimation.setDuration(100);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The height travels with the Search so the search screen gets the same
                    // distance, and the type marks this as a group search.
                    Search search = new Search(4, mHeight);
                    search.mSearchType = "PARAM_SEARCH_GROUP";
                    targetFragment4PForResult(SearchFragment.class.getName(), search);
                    mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mGroupAddParent.startAnimation(translateAnimation);
        });
    }

    private int getSize(TextView textView) {
        return (int) (textView.getTextSize() + 0.5f);
    }

    @Override
    public void succeed(Object t) {
        if (t instanceof Notice) {
            Notice notice = (Notice) t;
            // Only type 9 is acted on; other notices and other event types are ignored.
            switch (notice.mType) {
                case 9:
                    mActivity.finish();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only undoes a slide this fragment started. Resetting mHeight to 0 afterwards stops a
        // second result from moving the page again.
        if (requestCode == 1 && mHeight != 0) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mHeight, 0);
            translateAnimation.setDuration(100);
            translateAnimation.setFillAfter(true);
            mGroupAddParent.startAnimation(translateAnimation);
            mHeight = 0;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
