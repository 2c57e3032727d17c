/*
 * Shows and edits the user's skill set: two repository requests load a base list and a custom
 * list, which are merged into one grid where tapping a named skill toggles its selection.
 * mSkillBeanList is the one list given to the adapter, so every change mutates it in place and
 * then calls notifyDataSetChanged. The two loads may finish in either order; each success callback
 * sets its flag and calls onGetData, which merges only once both flags are set. Saving sends the
 * selected names to the repository and closes the screen on success.
 */
package com.app.my.skill;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.R;
import com.app.databinding.ActivityMySkillBinding;
import com.app.my.skill.adapter.SkillAdapter;
import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.common.SkillTextWatcher;
import com.app.my.skill.model.SkillDataRepository;

import common.app.mall.BaseActivity;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述 我的技能
 **/
public class MySkillActivity extends BaseActivity<ActivityMySkillBinding> {

    private final String TAG = "MySkillActivity";
    private SkillAdapter mSkillAdapter;

    private SkillDataRepository mRepository = SkillDataRepository.getInstance();

    private MyProgressDialog mLoading; // loading
    private List<SkillBean> mSkillBeanList = new ArrayList<>(); //本地显示的技能数据

    /**
     * Set only by a successful response, so if either request fails onGetData never merges and the
     * grid stays empty.
     */
    private boolean mHasGetBaseSkill=false;
    private boolean mHasGetCanSkill=false;
    private List<SkillBean> mBaseSkillBeanList = new ArrayList<>(); //基础的技能数据
    private List<SkillBean> mCanSkillBeanList = new ArrayList<>(); //可选的技能数据
    private InputMethodManager managerInput;//输入法管理器
    private final int MAX_NUM =6;

    @Override
    protected void initView() {
        super.initView();
        // The adapter is built over mSkillBeanList; later code changes that list in place and
        // notifies, rather than handing over a new list.
        mSkillAdapter = new SkillAdapter(this, mSkillBeanList);
        mBinding.skillsGv.setAdapter(mSkillAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mLoading = new MyProgressDialog(this, getString(R.string.hold_on));
        managerInput=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                saveSkill();
            }
        });

        mBinding.skillsGv.setOnItemClickListener((parent, view, position, id) -> {
            // A position equal to the list size is one past the last skill; this handler treats it
            // as the add cell and toggles the add panel open or closed.
            if (position == mSkillBeanList.size()){
                if (mBinding.addLy!=null && mBinding.addLy.getVisibility()== View.VISIBLE){
                    mBinding.addLy.setVisibility(View.GONE);
                }else {
                    mBinding.addLy.setVisibility(View.VISIBLE);
                }

            }else {
                SkillBean bean = mSkillBeanList.get(position);
                // Beans with an empty name cannot be toggled. isHas 1 means selected, so 1 becomes
                // 0 and any other value becomes 1.
                if (bean!=null && !TextUtils.isEmpty(bean.name) ){
                    if (bean.isHas==1){
                        bean.isHas = 0;
                    }else {
                        bean.isHas=1;
                    }
                    mSkillAdapter.notifyDataSetChanged();
                }
            }


        });

        mBinding.addSkillBtn.setOnClickListener(v -> addSkill());

        mBinding.inputSkillEtv.addTextChangedListener(new SkillTextWatcher(this,mBinding.inputSkillEtv,mBinding.addSkillBtn));

        // Must come after mLoading is created above, because getSkillsData shows it.
        getSkillsData();
    }

    private void addSkill(){
        // Input is trimmed, so "  Java " is stored as "Java"; a blank entry shows the hint and
        // adds nothing.
        String skill = mBinding.inputSkillEtv.getText().toString().trim();
        if (TextUtils.isEmpty(skill)){
            showResult(getString(R.string.skill_input_hint));
            return;
        }

        // The duplicate check is an exact, case-sensitive match against every shown skill,
        // selected or not, so "java" can still be added beside "Java".
        for (SkillBean bean : mSkillBeanList){
            if (!TextUtils.isEmpty(bean.name) && (bean.name.equals(skill))){
                showResult(getString(R.string.skill_add_error_df));
                return;
            }
        }

        if (mSkillBeanList!=null){
            // A new skill is appended already selected, so the next save includes it.
            SkillBean bean = new SkillBean();
            bean.name = skill;
            bean.isHas=1;
            mSkillBeanList.add(bean);
            mSkillAdapter.notifyDataSetChanged();
        }
    }

    //保存选中的技能到服务器
    private void saveSkill() {
        String skills = "";
        // Joins the names of selected beans, each followed by a comma; selected Java and Draw give
        // "Java,Draw," and the last comma is cut below.
        for (SkillBean bean : mSkillBeanList){
            if (!TextUtils.isEmpty(bean.name) && (bean.isHas==1)){
                skills+=bean.name+",";
            }
        }

        //如果所有的技能都是空，提示
        if (TextUtils.isEmpty(skills)){
            showResult(getString(R.string.skill_save_error));
            return;
        }
        if (skills.endsWith(",")){
            skills = skills.substring(0,skills.length()-1);
        }
        LogUtil.d("log","to save skills="+skills);

        Map<String,String> map = new HashMap<>();
        // The whole selection goes under one key; on failure the screen stays open with the error
        // shown.
        map.put("skill_str",skills);
        mLoading.show();
        mRepository.setCanSkillLists(map, result -> {
            mLoading.dismiss();
            if (result == null || !result.isSuccess()){
                showErrorResult(result);
            }else {
                showResult(getString(R.string.my_skill_sava_success));
                finish();
            }
        });
    }

    private void onGetData(){
        // Whichever load callback arrives second performs the merge; the first one returns here.
        if (!mHasGetCanSkill || !mHasGetBaseSkill){return;}

        // Every custom skill is marked selected, whatever the server sent.
        if (mCanSkillBeanList.size()>0){
            for (int i = 0;i<mCanSkillBeanList.size();i++){
                mCanSkillBeanList.get(i).isHas=1;
            }
        }
        //当基础(默认)的技能数据有新的数据和可选的自定义技能数据有重复，去掉自定义技能
        if (mCanSkillBeanList.size()>0 && mBaseSkillBeanList.size()>0){
            // For each base skill, the first custom skill with the same name is collected and the
            // base copy is marked selected. Example: base [A, B] and custom [B, C] remove custom
            // B, so the grid shows A, B, C with B and C selected and A as the server sent it.
            List<SkillBean> list = new ArrayList<>();
            for (int i = 0;i<mBaseSkillBeanList.size();i++){
                SkillBean bean = mBaseSkillBeanList.get(i);
                for (int j = 0;j< mCanSkillBeanList.size();j++){
                    SkillBean bean1 = mCanSkillBeanList.get(j);
                    bean1.isHas =1;
                    if (!TextUtils.isEmpty(bean1.name) && !TextUtils.isEmpty(bean.name) && (bean1.name.equals(bean.name))){
                        bean.isHas=1;
                        list.add(bean1);
                        break;
                    }
                }
            }
            if (list.size()>0){
                mCanSkillBeanList.removeAll(list);
            }

            // Base skills come first, then the remaining custom ones.
            mSkillBeanList.addAll(mBaseSkillBeanList);
            mSkillBeanList.addAll(mCanSkillBeanList);
        }else {
            // With either list empty there is nothing to deduplicate, so both are appended
            // unchanged.
            if (mBaseSkillBeanList.size()>0){
                mSkillBeanList.addAll(mBaseSkillBeanList);
            }
            if (mCanSkillBeanList.size()>0){
                mSkillBeanList.addAll(mCanSkillBeanList);
            }
        }

        mSkillAdapter.notifyDataSetChanged();
    }

    //从服务器获取技能列表
    private void getSkillsData() {
        // Clearing all lists and both flags makes a reload start from scratch instead of appending
        // to an earlier merge.
        mSkillBeanList.clear();
        mBaseSkillBeanList.clear();
        mCanSkillBeanList.clear();

        mHasGetBaseSkill = false;
        mHasGetCanSkill = false;

        mLoading.show();


        // Both requests start together; each fills its own list and then calls onGetData.
        mRepository.getSkillLists(null, result -> {
            mLoading.dismiss();
            if (result == null || !result.isSuccess()){
                showErrorResult(result);
            }else {
                mHasGetBaseSkill = true;
                if (result.getData()!=null && result.getData().size()>0){
                    mBaseSkillBeanList.addAll(result.getData());
                }

                onGetData();

            }
        });

        mRepository.getCanSkillLists(null, result -> {
            mLoading.dismiss();
            if (result == null || !result.isSuccess()){
                showErrorResult(result);
            }else {
                mHasGetCanSkill=true;
                if (result.getData()!=null && result.getData().size()>0){
                    mCanSkillBeanList.addAll(result.getData());
                }
                onGetData();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down the keyboard is hidden if a focused view is attached; the event is
        // still passed on, so taps keep their normal effect.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                //隐藏软键盘
                managerInput.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
