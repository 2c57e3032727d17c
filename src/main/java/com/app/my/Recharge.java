/*
 * Runs a recharge flow. The intent supplies a starting wallet, amount and mode, and getData fills
 * the wallet spinner and the pay-way dialog from the repository. The user picks a pay way, drags
 * the seek bar to confirm and ticks the agreement box, and only then is submit enabled. Submitting
 * builds a RechargeWay, asks the repository for a payment order, and passes the returned PayParams
 * to the SDK that matches the chosen type; every SDK reports back through mPayResultListener.
 * After a reported success the server's payment status is queried up to twice before the result is
 * shown and Consumption is opened.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.R;
import com.app.my.adapter.ZhiFuAdapter;
import com.app.my.recharge_history.RechargeHistoryListActivity;

import common.app.RxBus;
import common.app.base.pay.PayResultListener;
import common.app.base.pay.alipay.AliPay;
import common.app.base.pay.tianfupay.TianFuPay;
import common.app.base.pay.unionpay.UnionPay;
import common.app.base.pay.webpay.WebPay;
import common.app.base.pay.wxpay.WxPay;
import common.app.mall.BaseActivity;
import common.app.model.CommonDataRepository;
import common.app.my.RxNotice;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Recharge extends BaseActivity implements View.OnClickListener{

    /**
     * Wallet key and type sent with the order. They start from the intent extras, init() resets
     * them to the first loaded wallet, and the spinner's listener sets them again whenever a
     * selection is delivered.
     */
    private String selectedWalletKey;
    private String selectedWalletType;
    private TitleBarView titleBarView;
    private SeekBar seekBar;
    private EditText number;
    private TextView tv,pay_way;
    private CheckBox agress;
    private Button tijiao;
    private Intent intent;
    private ZhiFuAdapter payAdapter;
    private List<String>data = new ArrayList<>();
    private List<Wallet.WalletItem> mWalletItems = new ArrayList<>();
    private List<RechargeWay.PayWal> mPayWals = new ArrayList<>();
    /**
     * Spinner labels, filled in the same order as mWalletItems, so a spinner position indexes both
     * lists alike.
     */
    private List<String> wallets=new ArrayList<>();
    private ArrayAdapter<String> walletAdapter;
    private Spinner mWalletTypeSpinner;
    private CommonDataRepository mRepository = CommonDataRepository.getInstance();
    /**
     * True only after a successful slider confirmation. The agreement listener reads it, so
     * ticking the box alone never enables submit.
     */
    private boolean checked = false;
    /**
     * Mode from the "type" extra, default 0. The value 1 switches the title bar to the purchase
     * texts, and the mode is forwarded to the history screen.
     */
    private int type;
    private String selectedRechargeType;
    private String selectedRechargeName;
    /**
     * Order returned by createPayNo; confirmPayResult polls its out_trade_no.
     */
    private PayParams payParams;
    /**
     * Snapshot of the form built by checkInput. reCharge dispatches on its type, and its wallet
     * fields become the Consumption extras.
     */
    private RechargeWay mRechargeInfo;
    private MyProgressDialog Progress;
    /**
     * Preset amount from the intent; when it is non-empty the wallet spinner is locked.
     */
    private String num;

    @Override
    public int setView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        selectedWalletType = getIntent().getStringExtra("wallet_type");
        selectedWalletKey = getIntent().getStringExtra("wallet_title");
        num=getIntent().getStringExtra("wallet_num");
        type=getIntent().getIntExtra("type",0);
        LogUtil.d("logN",selectedWalletType+"    "+selectedWalletKey);
        titleBarView= (TitleBarView)findViewById(R.id.title_bar);
        if(type==1){
            titleBarView.setText(getString(R.string.goumai));
            titleBarView.setRightText(getString(R.string.goumaijilu));
        }
        seekBar= (SeekBar)findViewById(R.id.sb);
        tv= (TextView)findViewById(R.id.tv);
        pay_way= (TextView)findViewById(R.id.pay_way);
        number= (EditText)findViewById(R.id.number);
        agress= (CheckBox)findViewById(R.id.agress);
        number.setText(num);
        findViewById(R.id.zhifufangshi).setOnClickListener(this);
        findViewById(R.id.agreenment).setOnClickListener(this);
        tijiao= (Button)findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        mWalletTypeSpinner = (Spinner) findViewById(R.id.wallet_type);

        // A preset amount pins the recharge to the wallet passed in, so the wallet choice is
        // disabled.
        if(!TextUtils.isEmpty(num)){
            mWalletTypeSpinner.setEnabled(false);
        }
        // One dialog is shared by getData, reCharge and the payment callbacks; showProgress guards
        // against showing it twice.
        Progress = new MyProgressDialog(this,getResources().getString(R.string.hold_on));
    }
    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Forwards the same mode so the history list matches the current screen.
                Recharge.this.intent = new Intent(Recharge.this,RechargeHistoryListActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The threshold is max minus 20. With a max of 100 it is 80, so the hint text
                // shows only while progress is above 80.
                int max=seekBar.getMax()-20;
                if(seekBar.getProgress()>max){
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(Color.WHITE);
                    tv.setText(getString(R.string.recharge_check_over));
                }else {
                    tv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int max=seekBar.getMax()-20;
                // Releasing below the threshold snaps the thumb back and clears the check.
                // Releasing at or past it (80 of 100) counts as an attempt to confirm.
                if(seekBar.getProgress()<max){
                    seekBar.setProgress(0);
                    changeCheckStatus(false,getString(R.string.recharge_check));
                }else{
                    // Confirmation also needs a pay way; without one the slider resets with a
                    // prompt to choose.
                    if(TextUtils.isEmpty(selectedRechargeType)){
                        seekBar.setProgress(0);
                        changeCheckStatus(false,getString(R.string.recharge_check_way));
                    }else{

                        if(selectedRechargeType.equals("WeiXinApp")){
                            final WxPay wxPay = WxPay.getInstance(Recharge.this);
                            // WeChat is checked at confirm time. If the environment is not
                            // supported the slider resets, so the user can never submit a WeChat
                            // payment from here.
                            if(!wxPay.checkEvironment().isSupport){
                                seekBar.setProgress(0);
                                changeCheckStatus(false,getString(R.string.recharge_wx_fail));
                                return;
                            }

                        }



                       // Pins the thumb at 100 and sets checked, which enables submit only if the
                       // agreement is already ticked.
                       seekBar.setProgress(100);
                       changeCheckStatus(true,getString(R.string.recharge_check_over));
                    }


                }
            }
        });
        // Ticking enables submit only when the slider check has passed; unticking always disables
        // it.
        agress.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                if (checked){
                    tijiao.setEnabled(true);
                }
            }else{
                tijiao.setEnabled(false);
            }
        });
        walletAdapter=new ArrayAdapter<>(this,R.layout.simple_spinner_item,wallets);
        walletAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mWalletTypeSpinner.setAdapter(walletAdapter);
        mWalletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto mWalletItems because the labels in wallets were
                // added in the same order.
                selectedWalletType = mWalletItems.get(position).type;
                selectedWalletKey=mWalletItems.get(position).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Created before getData so the load can notify it; callOption attaches this same adapter
        // to each dialog it opens.
        payAdapter=new ZhiFuAdapter(this,mPayWals);
        getData();
    }

    /**
     * Single place that shows the status text and sets checked. Passing true enables submit only
     * if the agreement is ticked; passing false always disables it.
     */
    private void changeCheckStatus(boolean check,String msg){
        tv.setVisibility(View.VISIBLE);
        tv.setText(msg);
        if(check){
            if(agress.isChecked()){
                tijiao.setEnabled(true);
            }
            tv.setTextColor(Color.WHITE);
        }else{
            tv.setTextColor(Color.WHITE);
            tijiao.setEnabled(false);
        }
        this.checked = check;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhifufangshi:
                callOption();
                break;
            case R.id.agreenment:
                Intent intent=new Intent(this, AgreementWeb.class);
                intent.putExtra("type","recharge");
                intent.putExtra("title",getString(R.string.recharge_agreement));
                startActivity(intent);
                break;
            case R.id.tijiao:
               // The order is created only after checkInput has captured the form into
               // mRechargeInfo.
               if(checkInput()){
                   reCharge();
               }
                break;
        }
    }

    /**
     * Only emptiness is checked. The amount, wallet type and pay type must all be non-empty, and
     * the trimmed amount string is sent as typed.
     */
    private boolean checkInput(){

        String rechargeNumber = number.getText().toString().trim();
        if(TextUtils.isEmpty(rechargeNumber)||TextUtils.isEmpty(selectedWalletType)||TextUtils.isEmpty(selectedRechargeType)){
            showResult(getString(R.string.recharge_check_null));
            return false;
        }
        mRechargeInfo = new RechargeWay();
        mRechargeInfo.setNumber(rechargeNumber);
        mRechargeInfo.setType(selectedRechargeType);
        mRechargeInfo.setPayWayName(selectedRechargeName);
        mRechargeInfo.setWallet_type(selectedWalletType);
        mRechargeInfo.setWallet_key(selectedWalletKey);
        return true;
    }
    /**
     * Queries the status of payParams.out_trade_no. A failed first query (checkState true)
     * schedules one more query after 2000 ms with checkState false, so there are at most two
     * queries. A second failure shows the server's info, or the generic failure text when the
     * result is null. Success posts RxNotice(5) and opens Consumption with the wallet type and
     * key.
     */
    private  void confirmPayResult(boolean checkState){
        mRepository.getPayStatus(payParams.out_trade_no,result -> {
            hideProgress();
            if(result==null||!result.isSuccess()){
                if(checkState){
                    new Handler().postDelayed(()->{confirmPayResult(false);},2000);
                }else{
                    showResult(result != null ? result.getInfo() : getString(R.string.recharge_fail));
                }
            }else{
                showResult(getString(R.string.recharge_success));
                RxBus.getInstance().post(new RxNotice(5));
                intent=new Intent(this,Consumption.class);
                intent.putExtra("wallet_type",mRechargeInfo.getWallet_type());
                intent.putExtra("wallet_title",mRechargeInfo.getWallet_key());
                startActivity(intent);
            }
        });
    }
    /**
     * Shared by every pay SDK. A reported success is not shown directly but confirmed with the
     * server via confirmPayResult(true); a failure shows the generic message.
     */
    PayResultListener mPayResultListener = new PayResultListener() {
        @Override
        public void onSuccess(String info) {
            confirmPayResult(true);
        }

        @Override
        public void onFail(String info) {
            showResult(getString(R.string.recharge_fail));
            hideProgress();
        }
    };

    private void showProgress(){
        if(!Progress.isShowing()){
            Progress.show();
        }
    }
    private void hideProgress(){
        Progress.dismiss();
    }

    /**
     * Asks the repository for a payment order from mRechargeInfo, then dispatches on the pay-type
     * string. "ZhiFuBaoApp", "WeiXinApp", "UnionPayApp" and "Tianfubao" go to their SDKs; any
     * other type uses WebPay when the order carries a pay_link, and otherwise reports an
     * unsupported pay way.
     */
    private void reCharge(){
        showProgress();
        mRepository.createPayNo(mRechargeInfo,result -> {
            if(result==null||!result.isSuccess()){
                hideProgress();
                showErrorResult(result);
                return;
            }

            payParams = result.getData();
            if(payParams==null)return;
            LogUtil.d("zzz","支付"+payParams.toString());
            // The display name comes from the dialog choice, not from the server response.
            payParams.payWayName = mRechargeInfo.getPayWayName();
            if(mRechargeInfo.getType().equals("ZhiFuBaoApp")){
                AliPay.createInstance(this,mPayResultListener).pay(payParams);
            }else if(mRechargeInfo.getType().equals("WeiXinApp")){
                WxPay.getInstance(Recharge.this).pay(payParams,mPayResultListener);
            }else if(mRechargeInfo.getType().equals("UnionPayApp")){
               UnionPay.createInstance(this).pay(payParams,mPayResultListener);
            }
            else if (mRechargeInfo.getType().equals("Tianfubao")){
                TianFuPay.createInstance(this).pay(payParams,mPayResultListener);
            }
            else{
                if(!TextUtils.isEmpty(payParams.pay_link)){
                    WebPay.createInstance(this).pay(payParams,mPayResultListener);
                }else{
                    showResult(getString(R.string.recharge_pay_way_error));
                    hideProgress();
                }

            }

        });
    }
    /**
     * Defaults the order's wallet to the first loaded entry whenever any were loaded.
     */
    private void init() {
        if(mWalletItems!=null&&mWalletItems.size()>0){
            selectedWalletType = mWalletItems.get(0).type;
            selectedWalletKey=mWalletItems.get(0).key;
        }

    }
    /**
     * Loads the recharge rules. It clears and rebuilds the wallet items, the spinner labels and
     * the pay ways, then notifies both adapters. A failed or null response leaves the lists as
     * they were.
     */
    private void getData(){
        showProgress();
        mRepository.getRecharRule(result -> {
            hideProgress();
            if(result==null||!result.isSuccess()){
                showErrorResult(result);
                return;
            }
            RechargeWay.RecharRule data = result.getData();
            if(data==null)return ;
            mWalletItems.clear();
            wallets.clear();
            mPayWals.clear();
            Map<String,String> map = data.wallet;
            // Spinner order follows the key iteration order of the returned map. Each entry
            // becomes a WalletItem, and its value becomes the label.
            Iterator<String> iterator = map.keySet().iterator();
            if(iterator!=null){
                while (iterator.hasNext()){
                    String key = iterator.next().toString();
                    String value = map.get(key);
                    Wallet.WalletItem item = new Wallet.WalletItem(key,value,null);
                    mWalletItems.add(item);
                    wallets.add(value);
                }
            }
            // Preselects the wallet whose type matches the one passed in the intent; without a
            // match the spinner keeps its position.
            if(!TextUtils.isEmpty(selectedWalletType)){

                for (int i=0;i<mWalletItems.size();i++){
              if(mWalletItems.get(i).type.equals(selectedWalletType)){
                  mWalletTypeSpinner.setSelection(i);
                  break;
              }
                }
            }


            if(data.payList!=null&&data.payList.size()>0){
                mPayWals.addAll(data.payList);
            }
            walletAdapter.notifyDataSetChanged();
            payAdapter.notifyDataSetChanged();
            init();
        });
    }

    /**
     * Opens the pay-way list as a full-width bottom dialog with a transparent background. Picking
     * an entry records its type and name and resets the slider, so a new pay way always needs a
     * fresh confirmation.
     */
    private void callOption() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.xuanzechongzhifangshi, null);
        ListView listView= (ListView) layout.findViewById(R.id.listview);
        listView.setAdapter(payAdapter);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(lp); // 必须设置
        dialog.show();
        layout.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long l) -> {

            pay_way.setText(mPayWals.get(position).name);
            selectedRechargeType = mPayWals.get(position).type;
            selectedRechargeName=mPayWals.get(position).name;//选择了什么支付
            seekBar.setProgress(0);
            changeCheckStatus(false,getString(R.string.recharge_check));//初始化

            dialog.dismiss();
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UnionPay so it can process its own payment result data.
        UnionPay.handleResultData(data);
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }
}
