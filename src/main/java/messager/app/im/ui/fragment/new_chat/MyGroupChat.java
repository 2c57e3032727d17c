/*
 * Shows two GroupFragment instances in one container, one flagged "1" and one flagged "2", and
 * switches between them with two tabs that hide one fragment and show the other. Both fragments
 * are added once in initView and are not removed, so switching keeps each fragment's state. Each
 * tab styles itself as selected and the other tab as unselected before swapping the fragments. The
 * search button opens SearchFragment inside a ContentActivity for a group search.
 */
package messager.app.im.ui.fragment.new_chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.app.base.activity.ContentActivity;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import messager.app.R;
import messager.app.databinding.ActivityMygroupchatBinding;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.group.GroupFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

public class MyGroupChat extends BaseActivity<ActivityMygroupchatBinding> {
    /**
     * Both tab listeners use these fields, which are set at the end of initView; a tap can only
     * run after initView returns, so they are non-null by then.
     */
    private GroupFragment mallFragment;
    private GroupFragment mallFragment2;

    @Override
    protected void initView() {
        super.initView();
        // Opens SearchFragment in a ContentActivity for a group search.
        mBinding.search.setOnClickListener(v -> {
            Search search = new Search(0);
            search.mSearchType = "PARAM_SEARCH_GROUP";
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", search);
            Intent intent = new Intent(MyGroupChat.this, ContentActivity.class);
            bundle.putString("CLASS", SearchFragment.class.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        });


        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                MyGroupChat.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.meOwnerLin.setOnClickListener(v -> {
            // The selected tab gets the highlight bar colour and the theme text colour, and the
            // other tab gets a white bar and the secondary text colour.
            mBinding.meOwnerView.setBackgroundColor(0xffa48f6a);
            mBinding.meOwner.setTextColor(getResources().getColor(R.color.default_theme_color));
            mBinding.meJoinView.setBackgroundColor(0xffffffff);
            mBinding.meJoin.setTextColor(getResources().getColor(R.color.default_text_three_color));



            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The hide and the show go into one transaction, so the two fragments swap in a single
            // commit.
            transaction.hide(mallFragment2);
            transaction.show(mallFragment);
            transaction.commit();


        });
        mBinding.meJoinLin.setOnClickListener(v -> {
            mBinding.meJoinView.setBackgroundColor(0xffa48f6a);
            mBinding.meJoin.setTextColor(getResources().getColor(R.color.default_theme_color));
            mBinding.meOwnerView.setBackgroundColor(0xffffffff);
            mBinding.meOwner.setTextColor(getResources().getColor(R.color.default_text_three_color));



            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.hide(mallFragment);
            transaction.show(mallFragment2);
            transaction.commit();

        });
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
        mallFragment = new GroupFragment();
        // The fragment flagged "1" is the one the meOwner tab shows, and the fragment flagged "2"
        // is the one the meJoin tab shows.
        mallFragment.setIsIcreate("1");
        mallFragment2 = new GroupFragment();
        mallFragment2.setIsIcreate("2");
        transaction2.add(R.id.mallview, mallFragment);
        transaction2.add(R.id.mallview, mallFragment2);
        // Starts with the "1" fragment visible; the tab colours are not set here, only by taps.
        transaction2.hide(mallFragment2);
        transaction2.show(mallFragment);
        transaction2.commit();


    }
}
