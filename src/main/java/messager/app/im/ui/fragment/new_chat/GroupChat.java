/*
 * Shows a GroupFragment in the mallview container, passes it share data taken from the launching
 * intent, and changes the screen title when share text is present. The title change depends on
 * sharestr being read first, and the fragment's setShare call uses all four extras. The search
 * button opens SearchFragment inside a ContentActivity, through a Bundle that carries the Search
 * under "DATA" and the fragment class name under "CLASS".
 */
package messager.app.im.ui.fragment.new_chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.app.base.activity.ContentActivity;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.List;

import messager.app.R;
import messager.app.databinding.ActivityGroupchatBinding;
import messager.app.im.event.Search;
import messager.app.im.ui.fragment.contact.item.group.GroupFragment;
import messager.app.im.ui.fragment.search.SearchFragment;

public class GroupChat extends BaseActivity<ActivityGroupchatBinding> {
    private GroupFragment mallFragment;
    private Intent intent;
    /**
     * The empty-string defaults are what make the sharestr check below false when no extras
     * arrive; shareurl and shareimglist stay null then.
     */
    private  String path = "";
    private String sharestr = "";
    private String shareurl;
    private List<String> shareimglist;
    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
            if(intent!=null && intent.getExtras()!=null){
             path = intent.getExtras().getString("path","");
             sharestr = intent.getExtras().getString("sharetext","");
             shareurl = intent.getExtras().getString("shareurl","");
             shareimglist = intent.getStringArrayListExtra("imglist");
            }
            if(!"".equals(sharestr)){//分享带过来的群名要改一下
                mBinding.titleBar.setText(getString(R.string.sqpengyouquan));
            }

        // Opens SearchFragment in a ContentActivity for a group search.
        mBinding.search.setOnClickListener(v -> {
            Search search = new Search(0);
            search.mSearchType = "PARAM_SEARCH_GROUP";
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", search);
            // The click reassigns the intent field, so after a search tap it no longer refers to
            // the intent that launched this activity.
            intent = new Intent(GroupChat.this, ContentActivity.class);
            bundle.putString("CLASS", SearchFragment.class.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        });


        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                GroupChat.this.finish();
            }

            @Override
            public void rightClick() {

            }



        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mallFragment = new GroupFragment();
        // setShare runs before commit, so the fragment has the share payload before it is
        // attached; a non-empty share text has already changed the title by this point.
        mallFragment.setShare(sharestr,path,shareimglist,shareurl);
        transaction.add(R.id.mallview, mallFragment);
        transaction.commit();


    }
}
