/*
 * Shows a chat's pictures in a swipeable pager that opens at the picture passed in the bundle.
 * initView creates a PicVpPresenter, which shares mPics and registers itself as mPresenter, then
 * asks it for the pictures of the current picture's chatId. showData finds the starting picture in
 * mPics and sets an adapter that builds one PicFragment per picture URL.
 */
package messager.app.im.ui.fragment.pic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImPic;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.databinding.FragmentPicVpBinding;
import messager.app.im.ui.fragment.pic.vp.PicFragment;

public class PicVpFragment extends BaseFragment<PicVpContract.Presenter, FragmentPicVpBinding> implements PicVpContract.View {
    private static final String TAG = "PicVpFragment";
    private List<ImPic> mPics;
    /**
     * Index of the page shown first; it stays 0 when the passed picture is not found in mPics.
     */
    private int mPosition=0;
    private ImPic mCurrentData;

    @Override
    protected void getBundleData(boolean keepData) {
        super.getBundleData(true);
        if(mParamData instanceof ImPic){
            mCurrentData = (ImPic) mParamData;
        }
    }

    public static Intent getPicIntent(Context context,ImPic mData){
        return BaseFragment.getParIntent(context,mData, PicVpFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPics = new ArrayList<ImPic>();
        new PicVpPresenter(mPics,this);
        // mCurrentData comes from getBundleData, so the parameter passed through getPicIntent must
        // be an ImPic.
        mPresenter.getPic(mCurrentData.chatId);
    }

    @Override
    public void showData() {
        LogUtil.i(TAG,mCurrentData.toString());
        // Matches with ImPic.equals, so the start page depends on how that class defines equality;
        // the first match wins.
        for(int i = 0; i < mPics.size(); i++){
            LogUtil.i(TAG,mPics.get(i).toString());
            if(mPics.get(i).equals(mCurrentData)){
                mPosition = i;
                break;
            }
        }
        mBinding.showPicVp.setAdapter(new SimpleFragmentAdapter(getChildFragmentManager()));
        mBinding.showPicVp.setCurrentItem(mPosition);
        mBinding.showPicVp.setIsPagingEnabled(true);
    }

    /**
     * Builds pages on demand from mPics; mFragment holds only the most recently created page.
     */
    public class SimpleFragmentAdapter extends FragmentPagerAdapter {
        PicFragment mFragment;
        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.i(TAG,mPics.get(position).toString()+"=================");
            mFragment = PicFragment.getInstance(mPics.get(position).getUrl());
            return mFragment;
        }

        @Override
        public int getCount() {
            return mPics.size();
        }

    }
}
