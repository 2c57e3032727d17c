/*
 * Withdrawal screen where the user moves an amount from a chosen wallet to a bound bank card, with
 * a net-amount preview, input checks, an optional second password and an SMS code. initView wires
 * the views and calls getWallets, which loads the wallet list and then calls getdata. getdata
 * loads the rules for the current walletType into mWithdrawalsInfo, and init renders them and
 * copies the bank cards into data. Each keystroke in the amount field runs calMoney. Submitting
 * runs checkInput, then a payment-password check, then inputPwd, then request, which posts the
 * withdrawal and opens the record list.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.ui.LoginUtil;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.model.DataRepository;
import com.app.my.adapter.YinHangKaAdapter;
import com.app.pojo.WithdrawalsInfo;
import com.google.gson.annotations.SerializedName;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.util.PayPwdCheckUtil;
import common.app.im.base.NextSubscriber;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.BankCard;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PwdInputDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额与币提现界面
 * 
 */
public class Withdrawals extends BaseActivity implements View.OnClickListener {

    private EditText wallet, ed_desc, walletSms;
    private TextView real_wallet;
    private TextView wallet_limit;
    private Dialog dialog;
    private TitleBarView titleBarView;
    private TextView bankname;
    /**
     * Id of the card picked in showBankCardList; it is set nowhere else, and checkInput refuses to
     * submit while it is empty.
     */
    private String bankcardid;
    private Intent intent;
    /**
     * Raw password from showPwdAlert; request encrypts it before sending. It keeps its last value
     * when inputPwd skips the prompt.
     */
    private String pwd;
    /**
     * Rules and balance for the current wallet type; null until the first successful getdata, so
     * most readers check it first.
     */
    private WithdrawalsInfo mWithdrawalsInfo;
    /**
     * Card list shared by reference with the adapter built in showBankCardList; init refills it in
     * place.
     */
    private List<BankCard.Card> data = new ArrayList<>();
    private DataRepository mRepository = DataRepository.getInstance();
    private MyProgressDialog Progress;
    private TextView getSms;
    private TextView shuoming, shuomingnum;// 提币手续费规则

    /** 提现钱包类型 **/
    public static final String KEY_WALLET_TYPE = "wallet_type";
    /** 提现钱包列表 **/
    public static final String KEY_WALLETS = "wallets";

    /**
     * Read from the intent; when it is 1 the title bar changes, and it is forwarded to the record
     * screen from the right title action.
     */
    private int type;// type=1 为兑换
    private final String DEFAULT_WALLET_TYPE = "money";
    /**
     * Key sent to getWithdrawsRule and with the request; initView overwrites it with the intent
     * extra, so it can be empty until getWallets picks one.
     */
    private String walletType = DEFAULT_WALLET_TYPE;
    /**
     * Value of set.pass2 that makes inputPwd ask for the second password.
     */
    private final String NEED_PWD = "1";
    private LoginDataRepository mLoginDataRepository;
    private CompositeDisposable mDisposable;
    private ArrayAdapter<String> walletAdapter;
    private Spinner mWalletTypeSpinner;
    /**
     * Items in the same order as wallets, so a spinner position indexes both lists.
     */
    private List<WithdrawalsItem> mItems;
    /**
     * Names backing walletAdapter; getWallets mutates this same list so notifyDataSetChanged shows
     * the new entries.
     */
    private List<String> wallets = new ArrayList<>();

    /**
     * One selectable wallet, mapped by Gson from the server JSON; the spinner shows walletName,
     * and walletType is the key used to load rules.
     */
    public static class WithdrawalsItem {
        @SerializedName("wallet_name")
        public String walletName;

        @SerializedName("wallet_flag")
        public String walletType;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoginDataRepository = LoginDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
        // May be null when the caller passes no extra; the check below then leaves it empty for
        // getWallets to fill.
        walletType = getIntent().getStringExtra("wallet_type");
        type = getIntent().getIntExtra("type", 0);
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        shuoming = (TextView) findViewById(R.id.shuoming);
        shuomingnum = (TextView) findViewById(R.id.shuoming_num);
        findViewById(R.id.xuanze).setOnClickListener(this);
        findViewById(R.id.request).setOnClickListener(this);
        wallet_limit = (TextView) findViewById(R.id.wallet_limit);
        real_wallet = (TextView) findViewById(R.id.real_wallet);
        bankname = (TextView) findViewById(R.id.bankname);

        getSms = (TextView) findViewById(R.id.get_sms);
        wallet = (EditText) findViewById(R.id.wallet);
        walletSms = (EditText) findViewById(R.id.wallet_sms);
        ed_desc = (EditText) findViewById(R.id.ed_desc);

        mWalletTypeSpinner = (Spinner) findViewById(R.id.wallet_type);

        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        if (type == 1) {
            titleBarView.setText(getString(R.string.duihuan));
            titleBarView.setRightText(getString(R.string.duihuanjilu));
        }

        // With no wallet type in the intent, the wallet picker section is made visible so the user
        // chooses one with the spinner.
        String mType = getIntent().getStringExtra("wallet_type");
        if (!TextUtils.isEmpty(mType)) {
            walletType = mType;
        } else {
            findViewById(R.id.tixian_wallet).setVisibility(View.VISIBLE);
        }

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {
                Withdrawals.this.intent = new Intent(Withdrawals.this, WithdrawalsList.class);
                Withdrawals.this.intent.putExtra("wallet_type", walletType);
                Withdrawals.this.intent.putExtra("type", type);
                Withdrawals.this.startActivity(Withdrawals.this.intent);
            }

            @Override
            public void leftClick() {
                Withdrawals.this.finish();
            }
        });
        // Each edit recomputes the net-amount preview from the current rules.
        wallet.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calMoney(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The adapter holds the wallets list itself, so later changes need only
        // notifyDataSetChanged.
        walletAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, wallets);
        walletAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mWalletTypeSpinner.setAdapter(walletAdapter);

        mWalletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps into mItems because getWallets adds names in the same order as the
                // items.
                String type = mItems.get(position).walletType;
                if (!TextUtils.isEmpty(type)) {
                    // Reselecting the current type does nothing; a new type resets the limit text
                    // to its default and reloads the rules.
                    if (!walletType.equals(type)) {
                        walletType = type;
                        wallet_limit.setText(R.string.wallet_limit_desc_default);
                        getdata();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads the account phone, checks its format, and shows it in a confirm dialog before any
        // code is requested.
        getSms.setOnClickListener(v -> {
            String phone = AppApplication.getInstance().getAccount().account;
            if (!checkPhone(phone)) {
                return;
            }

            InfoDialog dialog = new InfoDialog();
            dialog.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), phone));
            // On confirm the request starts, the 60-second timer runs, and the button stays
            // disabled until the timer finishes or the request fails.
            dialog.setInfoClick(() -> {
                getVerify(phone);
                mCountDownTimer.start();
                getSms.setEnabled(false);
            });

            dialog.show(getSupportFragmentManager(), dialog.getTag());
        });

        // Starts the loading chain getWallets, then getdata, then init.
        getWallets();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 显示操作进度提示框
     */
    private void showProgress() {

        // getWallets and getdata both call this in turn, so the guard keeps an already showing
        // dialog from being shown again.
        if (!Progress.isShowing()) {
            Progress.show();
        }

    }

    /**
     * 隐藏操作进度提示框
     */
    private void hideProgress() {
        // After a successful getWallets the dialog stays up; the getdata callback hides it.
        Progress.dismiss();
    }

    /**
     * Previews the amount received. The fee is amount times tax divided by 100, raised to taxlow
     * and capped at taxtop, where a bound that is empty or zero is ignored. Example: 200 at tax 2
     * gives 4, taxlow 5 raises it to 5, and with taxtype "1" the preview shows 195. Without loaded
     * rules or a tax value the preview is left as it is.
     */
    private void calMoney(String num) {
        try {
            num = num.trim();
            if (TextUtils.isEmpty(num)) {
                real_wallet.setText("");
                return;
            }
            // Text such as "." or "1a" throws NumberFormatException, which the catch below turns
            // into a message.
            BigDecimal beginNum = new BigDecimal(num);
            if (mWithdrawalsInfo != null && mWithdrawalsInfo.set != null
                    && !TextUtils.isEmpty(mWithdrawalsInfo.set.tax)) {
                BigDecimal per = new BigDecimal(mWithdrawalsInfo.set.tax);// 百分比
                BigDecimal multiply = beginNum.multiply(per);
                // Division by 100 always gives a terminating decimal, so this exact divide cannot
                // throw.
                BigDecimal percent = multiply.divide(new BigDecimal(100));

                BigDecimal min = new BigDecimal(0);
                BigDecimal max = new BigDecimal(0);
                BigDecimal zero = new BigDecimal(0);
                if (!TextUtils.isEmpty(mWithdrawalsInfo.set.taxlow)) {
                    min = new BigDecimal(mWithdrawalsInfo.set.taxlow);
                }
                if (!TextUtils.isEmpty(mWithdrawalsInfo.set.taxtop)) {
                    max = new BigDecimal(mWithdrawalsInfo.set.taxtop);
                }
                // A bound of zero or below means that side is not limited.
                boolean minIsNot0 = min.compareTo(zero) > 0;
                boolean maxIsNot0 = max.compareTo(zero) > 0;
                BigDecimal result = percent;
                if (minIsNot0) {
                    if (result.compareTo(min) < 0) {
                        result = min;
                    }
                }
                // The cap is applied after the floor, so when taxlow exceeds taxtop the cap wins:
                // with min 5 and max 3 the fee is 3.
                if (maxIsNot0) {
                    if (result.compareTo(max) > 0) {
                        result = max;
                    }
                }

                // Only taxtype "1" deducts the fee from the amount; a negative result is shown as
                // 0.00. Any other type shows the amount unchanged.
                if ("1".equals(mWithdrawalsInfo.set.taxtype)) {
                    BigDecimal las = beginNum.subtract(result);
                    if (las.compareTo(zero) < 0) {
                        real_wallet.setText("0.00");
                    } else {
                        real_wallet.setText(las.toPlainString());
                    }
                } else {
                    real_wallet.setText(beginNum.toPlainString());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showResult(getString(R.string.wallet_input_type_sug));
        }
    }

    /**
     * Renders freshly loaded rules. The limit text shows the wallet balance, replaced by maxnum
     * when maxnum is positive and below the balance: balance 500 with maxnum 200 shows 200, and
     * maxnum 0 shows 500.
     */
    private void init() {
        if (mWithdrawalsInfo != null && !TextUtils.isEmpty(mWithdrawalsInfo.wallet)) {
            wallet_limit.setText(String.format(getString(R.string.wallet_limit_desc), mWithdrawalsInfo.wallet));
            BigDecimal max = new BigDecimal(mWithdrawalsInfo.wallet);
            // Despite its name, this value is the maximum per withdrawal (maxnum), compared
            // against the balance below.
            BigDecimal min = TextUtils.isEmpty(mWithdrawalsInfo.set.maxnum) ? BigDecimal.ZERO
                    : new BigDecimal(mWithdrawalsInfo.set.maxnum);

            if (max.subtract(min).doubleValue() > 0 && min.doubleValue() > 0) {
                wallet_limit.setText(String.format(getString(R.string.wallet_limit_desc), mWithdrawalsInfo.set.maxnum));
            }
        }
        shuomingnum.setText(mWithdrawalsInfo.set.hint_num);
        shuoming.setText(mWithdrawalsInfo.set.hint_tax);
        // Clearing the field fires the text watcher, which empties the preview.
        wallet.setText("");
        if (mWithdrawalsInfo != null && mWithdrawalsInfo.bank != null) {
            List<BankCard.Card> cards = mWithdrawalsInfo.bank;
            // The card list is replaced only when the response has cards; an empty list keeps the
            // cards already held.
            if (cards != null && cards.size() > 0) {
                data.clear();
                data.addAll(cards);
            }
        }
        // The field was just cleared, so this call empties the preview again.
        calMoney(wallet.getText().toString().trim());
    }

    /**
     * An RxNotice with mType 1 reloads the wallet list; with no wallet type chosen yet the spinner
     * is moved back to its first entry.
     */
    @Override
    public void succeed(Object obj) {
        if (obj instanceof RxNotice) {

            if (((RxNotice) obj).mType == 1) {
                getWallets();
            }

            if (TextUtils.isEmpty(walletType)) {
                mWalletTypeSpinner.setSelection(0);
            }
        }
    }

    /**
     * Loads the wallets offered for "takecash". On success it stores the items, rebuilds the
     * names, uses the first item's type when none is set, and loads its rules. With no items, or
     * on failure, it hides the progress dialog here because getdata is not called.
     */
    private void getWallets() {
        showProgress();
        mRepository.getWithdraItems("takecash", result -> {
            if (result != null && result.isSuccess()) {
                mItems = result.getData();
                wallets.clear();
                if (mItems != null && mItems.size() > 0) {
                    if (TextUtils.isEmpty(walletType)) {
                        walletType = mItems.get(0).walletType;
                    }
                    getdata();
                    for (WithdrawalsItem item : mItems) {
                        wallets.add(item.walletName);
                    }
                } else {
                    hideProgress();
                }

                walletAdapter.notifyDataSetChanged();
            } else {
                hideProgress();
                showErrorResult(result);
            }
        });
    }

    /**
     * 获取提现页面数据
     *
     */
    private void getdata() {
        // Loads the rules for walletType. On success init renders them; success with null data
        // leaves the previous rules in place.
        showProgress();
        mRepository.getWithdrawsRule(walletType, result -> {
            hideProgress();
            if (result != null) {
                if (result.isSuccess()) {
                    mWithdrawalsInfo = result.getData();
                    if (mWithdrawalsInfo != null) {
                        init();
                    }
                } else {
                    // A server message appears in a single-button alert whose confirm closes the
                    // screen; a failure without a message shows nothing.
                    if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                        final MyAlertDialog dialog = new MyAlertDialog(this, result.getInfo());

                        dialog.setonclick(new MyAlertDialog.Onclick() {

                            @Override
                            public void Yes() {
                                Withdrawals.this.finish();
                                dialog.dismiss();
                            }

                            @Override
                            public void No() {

                                dialog.dismiss();
                            }
                        });
                        dialog.setNoBtnGone();
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 检查是否需要密码
     */
    private void inputPwd() {
        // Does nothing before rules load. When set.pass2 is present and not "1" the request is
        // sent without a prompt; when it is empty or "1" the password dialog is shown.
        if (mWithdrawalsInfo == null) {
            return;
        }
        if (mWithdrawalsInfo.set != null && !TextUtils.isEmpty(mWithdrawalsInfo.set.pass2)) {
            String showPwd = mWithdrawalsInfo.set.pass2;
            if (!showPwd.equals(NEED_PWD)) {
                request();
                return;
            }
        }
        showPwdAlert();
    }

    /**
     * 检查输入
     * 
     * @return
     */
    private boolean checkInput() {
        // Checks run in order and the first failure shows its message: non-empty, numeric, above
        // zero, at most the balance, at least minnum, at most maxnum when maxnum is positive, then
        // a card, a wallet type and an SMS code. Example with balance 100, minnum 10, maxnum 50:
        // 120 fails the balance check, 60 the max check, 5 the min check.
        String num = wallet.getText().toString();

        if (TextUtils.isEmpty(num)) {
            showResult(getString(R.string.wallet_check_error));
            return false;
        }
        BigDecimal numBigDecimal;
        try {
            numBigDecimal = new BigDecimal(num);
        } catch (NumberFormatException e) {
            showResult(getString(R.string.wallet_input_type_sug));
            return false;
        }
        if (numBigDecimal.compareTo(new BigDecimal(0)) <= 0) {
            showResult(getString(R.string.wallet_check_limit_min));
            return false;
        }
        if (mWithdrawalsInfo != null && !TextUtils.isEmpty(mWithdrawalsInfo.wallet)) {
            BigDecimal bottom = new BigDecimal(mWithdrawalsInfo.wallet);
            if (numBigDecimal.compareTo(bottom) > 0) {
                showResult(String.format(getString(R.string.wallet_check_limit), mWithdrawalsInfo.wallet));
                return false;
            }
        }
        if (mWithdrawalsInfo != null && mWithdrawalsInfo.set != null
                && !TextUtils.isEmpty(mWithdrawalsInfo.set.minnum)) {
            BigDecimal bottom = new BigDecimal(mWithdrawalsInfo.set.minnum);
            if (numBigDecimal.compareTo(bottom) < 0) {
                showResult(String.format(getString(R.string.wallet_check_min), mWithdrawalsInfo.set.minnum));
                return false;
            }
        }
        if (mWithdrawalsInfo != null && mWithdrawalsInfo.set != null
                && !TextUtils.isEmpty(mWithdrawalsInfo.set.maxnum)) {
            BigDecimal bottom = new BigDecimal(mWithdrawalsInfo.set.maxnum);
            if (bottom.compareTo(new BigDecimal(0)) > 0 && numBigDecimal.compareTo(bottom) > 0) {
                showResult(String.format(getString(R.string.wallet_check_max), mWithdrawalsInfo.set.maxnum));
                return false;
            }
        }
        if (TextUtils.isEmpty(bankcardid)) {
            showResult(getString(R.string.wallet_check_bank));
            return false;
        }

        if (TextUtils.isEmpty(walletType)) {
            showResult(getString(R.string.wallet_check_type));
            return false;
        }

        if (TextUtils.isEmpty(walletSms.getText().toString())) {
            showResult(getString(R.string.register_code));
            return false;
        }
        return true;
    }

    /**
     * 扣款申请
     */
    private void request() {
        // Builds the request: the password is RSA-encoded, the remark and code are trimmed, and
        // the amount is sent as typed.
        WithdrawalsInfo.Info info = new WithdrawalsInfo.Info();
        String securityPwd = EAICoderUtil.getRSAPublicCode(pwd);
        info.number = wallet.getText().toString();
        info.bankcardid = bankcardid;
        info.pass2 = securityPwd;
        info.wallet_type = walletType;
        info.remark = ed_desc.getText().toString().trim();
        info.verify = walletSms.getText().toString().trim();

        showProgress();
        mRepository.addWithdraws(info, result -> {
            hideProgress();
            if (result != null) {
                // On success it reloads the rules, posts RxNotice(5) on RxBus, opens the record
                // list for the same wallet type and closes this screen.
                if (result.isSuccess()) {
                    showResult(getString(R.string.wallet_request_success));
                    getdata();
                    RxBus.getInstance().post(new RxNotice(5));
                    intent = new Intent(this, WithdrawalsList.class);
                    intent.putExtra("wallet_type", walletType);
                    startActivity(intent);// 跳转到提现记录界面
                    finish();
                } else {
                    // A server message appears in a single-button alert whose confirm closes the
                    // screen; without a message a generic failure text is shown. A null result is
                    // ignored.
                    if (result != null && !TextUtils.isEmpty(result.getInfo())) {
                        final MyAlertDialog dialog = new MyAlertDialog(this, result.getInfo());
                        dialog.setNoBtnGone();
                        dialog.setonclick(new MyAlertDialog.Onclick() {
                            @Override
                            public void Yes() {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void No() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        showResult(getString(R.string.withdraw_fail));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.xuanze:
            showBankCardList();
            break;
        case R.id.request:
            // Input is validated first; PayPwdCheckUtil then reports whether a payment password
            // exists, and only then does inputPwd continue. When none is set, nothing more happens
            // here.
            if (checkInput()) {
                new PayPwdCheckUtil(this).checkPayPwd(hasSetPayPwd -> {
                    if (hasSetPayPwd) {
                        inputPwd();
                    }
                }, true);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 二级密码确认
     */
    private void showPwdAlert() {
        // An empty entry shows a message and sends nothing; otherwise the password is stored and
        // the request goes out.
        PwdInputDialog pwdInputDialog = PwdInputDialog.newInstance(this);
        pwdInputDialog.show(new PwdInputDialog.PwdWatcher() {
            @Override
            public void onPwdComplete(String str) {
                if (!TextUtils.isEmpty(str)) {
                    pwd = str;
                    request();
                } else {
                    showResult(getString(R.string.pay_pwd_null));
                }
            }
        });
    }// 弹出二级密码框

    /**
     * 弹出绑定的银行卡列表
     */
    private void showBankCardList() {
        // Builds a new bottom-sliding card picker on each call. The close, add and item listeners
        // read the dialog field when clicked, which works because the field is assigned below
        // before show.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.xuanzeyinhangka, null);
        View cancle = view.findViewById(R.id.close);// 关闭按钮
        cancle.setOnClickListener(v -> dialog.dismiss());

        // Leaves for the add-card screen with edit set to 1; cards added there reach this list
        // only when the rules load again.
        view.findViewById(R.id.add).setOnClickListener(v -> {
            dialog.dismiss();
            intent = new Intent(this, NewAddBankCard.class);
            intent.putExtra("edit", 1);
            startActivity(intent);

        });

        // When is_add is 0, or the rules are not loaded, users cannot add a card from this list.
        if (mWithdrawalsInfo == null || mWithdrawalsInfo.is_add == 0) {
            view.findViewById(R.id.add).setVisibility(View.GONE);
        }
        ListView listview = (ListView) view.findViewById(R.id.listview);
        YinHangKaAdapter ada = new YinHangKaAdapter(this, data);
        listview.setAdapter(ada);
        listview.setOnItemClickListener((parent, view1, position, id) -> {
            // The chosen id feeds checkInput and request; the label shows the name and the last
            // four digits, so "6222001234" is shown as "Name(1234)", and numbers of four digits or
            // fewer are shown whole.
            bankcardid = data.get(position).getId();
            String bankcard = data.get(position).getBankcard();

            if (!TextUtils.isEmpty(bankcard)) {
                if (bankcard.length() > 4) {
                    bankname.setText(data.get(position).getName() + "("
                            + bankcard.substring(bankcard.length() - 4) + ")");
                } else {
                    bankname
                            .setText(data.get(position).getName() + "(" + data.get(position).getBankcard()
                                    + ")");
                }
            }
            dialog.dismiss();
        });
        dialog = new Dialog(Withdrawals.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
        Window window = dialog.getWindow();
        // Zero padding and a transparent background let the content span the full width at the
        // bottom, using the dialogAnim style for the slide.
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams layoutParamspic = window.getAttributes();
        layoutParamspic.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParamspic.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParamspic.gravity = Gravity.BOTTOM;
        layoutParamspic.windowAnimations = R.style.dialogAnim;
        window.setAttributes(layoutParamspic);
        dialog.show();
    }

    /**
     * Shows one toast for an empty number and another for one that fails LoginUtil.isPhone; only a
     * number passing both is accepted.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.login_by_code_err);
            return false;
        } else if (!LoginUtil.isPhone(phone)) {
            ToastUtil.showToast(R.string.phone_pattern_err);
            return false;
        }

        return true;
    }

    /**
     * The subscriber is added to mDisposable so it is tracked with the activity's other work.
     */
    private void getVerify(String phone) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean hasGot) {
                if (hasGot) {
                    ToastUtil.showToast(getString(R.string.login_send_code_succeed));
                } else {
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // re-enable the button and restore its label.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer.onFinish();
                    }
                }
            }

            @Override
            protected void dealError(Throwable obj) {
                super.dealError(obj);
                // On error the countdown stops and the button is reset inline, matching what
                // onFinish does.
                mCountDownTimer.cancel();
                getSms.setEnabled(true);
                getSms.setText(R.string.register_sms);
            }
        };

        mLoginDataRepository.getVerify("", 0, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public int setView() {
        return R.layout.activity_withdrawals;
    }

    /**
     * Counts down 60 seconds in 1-second ticks, labelling the button with whole seconds left:
     * 42300 ms shows "42" followed by the time suffix. It is built with the activity, but getSms
     * is read only in its callbacks, after initView has set it.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getSms.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            getSms.setEnabled(true);
            getSms.setText(R.string.register_sms);
        }
    };


}
