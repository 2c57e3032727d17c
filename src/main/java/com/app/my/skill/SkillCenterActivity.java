/*
 * Hosts the skill centre screen by placing one SkillCenterFragment in the container of the layout
 * returned by setView.
 */
package com.app.my.skill;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.R;

import common.app.mall.BaseActivity;

/**
 * 功能描述 技能中心
 **/
public class SkillCenterActivity extends BaseActivity {

    private Fragment mFragment;

    @Override
    protected void initView() {
        super.initView();

        FragmentManager mFm = getSupportFragmentManager();
        // 先尝试获取已加载的Fragment
        mFragment = mFm.findFragmentById(R.id.skill_fragment_container);
        // A fragment already in the container, such as one restored after recreation, is reused;
        // only otherwise is a new one created.
        if (mFragment == null) {
            mFragment = new SkillCenterFragment();
        }
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                R.anim.fragment_open, R.anim.fragment_close);
        transaction.replace(R.id.skill_fragment_container, mFragment, mFragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int setView() {
        return R.layout.activity_skill_center;
    }
}
