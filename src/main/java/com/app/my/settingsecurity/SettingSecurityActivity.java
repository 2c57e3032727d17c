/*
 * Lets a user pick three different security questions from a list sent by the server, enter an
 * answer for each, and save them. initData fetches the question texts into mibaoList and then
 * builds one BottomListDialog. All three choose buttons share that dialog. Each button points
 * textView at its own question field before showing the dialog, and the item listener writes the
 * chosen title into that field. Submitting checks that every field is filled and that no question
 * repeats. It then posts the questions and answers as JSON, with the account name and the code
 * extra, and on success marks the account as having questions set.
 */
package com.app.my.settingsecurity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.app.databinding.ActivitySettingSecurityBinding;
import com.app.pojo.QuestionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.AppApplication;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SettingSecurityActivity extends BaseActivity<ActivitySettingSecurityBinding> implements  View.OnClickListener{
    /**
     * One dialog serves all three question fields; it stays null until the question list has
     * loaded.
     */
    BottomListDialog sexDoalog;
    /**
     * Items are built from the fetched texts and only appended to, so a second successful load
     * would list each question twice.
     */
    List<BottomListItemBean> mibaoList = new ArrayList<>();
    private CommonMallApi mApi = new CommonMallApi();
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private Gson gson = new Gson();
    private List<String> mibaoStr;
    /**
     * The value from the "code" extra is sent unchanged with the save request. It becomes null if
     * the extra is absent.
     */
    private String code = "";
    @Override
    protected void initView() {
        super.initView();

        try {
            code = getIntent().getStringExtra("code");
        } catch (Exception e) {
        }

        mBinding.imgBack.setOnClickListener(this);
        mBinding.chooseAsk.setOnClickListener(this);

        mBinding.chooseAsk2.setOnClickListener(this);
        mBinding.chooseAsk3.setOnClickListener(this);
        mBinding.registerNext.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        super.initData();
        // The default-question request carries no parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        mApi.getDefQuestion(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    mibaoStr = gson.fromJson(gson.toJson(baseEntity.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    // A null or empty list builds no dialog, so the choose buttons then do
                    // nothing.
                    if (mibaoStr != null && mibaoStr.size() > 0) {
                        for (int i = 0; i < mibaoStr.size(); i++) {
                            BottomListItemBean bottomListItemBean = new BottomListItemBean(mibaoStr.get(i));
                            mibaoList.add(bottomListItemBean);
                        }
                        initPop();
                    }
                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });

    }

    private void initPop() {
        sexDoalog = new BottomListDialog(this, "请选择密保问题", mibaoList);
        sexDoalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mibaoList, the list the dialog was built from. The title goes
                // to whichever field the last choose button selected.
                textView.setText(mibaoList.get(position).title);
                sexDoalog.dismiss();
            }
        });
    }

    // The question field the dialog selection is written into
    private TextView textView;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.choose_ask:
                // The target is set before showing, so a pick made now lands in ask1.
                textView = mBinding.ask1;
                // Clicks that come before the question list has loaded are ignored.
                if (sexDoalog != null) {
                    sexDoalog.show();
                }
                break;
            case R.id.choose_ask2:
                textView = mBinding.ask2;
                if (sexDoalog != null) {
                    sexDoalog.show();
                }
                break;
            case R.id.choose_ask3:
                textView = mBinding.ask3;
                if (sexDoalog != null) {
                    sexDoalog.show();
                }
                break;
            case R.id.register_next:
                String ask1 = mBinding.ask1.getText().toString();
                String ask2 = mBinding.ask2.getText().toString();
                String ask3 = mBinding.ask3.getText().toString();
                String daan1 = mBinding.daan1.getText().toString();
                String daan2 = mBinding.daan2.getText().toString();
                String daan3 = mBinding.daan3.getText().toString();
                // Each question is checked before its answer, in the order one, two, three. The
                // first empty field shows a toast and stops the save.
                if (TextUtils.isEmpty(ask1)) {
                    ToastUtil.showToast("请输入问题一");
                    return;
                }
                if (TextUtils.isEmpty(daan1)) {
                    ToastUtil.showToast("请输入问题一的答案");
                    return;
                }
                if (TextUtils.isEmpty(ask2)) {
                    ToastUtil.showToast("请输入问题二");
                    return;
                }
                if (TextUtils.isEmpty(daan2)) {
                    ToastUtil.showToast("请输入问题二的答案");
                    return;
                }
                if (TextUtils.isEmpty(ask3)) {
                    ToastUtil.showToast("请输入问题三");
                    return;
                }
                if (TextUtils.isEmpty(daan3)) {
                    ToastUtil.showToast("请输入问题三的答案");
                    return;
                }
                // Questions are compared as exact text, so picking the same question for fields 1
                // and 2 is rejected before any request is sent.
                if (ask2.equals(ask1)) {
                    ToastUtil.showToast("问题1与问题2重复");
                    return;
                }
                if (ask1.equals(ask3)) {
                    ToastUtil.showToast("问题1与问题3重复");
                    return;
                }
                if (ask2.equals(ask3)) {
                    ToastUtil.showToast("问题2与问题3重复");
                    return;
                }
                if (ask2.equals(ask1)) {
                    ToastUtil.showToast("密保问题1与密保问题2重复");
                    return;
                }
                if (ask2.equals(ask3)) {
                    ToastUtil.showToast("密保问题1与密保问题2重复");
                    return;
                }

                // The answers are saved in field order 1, 2, 3 and sent as a single JSON string
                // under "question".
                List<QuestionBean> mibao = new ArrayList<>();
                try {
                    mibao.add(new QuestionBean(ask1,daan1));
                    mibao.add(new QuestionBean(ask2,daan2));
                    mibao.add(new QuestionBean(ask3,daan3));
                }catch (Exception e){

                }
                // The progress dialog is dismissed in onNexts whether the status is success or
                // failure.
                myProgressDialog.show();
                Map<String, Object> map = new TreeMap<>();
                // The username comes from the logged-in account, not from an intent extra.
                map.put("username",AppApplication.getInstance().getAccount().getUserName());
                map.put("question",gson.toJson(mibao));
                map.put("code",code);
                mApi.setPwdQuestion(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        if (baseEntity.getStatus() == 1){
                            ToastUtil.showToast("设置成功");
                            // The cached account is updated so that later checks of its question
                            // flag see the questions as set, and then the screen closes.
                            AppApplication.getInstance().getAccount().setIs_set_question(1);
                            finish();
                        }else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }

                    }
                });

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any request still running, so its callback does not touch this screen
        // after it is gone.
        if (mDisposable != null) mDisposable.clear();
    }


}
