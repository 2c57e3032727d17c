/*
 * Lets the user enter or edit a bank card: it fills the form from a passed card or the logged-in
 * account, loads a bank list and a province list through BankViewModel, and submits the form as a
 * parameter map. The bank and region pickers are dialogs over YinHangAdapter, and their selections
 * are kept in fields rather than read back from the views. The province-list LiveData serves both
 * provinces and cities: before a province is picked its results fill provData, and after that they
 * fill cityData and open the city picker. A successful save posts RxNotice(1) and closes the
 * screen.
 */
package com.app.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityNewAddbankcardBinding;
import com.app.my.adapter.YinHangAdapter;
import com.app.my.wallet.viewmodel.BankViewModel;
import com.app.pojo.BankBean;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.AllDialog;
import common.app.pojo.BankCardBean;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewAddBankCard extends BaseActivity<BankViewModel,ActivityNewAddbankcardBinding> {
    public static final String KEY_PARAMS_CARD = "card";
    public static final String KEY_RETURN_RESULT = "returnResult";
    /**
     * Bank options from getNewBankList. Results are appended and never cleared, and myDialog reads
     * them by position.
     */
    private List<BankBean> data = new ArrayList<>();
    private List<BankBean> provData = new ArrayList<>();
    private List<BankBean> cityData = new ArrayList<>();
    /**
     * Selected bank value as a string. It preselects the bank in the dialog and is used to find
     * the bank's title once the list arrives.
     */
    private String bank_id = null;
    /**
     * card_name and card_code hold the chosen bank's title and value and are sent as bank_name and
     * bank_code. Whether prov_name is set decides how province-list responses are routed.
     */
    private String card_name,card_code="",prov_name,area_name;
    private String prov_code = "",area_code = "";
    /**
     * When true, a successful save also sets RESULT_OK for the caller.
     */
    boolean mSetResult = false;
    private BankCardBean mCard;

    /**
     * Controls the submit button; only 1 shows it.
     */
    private int is_edit = 1;

    private Account mLoginAccount = AppApplication.getInstance().getAccount();

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                mCard = b.getParcelable(KEY_PARAMS_CARD);
                // With extras present, a missing "edit" key gives 0 and hides the submit button.
                // The field default of 1 applies only when there are no extras.
                is_edit = b.getInt("edit",0);
            }
            mSetResult = getIntent().getBooleanExtra(KEY_RETURN_RESULT, false);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mBinding.yinhangleixing.setOnClickListener(v -> myDialog(bank_id));
        mBinding.bankCityLin.setOnClickListener(v -> chooseAddress(0));
        mBinding.add.setOnClickListener(v -> add());

        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() { finish(); }

            @Override
            public void rightClick() {
                myDialog(bank_id);
            }
        });

        mBinding.bangdingchikaren.setVisibility(View.VISIBLE);
        // Edit mode copies the card's codes into the fields so that checkInput can submit them
        // unchanged. It also hides mBinding.bangdingchikaren and relabels the title and the
        // button.
        if (mCard != null) {
            mBinding.bangdingchikaren.setVisibility(View.GONE);
            bank_id = ""+mCard.getBank_id();
            card_name = mCard.getBankname();
            card_code = mCard.getBank_code();
            prov_code = mCard.getProv_code();
            area_code = mCard.getArea_code();
            mBinding.bankcardname.setText(mCard.getBankuser());
            mBinding. idcardCode.setText(mCard.getBankaddress());
            mBinding.bank.setText(mCard.getBankname());
            mBinding.bankcard.setText(mCard.getBankcard());
            mBinding.bankCity.setText(mCard.getProv_name()+" - "+mCard.getArea_name());
            mBinding.bankphone.setText(mCard.getBank_tel_no());
            mBinding.titleBar.setText(getString(R.string.bank_detail));
            mBinding.add.setText(getString(R.string.pwd_login_update));
        }else if (mLoginAccount != null){
            mBinding.bankcardname.setText(mLoginAccount.getName());
        }

        if (is_edit == 1){
            mBinding.add.setVisibility(View.VISIBLE);
        }else {
            mBinding.add.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        super.initData();

        // The Boolean value is ignored: any emission counts as saved, notifies listeners with
        // RxNotice(1) and finishes.
        viewModel.observe(viewModel.addNewBankCard, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                RxBus.getInstance().post(new RxNotice(1));
                if (mSetResult) setResult(RESULT_OK);
                finish();
            }
        });

        viewModel.observe(viewModel.getNewBankList, new Observer<List<BankBean>>() {
            @Override
            public void onChanged(List<BankBean> bankBeanList) {
                if (bankBeanList != null && bankBeanList.size() > 0){
                    data.addAll(bankBeanList);
                    // The bank list may arrive after the card was prefilled, so the title is
                    // looked up by matching each value to bank_id. For example, bank_id "3" shows
                    // the title of the entry whose value is "3"; nothing changes if no entry
                    // matches.
                    if (!TextUtils.isEmpty(bank_id)){
                        String title = null;
                        for (BankBean bankBean : data){
                            if (bankBean.getValue().equals(bank_id)){
                                title = bankBean.getTitle();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(title)) mBinding.bank.setText(title);
                    }
                }
            }
        });
        viewModel.observe(viewModel.getProvinceList, new Observer<List<BankBean>>() {
            @Override
            public void onChanged(List<BankBean> bankBeanList) {
                if (bankBeanList != null && bankBeanList.size() > 0){
                    // prov_name is set only after a province is picked in chooseAddress, so an
                    // empty name means this is the initial province list. Otherwise the response
                    // holds that province's cities, and the city picker opens right away.
                    if (TextUtils.isEmpty(prov_name)){
                        provData.clear();
                        provData.addAll(bankBeanList);
                    }else {
                        cityData.clear();
                        cityData.addAll(bankBeanList);
                        chooseAddress(1);
                    }
                }
            }
        });
        viewModel.getNewBankList(true);

        // An empty parameter map requests the top-level provinces.
        viewModel.getProvinceList(new TreeMap<>());
    }

    /**
     * Repeated fast taps are dropped, and a validation failure stops here before any request is
     * made.
     */
    private void add(){
        if (FastClickUtils.isFastClick()) return;
        Map<String,Object> params = checkInput();
        if (params == null) return;
        viewModel.addNewBankCard(params);
    }

    /**
     * Local variables shadow the fields card_name and card_code, so form values come from the
     * locals and the picked bank is read through NewAddBankCard.this. Checks run in order, and the
     * first failure shows its toast and returns null.
     */
    private Map<String,Object> checkInput(){
        String card_name = mBinding.bankcardname.getText().toString().trim();
        String card_id = mBinding.idcardCode.getText().toString().trim();
        String card_code = mBinding.bankcard.getText().toString().trim();
        String phone =mBinding. bankphone.getText().toString().trim();

        if (TextUtils.isEmpty(card_name)){
            ToastUtil.showToast("请输入开户姓名");
            return null;
        }
        if (TextUtils.isEmpty(card_id)){
            ToastUtil.showToast("请输入身份证号");
            return null;
        }
        if (TextUtils.isEmpty(this.card_name)){
            ToastUtil.showToast("请选择开户银行");
            return null;
        }
        // When editing with no new region picked, the card's stored region names are reused; its
        // region codes were already copied in initView.
        if (TextUtils.isEmpty(area_name)){
            if (mCard == null){
                ToastUtil.showToast("请选择银行所在省市");
                return null;
            }else {
                prov_name = mCard.getProv_name();
                area_name =mCard.getArea_name();
            }
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请输入绑定手机号");
            return null;
        }
        // Only the length is checked: a 15-character number is rejected and a 16-character one
        // passes.
        if (card_code.length() < 16) {
            ToastUtil.showToast("银行卡卡号错误");
            return null;
        }
        Map<String,Object> params = new TreeMap<>();
        params.put("card_name",card_name);
        params.put("cert_id",card_id);
        params.put("card_id",card_code);
        params.put("bank_tel_no",phone);
        params.put("bank_name",NewAddBankCard.this.card_name);
        params.put("bank_code",NewAddBankCard.this.card_code);
        params.put("prov_code",prov_code);
        params.put("area_code",area_code);
        params.put("prov_name", NewAddBankCard.this.prov_name);
        params.put("area_name", NewAddBankCard.this.area_name);
        // id is added only when editing a passed card.
        if (mCard !=null) params.put("id",mCard.getId());
        return params;
    }

    /**
     * Opens the bank picker with id preselected. Picking an entry sets both bank_id and card_code
     * to its value and card_name to its title.
     */
    private void myDialog(String id) {

        View view = LayoutInflater.from(this).inflate(R.layout.yinhangkalist,null);
        AllDialog mDialog = new AllDialog(this, view, "");
        mDialog.show();
        ListView listView = view.findViewById(R.id.listview);

        YinHangAdapter adapter = new YinHangAdapter(this,data,id);

        adapter.setNotice(new NoticeListener() {
            @Override
            public void setChecked(int pos) {
                String name = data.get(pos).getTitle();
                mBinding.bank.setText(name);
                bank_id = data.get(pos).getValue();
                card_name = name;
                card_code=data.get(pos).getValue();
                mDialog.dismiss();
            }

            @Override
            public void setDelete(int pos) {

            }

            @Override
            public void setEdit(int pos) {

            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * type 0 shows provinces from provData with prov_code preselected; type 1 shows cities from
     * cityData with area_code preselected.
     */
    private void chooseAddress(int type){
        String id = prov_code+"";
        List<BankBean> temp = provData;
        if (type == 1) {
            id = area_code +"";
            temp = cityData;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.yinhangkalist,null);
        AllDialog mDialog = new AllDialog(this, view, "");
        mDialog.show();
        ListView listView = view.findViewById(R.id.listview);
        YinHangAdapter adapter = new YinHangAdapter(this,temp,id);
        adapter.setNotice(new NoticeListener() {
            @Override
            public void setChecked(int pos) {
                mDialog.dismiss();
                // Picking a city completes the region and updates the label. Picking a province
                // stores it and requests its cities by code; the province-list observer routes
                // that response to cityData and calls this method again with type 1.
                if (type == 1){
                    area_code = cityData.get(pos).getValue();
                    area_name = cityData.get(pos).getTitle();
                    String address = prov_name +" - "+area_name;
                    mBinding.bankCity.setText(address);
                }else{
                    prov_code = provData.get(pos).getValue();
                    prov_name = provData.get(pos).getTitle();
                    Map<String,Object> p = new TreeMap<>();
                    p.put("code",prov_code);
                    viewModel.getProvinceList(p);
                }
            }

            @Override
            public void setDelete(int pos) {

            }

            @Override
            public void setEdit(int pos) {

            }

        });
        listView.setAdapter(adapter);
    }
}
