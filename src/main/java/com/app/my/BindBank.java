/*
 * Shows the user's bank cards behind an identity-verification check. initData fetches user info
 * first, and approve_user decides whether a verification prompt appears or, once approved, the
 * card list loads. Rows can be deleted after confirmation or made the default; the adapter reports
 * these through a NoticeListener. The results come back through view-model observers that use
 * mPosition to find the affected row. A footer button opens NewAddBankCard, and RxNotice types 1
 * and 4 reload the cards or the user info.
 */
package com.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityBindbank2Binding;
import com.app.databinding.BindbankFootBinding;
import com.app.my.adapter.BindBankAdapter;
import com.app.my.wallet.viewmodel.BankViewModel;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.BankCard;
import common.app.pojo.BankCardBean;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class BindBank extends BaseActivity<BankViewModel, ActivityBindbank2Binding> {
    private List<BankCardBean> data=new ArrayList<>();
    private BindBankAdapter adapter;
    /**
     * When true, the next right click enters edit mode; when false, it leaves it.
     */
    private boolean isedit=true;
    private BankCard mBean;
    private BindbankFootBinding footBinding;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.llAuthen.shimingrenzheng.setOnClickListener(v -> {
            ActivityRouter.startActivity(this, "com.app.my.authentication.AuthenticationMVVM");
        });
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Edit(isedit);
            }
        });
        // The footer sits below the rows. Its button opens NewAddBankCard with the extra "edit"
        // set to 1, and its visibility follows is_add from the card list.
        footBinding = BindbankFootBinding.inflate(LayoutInflater.from(this));
        mBinding.listview.addFooterView(footBinding.getRoot());
        footBinding.bankcard.setOnClickListener(v -> {
            intent=new Intent(BindBank.this,NewAddBankCard.class);
            intent.putExtra("edit",1);
            startActivity(intent);
        });
        adapter=new BindBankAdapter(this,data);
        adapter.setNotice(new NoticeListener() {
            @Override
            public void setDelete(int position) {
                    // The row's card id and its position are passed on; the position is used again
                    // when the delete result arrives.
                    del(data.get(position).getId(),position);
            }

            @Override
            public void setChecked(int position) {
                setDefault(data.get(position).getId(),position);
            }

            @Override
            public void setEdit(int position) {

            }
        });
        mBinding.listview.setAdapter(adapter);
        mBinding.listview.setOnItemClickListener((parent, view1, position, id) -> {
            if (data==null||data.size()==0){
                return;
            }
            // A footer click has a position at or past the end of data and stops here; card rows
            // also trigger nothing further.
            if (position>=data.size()){
                return;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.delBankCard, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The row removed is at mPosition, which delCard set when it sent the request.
                // When the last card goes, the title bar is switched through Edit(false).
                data.remove(mPosition);
                adapter.notifyDataSetChanged();
                if (data!=null&&data.size()==0){
                    Edit(false);
                }
            }
        });
        viewModel.observe(viewModel.setDefaultBankCard, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // is_default is cleared on every card locally and then set on the row at
                // mPosition, instead of reloading the list.
                Clean();
                data.get(mPosition).setIs_default(1);
                adapter.notifyDataSetChanged();
                ToastUtil.showToast(R.string.caozuo_success);
            }
        });
        viewModel.observe(viewModel.getBankCardList, new Observer<BankCard>() {
            @Override
            public void onChanged(BankCard bankCard) {
                // A null result leaves the current rows and footer as they were. An is_add of 0
                // hides the add-card footer; any other value shows it.
                mBean = bankCard;
                if (mBean != null) {
                    data.clear();
                    data.addAll(mBean.getList());
                    adapter.notifyDataSetChanged();
                    if (mBean.getIs_add() == 0) {
                        footBinding.bankcard.setVisibility(View.GONE);
                    } else {
                        footBinding.bankcard.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.observe(viewModel.getUserInfo, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        //认证状态(-1未提交资料 0认证中 1已通过认证 2认证失败)
                        String truename = userInfo.getTruename();
                        // The real name is copied into the cached account only when that account
                        // has no name yet and the server returned one.
                        Account account = AppApplication.getInstance().getAccount();
                        if (account!=null&& TextUtils.isEmpty(account.getName())
                                && !TextUtils.isEmpty(truename)) {
                            account.setName(truename);
                        }

                        int approve_user = userInfo.getApprove_user();
                        // Values other than -1, 0, 1 and 2 match no case and leave the screen
                        // unchanged.
                        switch (approve_user)    {
                            case APPROVE_STATE_NO:
                                noApprove();
                                break;
                            case APPROVE_STATE_FAIL:
                                objApprove();
                                break;
                            case APPROVE_STATE_ING:
                                approvIng();
                                break;
                            case APPROVE_STATE_OVER:
                                approved();
                                break;
                        }
                    }
                }
        );
        // The footer stays hidden until a card list arrives and its is_add says otherwise.
        footBinding.bankcard.setVisibility(View.GONE);
        // Receives the RxNotice that a card was added (1) or verification changed (4); see succeed.
        addSubscription(subscribeEvents());
        getData();
    }

    @Override
    public void succeed(Object object) {
        if (object instanceof RxNotice){
            RxNotice rxNotice = (RxNotice) object;
            // Type 1 reloads only the card list. Type 4 starts again from user info, which loads
            // cards again only when approve_user is 1.
            if (rxNotice.mType == 1) {
                getBankInfo();
            }

            if (rxNotice.mType == 4) {
                getData();
            }
        }
    }

    /**
     * The title text and color follow the argument, but adapter.setEdit gets the field's current
     * value, and the field is then set to the opposite of the branch taken. From the start, the
     * first click calls Edit(true), so the adapter gets true and the field becomes false; the next
     * click calls Edit(false), so the adapter gets false and the field becomes true.
     */
    private void Edit(boolean isedit){
        if(isedit){
            mBinding.titleBar.setRightText(getString(R.string.bank_complete));
            mBinding.titleBar.setRightTextColor(getResources().getColor(R.color.default_titlebar_right_color));
            adapter.setEdit(this.isedit);
            this.isedit=false;
        }else{
           mBinding.titleBar.setRightText(getString(R.string.bank_edit));
            mBinding.titleBar.setRightTextColor(getResources().getColor(R.color.default_text_color));
            adapter.setEdit(this.isedit);
            this.isedit=true;
        }
    }
    private void Clean(){
        for (int i=0;i<data.size();i++){
            data.get(i).setIs_default(0);
        }
    }

    private void del(String id,int position){
        MyAlertDialog dialog=new MyAlertDialog(this,getString(R.string.card_del_dialog_msg));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                delCard(id, position);
            }
            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This is the row index of the last delete or set-default request. Both requests share it, so
     * each result applies to whichever position was set last.
     */
    private int mPosition;

    private void delCard(String id,int position) {
        mPosition= position;
        viewModel.delBankCard(id);
    }
    private void setDefault(String id,int position) {
        mPosition= position;
        viewModel.setDefaultBankCard(id);
    }
    /**
     * 获取银行卡信息
     */
    private void getBankInfo() {
        viewModel.getBankCardList(true);
    }

    private void noApprove() {
        mBinding.llAuthen.getRoot().setVisibility(View.VISIBLE);
        mBinding.llAuthen.approveSuggest.setText(getString(R.string.user_approve_suggest_no));
        mBinding.llAuthen.approveDetail.setText(getString(R.string.user_approve_suggest_no_d));
    }

    private void approvIng() {
        mBinding.llAuthen.getRoot().setVisibility(View.VISIBLE);
        mBinding.llAuthen.approveSuggest.setText(getString(R.string.user_approve_suggest_ing));
        mBinding.llAuthen.approveDetail.setText(getString(R.string.user_approve_suggest_ing_d));
        // The verification entry is disabled while the review is pending.
        mBinding.llAuthen.shimingrenzheng.setEnabled(false);
    }

    /**
     * Unlike the other states, this leaves the verification panel alone; it sets the title button
     * text, shows the list and fetches the cards.
     */
    private void approved() {
        mBinding.titleBar.setRightText(getString(R.string.bank_edit));
        mBinding.listview.setVisibility(View.VISIBLE);
        getBankInfo();
    }

    private void objApprove() {
        mBinding.llAuthen.getRoot().setVisibility(View.VISIBLE);
        mBinding.llAuthen.approveSuggest.setText(getString(R.string.user_approve_suggest_obj));
        mBinding.llAuthen.approveDetail.setText(getString(R.string.user_approve_suggest_obj_d));
    }

    /**
     * These are compared with approve_user in the user-info observer, where each value selects one
     * of the four panel methods.
     */
    final private int APPROVE_STATE_NO = -1;
    final private int APPROVE_STATE_ING = 0;
    final private int APPROVE_STATE_OVER = 1;
    final private int APPROVE_STATE_FAIL = 2;

    /**
     * Starts the load chain: user info first, then cards only once approved.
     */
    private void getData() {
        viewModel.getUserInfo(true);
    }
}
