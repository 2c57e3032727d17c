/*
 * Collects a transfer from the user and submits it. getData loads the transfer rules from
 * DataRepository, turns each rule's tome/toyou flags into entries for the type spinner, and fills
 * mSets. notifyDataSetChanged then fills both spinners and points at the first rule. Picking a way
 * (changeWays) rebuilds the type list and the recipient row, and init and computTax refresh the
 * amount and fee hints. Tapping go runs checkInput, which builds mTransferInfo; request then
 * encodes pass2 and sends it, and the password dialog is skipped only when the rule's need_pwd is
 * 0.
 */
package com.app.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.pojo.TransferFeeBean;

import common.app.RxBus;
import common.app.base.util.PayPwdCheckUtil;
import common.app.mall.BaseActivity;
import common.app.my.RxNotice;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PwdInputDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.digest.EAICoderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferAccounts extends BaseActivity implements View.OnClickListener{
    private TitleBarView titleBarView;
    private Intent intent;
    private TextView text;
    private EditText number;
    private EditText beizhu;
    private EditText tax_value;

    private DataRepository mRepository = DataRepository.getInstance();

    private Spinner trans_way;
    private Spinner trans_type;

    /**
     * The rule picked in the way spinner. It is null until the first load succeeds, and computTax,
     * changeTyps and checkInput return early or reject while it is null.
     */
    private TransferFeeBean.TransferSet mNowSet;
    private ArrayAdapter<String> waysAdapter;
    private ArrayAdapter<String> typesAdapter;
    private LinearLayout ll_transferUser;
    private EditText new_userid;

    /**
     * Server flag value meaning a direction is allowed, compared in getData against each rule's
     * tome and toyou.
     */
    private String CAN_TRANSFOR_VALUE = "1";
    /**
     * Values stored in SpinnerItem.value and in transfer_to: "1" hides the recipient row, while
     * "2" shows it and makes new_userid required in checkInput.
     */
    private String TRANSFOR_ME_VALUE = "1";
    private String TRANSFOR_YOU_VALUE = "2";

    /**
     * Set from the selected type item by changeWays and changeTyps; when it is empty or null,
     * checkInput rejects the transfer.
     */
    private String transfer_to;
    private String newUserid;
    private String remark;
    /**
     * Plain password from the dialog, or empty when need_pwd is 0; request encodes it before
     * sending.
     */
    private String pass2;

    /**
     * mSets and ways share indexes, so position N in the way spinner maps to mSets.get(N); types
     * is rebuilt from the chosen rule's transferUsers and shares its indexes.
     */
    private List<TransferFeeBean.TransferSet> mSets = new ArrayList<>();
    private List<String> ways = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private MyProgressDialog Progress;

    /**
     * Replaced by checkInput only when every check passes; request reads it and adds the encoded
     * password.
     */
    private TransferFeeBean.TransferInfo mTransferInfo;

    @Override
    public int setView() {
        return R.layout.activity_transferaccounts;
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBarView=(TitleBarView) findViewById(R.id.title_bar);
        beizhu=(EditText) findViewById(R.id.beizhu);
        text=(TextView) findViewById(R.id.text);

        // Only the go button is routed through onClick.
        findViewById(R.id.go).setOnClickListener(this);

        trans_way = (Spinner) findViewById(R.id.trans_way);
        trans_type = (Spinner) findViewById(R.id.trans_type);
        ll_transferUser = findViewById(R.id.ll_transferUser);
        new_userid = findViewById(R.id.new_userid);
        number = findViewById(R.id.number);
        tax_value = findViewById(R.id.tax_value);

        // One dialog is shared by getData and request: it is shown before each call and dismissed
        // first thing in each callback.
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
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
                // The right title button opens the transfer record list.
                intent = new Intent(TransferAccounts.this, TransferAccountsData.class);
                startActivity(intent);
            }
        });

        beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 45 characters remain; for example, 12 typed characters gives
                // 33.
                text.setText(getString(R.string.app_string_433)+String.valueOf(45-s.length())+getString(R.string.app_string_434));
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the amount recomputes the fee hint, and an empty field restores
                // the rule's hint_tax.
                computTax();

            }
        });

        trans_way.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a way switches mNowSet and rebuilds the type list.
                changeWays(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        trans_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type only updates transfer_to and the recipient row.
                changeTyps(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // 将可选内容与ArrayAdapter连接起来
        waysAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, ways);

        // 设置下拉列表的风格
        waysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        trans_way.setAdapter(waysAdapter);

        // 将可选内容与ArrayAdapter连接起来
        typesAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, types);

        // 设置下拉列表的风格
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        trans_type.setAdapter(typesAdapter);

        // Loading starts only after both adapters exist, because the load callback refreshes them.
        getData();
    }

    /**
     * Refreshes the amount and fee hints for mNowSet, and does nothing before a rule is chosen.
     */
    private void init() {
        if (null == mNowSet) {
            return;
        }

        String balanceStr = mNowSet.balance;
        String bankName = mNowSet.bankName;

        number.setHint(mNowSet.hint_num);
        computTax();
    }

    /**
     * The fee is amount × tax / 100, clamped into [taxlow, taxtop], where a bound of zero or less
     * is not applied. For example, amount 250 with tax 2 gives 5; with taxlow 10 it becomes 10,
     * and taxtop 0 applies no cap. The result goes into the hint of tax_value, not its text. Text
     * that is not a number is caught and leaves the previous hint.
     */
    private void computTax() {
        if (null == mNowSet) {
            return;
        }

        try {
            String numberStr = number.getText().toString();
            String taxStr = mNowSet.tax;
            String taxlowStr = mNowSet.taxlow;
            String taxtopStr = mNowSet.taxtop;

            if (TextUtils.isEmpty(numberStr)) {
                tax_value.setHint(mNowSet.hint_tax);
            } else {
                BigDecimal nBigDecimal = new BigDecimal(numberStr);
                BigDecimal tBigDecimal = new BigDecimal(taxStr);

                BigDecimal taxBigDecimal = nBigDecimal.multiply(tBigDecimal).divide(new BigDecimal(100));

                BigDecimal taxlow = new BigDecimal(taxlowStr);
                BigDecimal taxtop = new BigDecimal(taxtopStr);

                // A lower bound is applied only when it is positive.
                if (taxlow.compareTo(new BigDecimal(0)) > 0 &&
                        taxBigDecimal.compareTo(taxlow) < 0) {
                    taxBigDecimal = taxlow;
                }

                if (taxtop.compareTo(new BigDecimal(0)) > 0 &&
                        taxBigDecimal.compareTo(taxtop) > 0) {
                    taxBigDecimal = taxtop;
                }

                tax_value.setHint(String.format(getString(R.string.wallet_transfer_tax_val), taxBigDecimal.toPlainString()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes mSets because ways was built from mSets in the same order. A rule with no
     * allowed direction has null transferUsers, so the type spinner is left empty and transfer_to
     * keeps its old value, and checkInput then rejects the rule.
     */
    private void changeWays(int position) {
        mNowSet = mSets.get(position);

        if (null == mNowSet) {
            return;
        }

        List<TransferFeeBean.SpinnerItem> transferUsers = mNowSet.transferUsers;

        // types is cleared even when the new rule has no direction, so the entries of the previous
        // rule do not remain.
        types.clear();

        if (null == transferUsers) {
            typesAdapter.notifyDataSetChanged();
            init();
            return;
        }

        for (TransferFeeBean.SpinnerItem transferUser : transferUsers) {
            types.add(transferUser.name);
        }

        // The type spinner is moved back to item 0, and transfer_to is set here from item 0 rather
        // than waiting for onItemSelected, which may not fire if the position is unchanged.
        typesAdapter.notifyDataSetChanged();
        trans_type.setSelection(0);

        // Item 0 is the tome entry when that direction is allowed and otherwise the toyou entry,
        // following the order in which getData adds them.
        TransferFeeBean.SpinnerItem spinner = transferUsers.get(0);
        if (spinner.value.equals(TRANSFOR_ME_VALUE)) { // 转让给自己
            ll_transferUser.setVisibility(View.GONE);
        }

        if (spinner.value.equals(TRANSFOR_YOU_VALUE)) { // 转让给对方
            ll_transferUser.setVisibility(View.VISIBLE);
        }

        transfer_to = spinner.value;

        init();
    }

    /**
     * position indexes mNowSet.transferUsers, which types mirrors entry for entry.
     */
    private void changeTyps(int position) {
        if (null == mNowSet) {
            return;
        }

        TransferFeeBean.SpinnerItem spinner = mNowSet.transferUsers.get(position);
        if (spinner.value.equals(TRANSFOR_ME_VALUE)) { // 转让给自己
            ll_transferUser.setVisibility(View.GONE);
        }

        if (spinner.value.equals(TRANSFOR_YOU_VALUE)) { // 转让给对方
            ll_transferUser.setVisibility(View.VISIBLE);
        }

        transfer_to = spinner.value;
    }

    /**
     * Rebuilds both spinner lists from mSets and points mNowSet at the first rule. It does not set
     * transfer_to itself; that is left to changeWays through the way spinner's selection. With an
     * empty mSets nothing changes.
     */
    private void notifyDataSetChanged() {
        if (mSets.size() > 0) {
            ways.clear();

            for (TransferFeeBean.TransferSet item : mSets) {
                ways.add(item.bankToBankName);
            }

            mNowSet = mSets.get(0);
            if (null == mNowSet) {
                return;
            }

            List<TransferFeeBean.SpinnerItem> transferUsers = mNowSet.transferUsers;

            types.clear();

            if (null != transferUsers) {
                for (TransferFeeBean.SpinnerItem transferUser : transferUsers) {
                    types.add(transferUser.name);
                }

                TransferFeeBean.SpinnerItem spinner = mNowSet.transferUsers.get(0);
                if (spinner.value.equals(TRANSFOR_ME_VALUE)) { // 转让给自己
                    ll_transferUser.setVisibility(View.GONE);
                }

                if (spinner.value.equals(TRANSFOR_YOU_VALUE)) { // 转让给对方
                    ll_transferUser.setVisibility(View.VISIBLE);
                }
            }

            waysAdapter.notifyDataSetChanged();
            typesAdapter.notifyDataSetChanged();
            trans_way.setSelection(0, true);
        }
    }

    /**
     * Fetches the rules and wallet balances. On success mSets is replaced by every returned rule,
     * each given its balance (looked up in wallet by its bank), the shared need_pwd, and
     * transferUsers built from tome/toyou. On failure the server message is shown and mSets stays
     * as it was. It runs again after each successful transfer so the balances update.
     */
    private void getData() {
        Progress.show();

        mRepository.getTransferRule(result -> {
            Progress.dismiss();

            if (null != result) {
                if (result.isSuccess()) {
                    mSets.clear();

                    TransferFeeBean data = result.getData();
                    if (null != data) {
                        List<TransferFeeBean.TransferSet> set = data.set;
                        Map<String, String> wallet = data.wallet;
                        for (TransferFeeBean.TransferSet item : set) {
                            // balance becomes null when wallet has no entry for this bank, and
                            // checkInput then skips the balance check.
                            item.balance = wallet.get(item.bank);
                            item.need_pwd = data.need_pwd;
                            List<TransferFeeBean.SpinnerItem> transfers = new ArrayList<>();
                            if (item.tome.equals(CAN_TRANSFOR_VALUE)) {
                                TransferFeeBean.SpinnerItem spinner_me = new TransferFeeBean.SpinnerItem();
                                spinner_me.name = getString(R.string.wallet_transfer_me);
                                spinner_me.value = TRANSFOR_ME_VALUE;

                                transfers.add(spinner_me);
                            }

                            if (item.toyou.equals(CAN_TRANSFOR_VALUE)) {
                                TransferFeeBean.SpinnerItem spinner_you = new TransferFeeBean.SpinnerItem();
                                spinner_you.name = getString(R.string.wallet_transfer_you);
                                spinner_you.value = TRANSFOR_YOU_VALUE;

                                transfers.add(spinner_you);
                            }

                            // Left null when neither direction is allowed, which checkInput treats
                            // as an invalid rule.
                            if (transfers.size() > 0) {
                                item.transferUsers = transfers;
                            }

                            mSets.add(item);
                        }

                        if (mSets.size() > 0) {
                            notifyDataSetChanged();
                        }
                    }
                } else showResult(result.getInfo());
            }
        });
    }

    /**
     * The checks run in a fixed order, and the first failure shows its message and returns false:
     * rule, direction, recipient (only for "2"), non-empty numeric amount, step multiple, balance,
     * minnum, then maxnum. Only when all of them pass is mTransferInfo replaced, with trimmed
     * values.
     */
    private boolean checkInput() {
        if (null == mNowSet ||
                TextUtils.isEmpty(mNowSet.id) ||
                null == mNowSet.transferUsers) {
            showResult(getString(R.string.wallet_transfer_ch_error));
            return false;
        }

        if (TextUtils.isEmpty(transfer_to)) {
            showResult(getString(R.string.wallet_transfer_ch_type));
            return false;
        }

        String new_userid_str = new_userid.getText().toString();
        if (transfer_to.equals(TRANSFOR_YOU_VALUE) &&
                TextUtils.isEmpty(new_userid_str)) {
            showResult(getString(R.string.wallet_transfer_ch_user));
            return false;
        }

        String number_str = number.getText().toString();
        if (TextUtils.isEmpty(number_str)) {
            showResult(getString(R.string.wallet_transfer_ch_num));
            return false;
        }

        // A non-numeric amount is rejected with the amount prompt; an empty step size skips the
        // step check.
        String intnum = mNowSet.intnum;
        BigDecimal numberBigDecimal;
        BigDecimal intnumBigDecimal;
        try {
            numberBigDecimal = new BigDecimal(number_str);
            intnumBigDecimal = TextUtils.isEmpty(intnum) ? BigDecimal.ZERO : new BigDecimal(intnum);
        } catch (NumberFormatException e) {
            showResult(getString(R.string.wallet_transfer_ch_num));
            return false;
        }
        // the amount must be a whole multiple of intnum when intnum is positive
        if (intnumBigDecimal.compareTo(new BigDecimal(0)) > 0 &&
                numberBigDecimal.divideAndRemainder(intnumBigDecimal)[1].compareTo(new BigDecimal(0)) != 0) {
            showResult(String.format(getString(R.string.wallet_transfer_ch_part), intnum));
            return false;
        }

        String minnum = mNowSet.minnum;
        String maxnum = mNowSet.maxnum;
        String moneyStr = mNowSet.balance;

        if (!TextUtils.isEmpty(moneyStr)) { // 余额不为空
            BigDecimal moneyNum = new BigDecimal(moneyStr);
            // An amount equal to the balance is allowed; only a larger one fails.
            if (numberBigDecimal.compareTo(moneyNum) > 0) {
                showResult(String.format(getString(R.string.wallet_transfer_limit), moneyStr));
                return false;
            }
        }

        if (!TextUtils.isEmpty(minnum)) {
            BigDecimal minnumBigDecimal = new BigDecimal(minnum);
            if (numberBigDecimal.compareTo(minnumBigDecimal) < 0) {
                showResult(String.format(getString(R.string.wallet_transfer_ch_minnum), minnum));
                return false;
            }
        }

        // An unparsable maxnum is logged and leaves maxnumBigDecimal null, which skips the upper
        // limit; a zero or negative maxnum also means no limit.
        BigDecimal maxnumBigDecimal = null;
        try {
            if (!TextUtils.isEmpty(maxnum)) {
                maxnumBigDecimal = new BigDecimal(maxnum);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(maxnum) &&
                null != maxnumBigDecimal &&
                maxnumBigDecimal.compareTo(new BigDecimal(0)) > 0 &&
                numberBigDecimal.compareTo(new BigDecimal(maxnum)) > 0) {
            showResult(String.format(getString(R.string.wallet_transfer_ch_maxnum), maxnum));
            return false;
        }

        String remark_str = beizhu.getText().toString();

        mTransferInfo = new TransferFeeBean.TransferInfo();
        mTransferInfo.number = number_str.trim();
        mTransferInfo.transfer_set = mNowSet.id;
        mTransferInfo.transfer_to = transfer_to.trim();
        mTransferInfo.new_userid = new_userid_str.trim();
        mTransferInfo.remark = remark_str.trim();

        return true;
    }

    /**
     * Needs checkInput to have filled mTransferInfo first. pass2 goes through
     * EAICoderUtil.getRSAPublicCode before sending, including the empty string used when no
     * password is needed. On success the rules are reloaded, RxNotice(5) is posted on RxBus, and
     * the record list opens; on failure only the server message is shown.
     */
    private void request() {
        String rsaPublicCode = EAICoderUtil.getRSAPublicCode(pass2);
        mTransferInfo.pass2 = rsaPublicCode;

        Progress.show();

        mRepository.addTransferInfo(mTransferInfo, result -> {
            Progress.dismiss();

            if (null != result) {
                if (result.isSuccess()) {
                    getData();
                    RxBus.getInstance().post(new RxNotice(5));
                    intent = new Intent(TransferAccounts.this, TransferAccountsData.class);
                    startActivity(intent);
                } else showResult(result.getInfo());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go:
                if (checkInput()) {
                    // need_pwd 0 sends at once with an empty password. Any other value first
                    // checks that a pay password is set and then asks for it; if none is set,
                    // nothing is sent here.
                    if (null != mNowSet && 0 == mNowSet.need_pwd) {
                        pass2 = "";
                        request();
                    } else new PayPwdCheckUtil(this).checkPayPwd(new PayPwdCheckUtil.SetPayPwdListner() {
                        @Override
                        public void hasSetPayPwd(boolean hasSet) {
                            if (hasSet) {
                                showPwdAlert();
                            }
                        }
                    }, true);
                }
                break;
        }
    }

    private void showPwdAlert() {
        PwdInputDialog.newInstance(this)
                .show(str -> {
                    // An empty entry is refused without sending a request.
                    if (!TextUtils.isEmpty(str)) {
                        pass2 = str;
                        request();
                    } else showResult(getString(R.string.pay_pwd_null));
                });
    }
}
