/*
 * Hosts an AllGroupFragment in the mallview container and hands it any share payload read from the
 * launching intent. initView reads the extras before it builds the fragment, so setShare receives
 * them before the fragment is added; the search and back-button handlers are wired in between.
 */
package messager.app.im.ui.fragment.new_chat;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.List;

import messager.app.R;
import messager.app.databinding.ActivityAllgroupchatBinding;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.group.AllGroupFragment;
import messager.app.im.ui.fragment.search.NewSearchFragment;

/**
 * 所有群组
 */
public class AllGroupChat extends BaseActivity<ActivityAllgroupchatBinding> {
    private AllGroupFragment mallFragment;
    /**
     * Path and share text default to empty strings when the intent has no extras, while shareurl
     * and shareimglist stay null in that case.
     */
    private String path = "";
    private String sharestr = "";
    private String shareurl;
    private List<String> shareimglist;

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        if(intent!=null && intent.getExtras()!=null){
            path = intent.getExtras().getString("path","");
            sharestr = intent.getExtras().getString("sharetext","");
            shareurl = intent.getExtras().getString("shareurl","");
            shareimglist = intent.getStringArrayListExtra("imglist");
        }


        mBinding.search.setOnClickListener(v -> {
            // The search button uses NewSearchFragment's own intent builder with a group-type
            // Search, rather than building a ContentActivity intent by hand.
            Search search = new Search(0);
            search.mSearchType = "PARAM_SEARCH_GROUP";
            startActivity(NewSearchFragment.getIntent(this, search));
        });


        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                AllGroupChat.this.finish();
            }

            @Override
            public void rightClick() {

            }



        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mallFragment = new AllGroupFragment();
        // setShare runs before the transaction is committed, so the fragment already holds the
        // share data when it is attached.
        mallFragment.setShare(sharestr,path,shareimglist,shareurl);
        transaction.add(R.id.mallview, mallFragment);
        transaction.commit();


    }


}
