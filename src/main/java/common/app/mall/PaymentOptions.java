/*
 * Shows the wallets and third-party channels that an order can be paid with, checks the user's
 * choice, and submits the payment. setView reads the order from the intent, and initData calls
 * getData, which fetches the server's pay configuration, turns each rule's details and the
 * third-party methods into PayWallet groups, and hands them to init to render. The rendered rows
 * are kept in mWalletMap, which onSelectChange, checkSelect and doPay all share. Pressing pay runs
 * checkSelect, then pay, then doPay in that order. Third-party channels end in confirmPayResult,
 * and every successful path ends in paySuccess, which routes by source page.
 */
package common.app.mall;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.ActivityRouter;
import common.app.R;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.pay.PayResultListener;
import common.app.base.pay.alipay.AliPay;
import common.app.base.pay.tianfupay.TianFuPay;
import common.app.base.pay.unionpay.UnionPay;
import common.app.base.pay.webpay.WebPay;
import common.app.base.pay.wxpay.WxPay;
import common.app.base.util.PayPwdCheckUtil;
import common.app.im.pojo.UserInfo;
import common.app.model.CommonDataRepository;
import common.app.my.Web;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PwdInputDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds the order identity, the fetched rule and the rendered wallet rows as activity state. Every
 * step from loading the configuration to confirming the payment reads and writes these fields on
 * the main thread.
 */
public class PaymentOptions extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PaymentOptions1";
    /**
     * Intent extra keys read in setView. Callers put the order id, the display amount, the order
     * table name and the source page under these keys.
     */
    public static String KEY_PARAMS_ID = "id";
    public static String KEY_PARAMS_MONEY = "money";
    public static String KEY_PARAMS_ORDER_TYPE = "orderType";//不传的话，走orders
    public static String KEY_PARAMS_FROM_PAGE = "fromPage";
    /**
     * Values compared against mFromPage in back and paySuccess to pick the screen to open after
     * leaving or paying.
     */
    public static String FROM_PAGE_LIVE = "live";//直播
    public static String FROM_PAGE_ORDERS = "ordersPage";//我的订单
    public static String FROM_PAGE_USER = "userQuickPage";//消费记录V
    public static String FROM_PAGE_OFFLINE = "offlinePage";//商家订单
    public static String FROM_PAGE_QUICK = "quickPage";//扫码付
    public static String FROM_PAGE_ZHONGCHOU = "zhongchouPage";//众筹
    public static String FROM_PAGE_SAOMAGOU = "saomagouPage";//扫码购
    public static String FROM_PAGE_RED = "red";//打赏无支付
    /**
     * Boolean extra. When it is true and the order type is the default, paySuccess opens the
     * orders list with pd 4 instead of 2.
     */
    public static final String KEY_PARAMS_ISNO_SEND_PRDUCT = "noSendProduct";//不需要邮寄
    private String mId;
    /**
     * Starts as the intent amount and is replaced by the rule's number_all once init runs, so the
     * pay button shows the server total.
     */
    private String mMoney;
    private String mFromPage;          //支付来源
    /**
     * Stays null until getData succeeds. checkSelect refuses to pay while it is null, and doPay
     * sends its ids field.
     */
    private OrderPayRule mPayRule;
    private LinearLayout mWalletLayout;
    InputMethodManager managerInput;
    private Button payBtn;
    private MyProgressDialog Progress;
    private TitleBarView titleBarView;
    private PayParams payParams;
    private TextView descTextView;
    private Intent intent;
    /**
     * Groups to render, rebuilt by each getData: the rule groups from conf_all come first and the
     * synthetic third-party group comes last.
     */
    private List<OrderPayRule.Conf> data = new ArrayList<>();
    /**
     * Filled by checkSelect with every checked row and read by doPay. checkSelect must therefore
     * run before doPay, or stale rows would be submitted.
     */
    private List<WalletContent> mSelectedWallet = new ArrayList<>(); //选中的钱包
    /**
     * Rows keyed by rule_id, with third-party rows under THIRD_PAY_RULE_ID. Being a HashMap, its
     * iteration order does not follow the on-screen group order.
     */
    private Map<String, List<WalletContent>> mWalletMap = new HashMap<>(); //所有的钱包
    /**
     * Set by checkSelect from the checked third-party row and cleared when none is checked. doPay
     * uses it to choose the SDK and to decide whether the order is already settled.
     */
    private String mThirdPayType;      //三方支付方式
    private String mTirdPayWayName;          //三方支付的钱包名称
    /**
     * True when a third-party row is checked and no ordinary (non-voucher) wallet is. In that case
     * the pay-password check and the password dialog are both skipped.
     */
    private Boolean mOnlyThirdPay = false;  //是否只有三方支付方式
    /**
     * Selection rules from the server's status field. MUST rows are forced checked and cannot be
     * unchecked, SINGLE rows are unchecked when another row in their group is picked, and MULT
     * rows are left alone.
     */
    private final int SELECT_STATUS_MUST = 0;
    private final int SELECT_STATUS_SINGLE = 1;
    private final int SELECT_STATUS_MULT = 2;
    private final String THIRD_PAY_RULE_ID = "thirdPayRule";
    /**
     * Used when the intent carries no order type. It also makes back and paySuccess open the shop
     * orders list.
     */
    private final String DEFAULT_ORDER_TYPE = "orders";
    private String mOrderType = DEFAULT_ORDER_TYPE;//订单表名或留空
    /**
     * Set from the rule's online_only flag. When true, any selection first resets every group, not
     * just the clicked one.
     */
    private boolean mOnlySingleSelect = false;  //只能单选
    private boolean mOnlySomeMixSelect = false; //只能部分混选
    /**
     * With these arrays empty, the lists built from them in initView stay empty and judgeMixWallet
     * returns at its first check.
     */
    private String[] mCanMixUseWallet = new String[]{};
    private String[] mCanNotMixUseWallet = new String[]{};
    private List<String> mCanMixUserWalletList; //这些钱包可以混合支付
    private List<String> mCanNotMixUserWalletList;  //这些钱包只能单独支付
    /**
     * Form field names sent to payOrder. doPay builds the per-wallet keys by joining the wallet_
     * prefixes with a type and a rule id.
     */
    private final String PARAMS_KEY_PAY_NAME = "payname";
    private final String PARAMS_KEY_PAY_IDS = "payids";
    private final String PARAMS_KEY_PWD_SET = "pay_pwd_set";
    private final String PARAMS_KEY_CHECK_SINGLE = "wallet_check_";
    private final String PARAMS_KEY_CHECK_WALLET = "wallet_";
    private final String PARAMS_KEY_CHECK_TYPE = "_check_";
    private final String PARAMS_KEY_CHECK_LURU = "_luru_";
    private final String PARAMS_KEY_THIRD_PAY = "pay_check";
    private final String PARAMS_KEY_USE_ELECT = "pay_use_assets";
    private boolean mIsNoSendProduct = false;
    /**
     * Passed as wallet_type when paySuccess opens the consumption page for the userQuickPage
     * source.
     */
    private String KEY_MONEY = "money";//收益
    private int mWallet = -1;
    private CommonDataRepository mRepository = CommonDataRepository.getInstance();
    private boolean isOkHttp = true;
    private int num = 0;
    private String quanBalance = "";
    private String myQuanBalance = "";

    @Override
    public int setView() {
        // The extras are read here because initView checks mId, and getData sends mOrderType and
        // mId.
        mId = getIntent().getStringExtra(KEY_PARAMS_ID);
        mMoney = getIntent().getStringExtra(KEY_PARAMS_MONEY);
        mOrderType = getIntent().getStringExtra(KEY_PARAMS_ORDER_TYPE);
        mFromPage = getIntent().getStringExtra(KEY_PARAMS_FROM_PAGE);
        mIsNoSendProduct = getIntent().getBooleanExtra(KEY_PARAMS_ISNO_SEND_PRDUCT, false);
        // A missing or empty order type falls back to orders, so later equals calls on mOrderType
        // never see null.
        if (TextUtils.isEmpty(mOrderType)) {
            mOrderType = DEFAULT_ORDER_TYPE;
        }
        return R.layout.activity_paymentoptions;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without an order id there is nothing to pay. The activity shows a message and finishes
        // before any view is bound.
        if (TextUtils.isEmpty(mId)) {
            showResult(getString(R.string.pay_order_null));
            finish();
            return;
        }
        payBtn = findViewById(R.id.pay);
        payBtn.setOnClickListener(PaymentOptions.this);

        mWalletLayout = findViewById(R.id.ll_wallet);
        managerInput = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Arrays.asList returns fixed-size views over the arrays, and the mix rules only call size
        // and contains on them.
        mCanMixUserWalletList = Arrays.asList(mCanMixUseWallet);
        mCanNotMixUserWalletList = Arrays.asList(mCanNotMixUseWallet);
        titleBarView = findViewById(R.id.title_bar);
        descTextView = findViewById(R.id.descTextView);

        // Shows the caller's amount at once. init replaces it with number_all after the
        // configuration arrives.
        if (!TextUtils.isEmpty(mMoney)) {
            if (payBtn != null) {
                payBtn.setText(getString(R.string.app_string_697) + " ¥" + mMoney);
            }
        }
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
    }

    @Override
    protected void initData() {
        super.initData();
        // titleBarView stays null when initView bailed out for a missing id, and returning here
        // then also skips getData.
        if (titleBarView == null) {
            return;
        }
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                back();
            }

            @Override
            public void rightClick() {

            }
        });
        // Starts the configuration request. Everything on screen below the title is built from its
        // callback.
        getData();
    }

    private void showProgress() {
        // The guard keeps show from being called on a dialog that is already visible when requests
        // overlap.
        if (!Progress.isShowing()) {
            Progress.show();
        }
    }

    /**
     * Asks for confirmation before leaving. On Yes, the source page decides whether to return a
     * result, open a record page, or open the orders list.
     */
    private void back() {
        final MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.surefangqipay));
        dialog.show();
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                // The orders page gets RESULT_OK and nothing else is opened. The red and live
                // sources simply finish.
                if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(PaymentOptions.FROM_PAGE_ORDERS)) {
                    PaymentOptions.this.setResult(RESULT_OK);
                    PaymentOptions.this.finish();
                    return;
                }
                if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(PaymentOptions.FROM_PAGE_RED)) {
                    PaymentOptions.this.finish();
                    return;
                }
                if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(PaymentOptions.FROM_PAGE_LIVE)) {
                    PaymentOptions.this.finish();
                    return;
                }
                if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(PaymentOptions.FROM_PAGE_ZHONGCHOU)) {
                    // The crowdfund source opens the order detail page for mId. The quick source
                    // opens the quick-pay records. Both then still reach the order-type check
                    // below.
                    Web.startWebActivity(PaymentOptions.this, HttpMethods.BASE_SITE + "wap/#/crowdfund/order/detail/" + mId, getString(R.string.app_string_168), null);
                } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(PaymentOptions.FROM_PAGE_QUICK)) {
                    intent = ActivityRouter.getIntent(PaymentOptions.this, "com.app.my.quickpayrecord.QuikPayRecordActivity");
                    startActivity(intent);
                }
                // For the default order type, the orders list opens with pd 1 after any
                // source-specific screen.
                if (mOrderType.equals(DEFAULT_ORDER_TYPE)) {
                    intent = ActivityRouter.getIntent(PaymentOptions.this, "com.shop.app.my.Orders");
                    intent.putExtra("pd", 1);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
    }

    private void hideProgress() {
        Progress.dismiss();
    }

    /**
     * 重新设置所有钱包
     */
    private void reSetAllWallet() {
        if (mWalletMap == null || mWalletMap.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<String, List<WalletContent>>> iterator = mWalletMap.entrySet().iterator();
        while (iterator.hasNext()) {
            List<WalletContent> contents = iterator.next().getValue();
            if (contents != null && contents.size() > 0) {
                for (WalletContent walletContent : contents) {
                    switch (walletContent.mPayWallet.status) {
                        case SELECT_STATUS_MUST:
                            walletContent.mCheckBox.setChecked(true);
                            break;
                        case SELECT_STATUS_SINGLE:
                            walletContent.mCheckBox.setChecked(false);
                            break;
                        case SELECT_STATUS_MULT:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 是否可以混合支付的判断
     */
    private void judgeMixWallet() {
        // Counts checked rows across all groups. When the second or a later checked row has a type
        // in the no-mix list, every group is reset. For example, if A is checked and then a no-mix
        // B is checked, the count reaches 2 at B and the reset runs.
        if (mCanMixUserWalletList.size() <= 0 && mCanNotMixUserWalletList.size() <= 0) return;    //不需要进行判断

        boolean needReSet = false;
        int checkedCount = 0;

        if (mWalletMap != null && !mWalletMap.isEmpty()) {
            Iterator<Map.Entry<String, List<WalletContent>>> iterator = mWalletMap.entrySet().iterator();
            while (iterator.hasNext()) {
                List<WalletContent> contents = iterator.next().getValue();
                if (contents != null && contents.size() > 0) {
                    for (WalletContent walletContent : contents) {
                        if (walletContent.mCheckBox.isChecked()) {
                            checkedCount++;
                            if (checkedCount > 1) {
                                if (mCanNotMixUserWalletList.size() > 0 && mCanNotMixUserWalletList.contains(walletContent.mPayWallet.type)) {
                                    needReSet = true;
                                    // break leaves only the inner for loop. The outer loop still
                                    // visits the remaining groups, but needReSet stays true.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (needReSet) {
            reSetAllWallet();
        }
    }


    /**
     * 是否选择了三方支付
     */
    private boolean hasThirdPayWay() {
        Iterator<Map.Entry<String, List<WalletContent>>> iterator = mWalletMap.entrySet().iterator();
        while (iterator.hasNext()) {
            List<WalletContent> contents = iterator.next().getValue();
            if (contents == null || contents.size() == 0) continue;
            for (WalletContent walletContent : contents) {
                if (walletContent.mPayWallet.isThird) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called after the checkbox state has already flipped, by a row tap or a direct click, so
     * isSelect is the new state. In a group with two SINGLE wallets where A is checked, tapping B
     * unchecks both A and B, and then B is checked again.
     */
    private void onSelectChange(CheckBox checkBox, OrderPayRule.PayWallet payWallet, boolean isSelect) {
        if (isSelect) { //选中状态
            if (mOnlySingleSelect) {
                // In single-select mode every group is reset. That also unchecks the clicked row
                // if it is SINGLE, and the setChecked at the end of this branch checks it again.
                reSetAllWallet();
            } else {
                List<WalletContent> contents = mWalletMap.get(payWallet.ruleId);
                if (contents != null && contents.size() > 0) {
                    for (WalletContent walletContent : contents) {
                        switch (walletContent.mPayWallet.status) {
                            case SELECT_STATUS_MUST:
                                walletContent.mCheckBox.setChecked(true);
                                break;
                            case SELECT_STATUS_SINGLE:
                                walletContent.mCheckBox.setChecked(false);
                                break;
                            case SELECT_STATUS_MULT:
                                break;
                        }
                    }
                }
                checkBox.setChecked(true);
                if ((mCanMixUserWalletList.size() > 0 && !mCanMixUserWalletList.contains(payWallet.type)) || mCanNotMixUserWalletList.size() > 0) {
                    judgeMixWallet();
                }
            }
            // When the WeiXinApp environment check reports no support, the selection is undone
            // with a message, so that channel cannot reach doPay.
            if (payWallet.isThird && payWallet.type.equals("WeiXinApp")
                    && !WxPay.getInstance(this).checkEvironment().isSupport) {  //检测微信支付环境失败
                checkBox.setChecked(false);
                showResult(getString(R.string.pay_wx_fail));
                return;
            }
            checkBox.setChecked(true);
        } else {              //未选中状态
            // A MUST wallet cannot be deselected. It is checked again and the user sees why.
            if (payWallet.status == SELECT_STATUS_MUST) {
                checkBox.setChecked(true);
                showResult(getString(R.string.wallet_type_sug));
            }

            if (mCanMixUserWalletList.size() > 0 && mCanMixUserWalletList.contains(payWallet.type)) {
                judgeMixWallet();
            }
        }
    }

    /**
     * Builds one group view per entry in data and fills mWalletMap with the rows. It must run
     * after getData has attached wallets to each Conf.
     */
    private void init() {
        // The server's total replaces the intent amount on the pay button.
        if (mPayRule != null && !TextUtils.isEmpty(mPayRule.number_all)) {
            if (!TextUtils.isEmpty(mPayRule.number_all)) {
                mMoney = mPayRule.number_all;
                payBtn.setText(getString(R.string.app_string_697) + " ¥" + mMoney);
            }
        }
        mWalletMap.clear();
        for (int i = 0; i < data.size(); i++) {
            OrderPayRule.Conf conf = data.get(i);
            View walletGroupItemView = LayoutInflater.from(this).inflate(R.layout.pay_wallet_list, null);
            TextView ruleNameTextView = walletGroupItemView.findViewById(R.id.rule_name);
            TextView ruleNumTextView = walletGroupItemView.findViewById(R.id.rule_num);
            ruleNameTextView.setText(conf.title);
            if (!TextUtils.isEmpty(conf.number)) {
                // Deduction groups prefix the amount with a label string. Other groups show the
                // bare number.
                if (conf.is_deduct == 1) {
                    ruleNumTextView.setText(getString(R.string.dikou) + conf.number);
                } else {
                    ruleNumTextView.setText("" + conf.number);
                }
            }
            LinearLayout walletRootLinearLayout = walletGroupItemView.findViewById(R.id.ll_wallet_list);
            List<WalletContent> dataCollects = new ArrayList<>();
            // A group with no wallets is skipped before its view is added, so it neither appears
            // on screen nor gets a map entry.
            if (conf.wallets == null || conf.wallets.size() == 0)
                continue;

            for (int k = 0; k < conf.wallets.size(); k++) {
                OrderPayRule.PayWallet payWallet = conf.wallets.get(k);
                // Each wallet inherits its group's number. checkSelect uses it as the voucher
                // amount.
                payWallet.number = conf.number;     //每个钱包都最大支出一定金额
                View walletItemView = LayoutInflater.from(this).inflate(R.layout.pay_wallet_item, null);
                TextView walletNameTextView = walletItemView.findViewById(R.id.name);
                ImageView walletImageView = walletItemView.findViewById(R.id.img);
                TextView walletBalanceTextView = walletItemView.findViewById(R.id.guanxi);
                TextView walletLimitTextView = walletItemView.findViewById(R.id.use_limit);
                CheckBox checkBox = walletItemView.findViewById(R.id.select);
                EditText inputEditText = walletItemView.findViewById(R.id.input);
                LinearLayout editLayout = walletItemView.findViewById(R.id.ll_input);
                // A tap anywhere on the row toggles its checkbox, then runs the same selection
                // rules as a direct click. The PayWallet is read back from the checkbox tag set
                // below.
                walletItemView.setOnClickListener(v -> {
                    CheckBox checkBox1 = v.findViewById(R.id.select);
                    checkBox1.setChecked(!checkBox1.isChecked());
                    onSelectChange(checkBox1, (OrderPayRule.PayWallet) checkBox1.getTag(), checkBox1.isChecked());
                });
                WalletContent content = new WalletContent();
                content.mCheckBox = checkBox;
                content.mEditText = inputEditText;
                content.mPayWallet = payWallet;
                walletNameTextView.setText(payWallet.name);
                walletBalanceTextView.setText(payWallet.memo);
                if (!TextUtils.isEmpty(payWallet.editMemo)) {
                    walletLimitTextView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(payWallet.maxPayNum)) {
                        // The maximum is rounded to two places, half up, for display. For example,
                        // "12.345" shows as 12.35.
                        walletLimitTextView.setText(getString(R.string.wallet_to_max_use, new BigDecimal(payWallet.maxPayNum).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                    }
                    // The input hint carries the max and min text that getData built in editMemo.
                    inputEditText.setHint(payWallet.editMemo);
                } else {
                    walletLimitTextView.setVisibility(View.GONE);
                }
                // Only wallets with isEdit 1 show the amount field whose text the watcher stores
                // in input.
                if (payWallet.isEdit == 1) {
                    walletLimitTextView.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                } else {
                    editLayout.setVisibility(View.GONE);
                }
                // MUST wallets start checked, so the first checkSelect already includes them.
                if (payWallet.status == SELECT_STATUS_MUST) {
                    checkBox.setChecked(true);
                }
                String img = payWallet.logo;
                // Without a server logo, the icon is chosen by type prefix, with a generic
                // bank-card icon for any other type.
                if (!TextUtils.isEmpty(img)) {
                    GlideUtil.showImg(this, img, walletImageView);
                } else {
                    String type = payWallet.type;
                    if (type.startsWith("WeiXin")) {
                        GlideUtil.showImg(this, R.mipmap.weixin, walletImageView);
                    } else if (type.startsWith("ZhiFuBao")) {
                        GlideUtil.showImg(this, R.mipmap.alipay, walletImageView);
                    } else if (type.startsWith("UnionPay")) {
                        GlideUtil.showImg(this, R.mipmap.unionpay, walletImageView);
                    } else {
                        GlideUtil.showImg(this, R.mipmap.bangdingyinhangka, walletImageView);
                    }
                }
                // The tag lets both click handlers recover the PayWallet from the clicked view.
                checkBox.setTag(payWallet);
                // By the time onClick runs, Android has already toggled the CheckBox, so isChecked
                // is the new state.
                checkBox.setOnClickListener(v -> {
                    if (v instanceof CheckBox) {
                        CheckBox checkBox12 = ((CheckBox) v);
                        onSelectChange(checkBox12, (OrderPayRule.PayWallet) v.getTag(), checkBox12.isChecked());
                    }
                });
                // The watcher writes the typed amount into payWallet.input, which checkSelect
                // validates and doPay sends.
                inputEditText.addTextChangedListener(new CTextWatcher(payWallet, inputEditText));
                walletRootLinearLayout.addView(walletItemView);
                dataCollects.add(content);
            }
            // If two Conf entries share a rule_id, their rows are merged into one list, so the
            // selection rules treat them as one group.
            if (mWalletMap.containsKey(conf.rule_id)) {
                mWalletMap.get(conf.rule_id).addAll(dataCollects);
            } else {
                mWalletMap.put(conf.rule_id, dataCollects);
            }

            View space = new View(this);
            // A 20-pixel-high spacer goes before each group.
            space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
            mWalletLayout.addView(space);
            mWalletLayout.addView(walletGroupItemView);
        }
    }

    /**
     * Fetches the pay configuration for this order. The callback validates it, converts it into
     * wallet groups, and calls init. On failure it only shows the error, and nothing is rendered.
     */
    private void getData() {
        showProgress();
        mRepository.getPrePayConf(mOrderType, mId, result -> {
            hideProgress();
            if (result != null && result.isSuccess()) {
                mPayRule = result.getData();
                if (mPayRule == null) return;
                descTextView.setText(String.format(getString(R.string.order_pay_suggest), mPayRule.auto_recive_day));
                // If the server's table name differs from the requested order type, the page
                // closes instead of paying the wrong table.
                if (!TextUtils.isEmpty(mOrderType) && !TextUtils.isEmpty(mPayRule.tname)) {
                    if (!mOrderType.equals(mPayRule.tname)) {
                        showResult(getString(R.string.pay_order_tbname_error));
                        finish();
                        return;
                    }
                }
                // online_only is applied only when third-party methods exist. Otherwise
                // mOnlySingleSelect keeps its previous value, false on the first load.
                if (mPayRule.pay_method != null && mPayRule.pay_method.size() > 0) {
                    if (mPayRule.online_only == 0) {
                        mOnlySingleSelect = false;
                    } else {
                        mOnlySingleSelect = true;
                    }
                }
                data.clear();
                List<OrderPayRule.Conf> dataList = mPayRule.conf_all;
                if (dataList != null && dataList.size() > 0) {
                    for (OrderPayRule.Conf conf : dataList) {
                        List<OrderPayRule.PayWallet> payWallets = new ArrayList<>();
                        List<OrderPayRule.ConfDetail> details = conf.conf_detail;
                        if (details != null && details.size() > 0) {
                            // Each ConfDetail becomes a PayWallet tagged with its rule id and with
                            // the voucher flag from the rule, so later steps never look at the raw
                            // detail.
                            for (OrderPayRule.ConfDetail detail : details) {
                                OrderPayRule.PayWallet wallet = new OrderPayRule.PayWallet();
                                wallet.ruleId = conf.rule_id;
                                wallet.isElectVoucher = conf.is_elect_voucher == 1;
                                wallet.type = detail.wallet_en;
                                wallet.name = detail.wallet_cn;
                                wallet.logo = detail.logo;
                                wallet.memo = String.format(getString(R.string.wallet_balance), detail.balance, detail.ratio, detail.wallet_cn);
                                String minLimit = "";
                                try {
                                    // A limit appears in the hint only when it parses to a
                                    // positive number. Empty, zero or unparsable limits add no
                                    // text.
                                    if (!TextUtils.isEmpty(detail.limit_min) && new BigDecimal(detail.limit_min).compareTo(new BigDecimal(0)) > 0)
                                        minLimit = String.format(getString(R.string.wallet_to_min_use), detail.limit_min);
                                } catch (NumberFormatException e) {
                                    minLimit = "";
                                }
                                String maxLimit = "";
                                try {
                                    if (!TextUtils.isEmpty(detail.limit_max) && new BigDecimal(detail.limit_max).compareTo(new BigDecimal(0)) > 0)
                                        maxLimit = String.format(getString(R.string.wallet_to_max_use), detail.limit_max);
                                } catch (NumberFormatException e) {
                                    maxLimit = "";
                                }
                                // The max text comes before the min text. If both are empty, init
                                // hides nothing extra and sets an empty hint.
                                wallet.editMemo = maxLimit + minLimit;
                                wallet.balance = detail.balance;
                                wallet.ratio = detail.ratio;
                                wallet.minPayNum = detail.limit_min;
                                wallet.maxPayNum = detail.limit_max;
                                wallet.isEdit = detail.is_edit;
                                wallet.status = detail.status;
                                wallet.isThird = false;
                                payWallets.add(wallet);
                            }
                        }
                        // Wallets are attached only when at least one detail existed. Otherwise
                        // conf.wallets keeps whatever the server sent, and init skips the group if
                        // that is null or empty.
                        if (payWallets.size() > 0) {
                            conf.wallets = payWallets;
                        }
                    }
                }
                if (dataList != null && dataList.size() > 0) {
                    this.data.addAll(dataList);
                }
                //配置第三方支付
                List<OrderPayRule.PayWallet> thirdPayWallets = new ArrayList<>();
                // Each third-party method becomes a SINGLE-status wallet in one synthetic group,
                // so picking one channel unchecks the others. The group is appended after the rule
                // groups and so renders last.
                List<RechargeWay.PayWal> thirdWallets = mPayRule.pay_method;
                if (thirdWallets != null && thirdWallets.size() > 0) {
                    for (int i = 0; i < thirdWallets.size(); i++) {
                        RechargeWay.PayWal payWal = thirdWallets.get(i);
                        OrderPayRule.PayWallet wallet = new OrderPayRule.PayWallet();
                        wallet.ruleId = THIRD_PAY_RULE_ID;
                        wallet.type = payWal.type;
                        wallet.name = payWal.name;
                        wallet.memo = payWal.memo;
                        wallet.logo = payWal.logo;
                        wallet.status = SELECT_STATUS_SINGLE;
                        wallet.isThird = true;
                        thirdPayWallets.add(wallet);
                    }
                    if (thirdPayWallets.size() > 0) {
                        OrderPayRule.Conf conf = new OrderPayRule.Conf();
                        conf.rule_id = THIRD_PAY_RULE_ID;
                        conf.title = getString(R.string.third_pay_wallet);
                        conf.wallets = thirdPayWallets;
                        this.data.add(conf);
                    }
                }
                init();
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * Empty or null strings count as zero. Any other non-numeric text still throws
     * NumberFormatException from BigDecimal.
     */
    private BigDecimal toDecimal(String value) {
        return TextUtils.isEmpty(value) ? new BigDecimal(0) : new BigDecimal(value);
    }

    /**
     * Collects the checked rows and checks that the selection can cover the order. When no
     * third-party channel is picked, it compares the total against the summed balances and the
     * amounts each wallet may pay. It also sets mThirdPayType, mTirdPayWayName and mOnlyThirdPay
     * for pay and doPay.
     */
    private boolean checkSelect() {
        if (mPayRule == null) {
            showResult(getString(R.string.pay_check_rule_error));
            return false;
        }
        //获取钱包选中的结果
        mSelectedWallet.clear();
        if (mWalletMap == null || mWalletMap.size() == 0) {
            showResult(getString(R.string.pay_check_rule_error));
            return false;
        }
        Iterator<Map.Entry<String, List<WalletContent>>> iterator = mWalletMap.entrySet().iterator();
        while (iterator.hasNext()) {
            List<WalletContent> contents = iterator.next().getValue();
            if (contents == null || contents.size() == 0) continue;
            for (WalletContent walletContent : contents) {
                if (walletContent.mCheckBox.isChecked()) {
                    this.mSelectedWallet.add(walletContent);
                }
            }
        }
        if (mSelectedWallet == null || mSelectedWallet.size() == 0) {
            showResult(getString(R.string.pay_check_no));
            return false;
        }

        if (TextUtils.isEmpty(mPayRule.number_all)) {
            showResult(getString(R.string.pay_check_money_error));
            return false;
        }
        //验证所选钱包的合法性
        //1. 验证订单金额
        BigDecimal valueMoney = new BigDecimal(mPayRule.number_all.replace(",", ""));
        BigDecimal elecMoney = new BigDecimal(0);
        BigDecimal realMoney = new BigDecimal(0);
        BigDecimal balance = new BigDecimal(0);
        boolean needThirdPay = false;
        boolean canUeseOnlyNormalWallet = false;
        boolean canUseOnlyElectWallet = false;
        // Classifies the selection. elecMoney is assigned, not summed, so it holds the group
        // amount of the last voucher row visited.
        for (WalletContent walletContent : mSelectedWallet) {
            if (walletContent.mPayWallet.isThird) {   //选中了三方钱包
                needThirdPay = true;
                mThirdPayType = walletContent.mPayWallet.type;
                mTirdPayWayName = walletContent.mPayWallet.name;
            } else {
                if (walletContent.mPayWallet.isElectVoucher) {   //代金券
                    elecMoney = new BigDecimal(walletContent.mPayWallet.number);
                    canUseOnlyElectWallet = true;
                } else {
                    canUeseOnlyNormalWallet = true;
                }
            }
        }

        // Balance checks apply only without a third-party channel, because that channel can cover
        // any shortfall.
        if (!needThirdPay) {

            for (WalletContent walletContent : mSelectedWallet) {
                BigDecimal tempBalance = new BigDecimal(walletContent.mPayWallet.balance);
                BigDecimal ratio = new BigDecimal(walletContent.mPayWallet.ratio);
                // Each balance is converted by its ratio and rounded down at the balance's scale.
                // For example, a balance of "100.00" with ratio "3" counts as 33.33.
                balance = balance.add(tempBalance.divide(ratio, BigDecimal.ROUND_DOWN));
                if (walletContent.mPayWallet.isEdit == 1) {
                    if (!TextUtils.isEmpty(walletContent.mPayWallet.input)) {
                        tempBalance = new BigDecimal(walletContent.mPayWallet.input);
                        BigDecimal maxLimit = toDecimal(walletContent.mPayWallet.maxPayNum);
                        BigDecimal minLimit = toDecimal(walletContent.mPayWallet.minPayNum);
                        // A typed amount is range-checked only when at least one limit is
                        // positive. For example, with min 10 and max 50, typing 60 shows the limit
                        // message and blocks payment.
                        if ((minLimit.compareTo(new BigDecimal(0)) > 0 || maxLimit.compareTo(new BigDecimal(0)) > 0) &&
                                (tempBalance.compareTo(minLimit) < 0 || tempBalance.compareTo(maxLimit) > 0)) {
                            showResult(String.format(getString(R.string.wallet_limit_sug), minLimit.toString(), maxLimit.toString()));
                            return false;
                        }
                    } else {
                        BigDecimal maxLimit = toDecimal(walletContent.mPayWallet.maxPayNum);   //最大支付额
                        BigDecimal minLimit = toDecimal(walletContent.mPayWallet.minPayNum);
                        // With nothing typed, a balance that reaches a nonzero minimum forces the
                        // user to enter an amount, and a zero minimum makes the wallet contribute
                        // 0. A balance below the minimum counts in full.
                        if (tempBalance.compareTo(minLimit) >= 0) {
                            if (minLimit.compareTo(new BigDecimal("0")) != 0) {
                                showResult(getString(R.string.pay_check_uninput));
                                return false;
                            } else {
                                tempBalance = new BigDecimal(0);
                            }
                        }
                    }
                } else {
                    BigDecimal maxLimit = toDecimal(walletContent.mPayWallet.maxPayNum);   //最大支付额
                    // A fixed wallet with a positive maximum contributes that maximum instead of
                    // its balance.
                    if (maxLimit.compareTo(new BigDecimal(0)) > 0) {
                        tempBalance = maxLimit;
                    }

                }
                // realMoney is what the selected wallets may actually pay, converted by the same
                // ratio rounding as balance.
                realMoney = realMoney.add(tempBalance.divide(ratio, BigDecimal.ROUND_DOWN));
            }
        }

        if (!needThirdPay) {
            mThirdPayType = null;
            mTirdPayWayName = null;
            // When only voucher wallets are selected, the voucher amount replaces the order total
            // as the figure to cover.
            if (canUseOnlyElectWallet && !canUeseOnlyNormalWallet) {
                canUseOnlyElectWallet = true;
            } else {
                canUseOnlyElectWallet = false;
            }
            if (canUseOnlyElectWallet) {
                valueMoney = elecMoney;
            }
            // If the balances cannot cover the total, a one-button dialog appears. Confirming
            // opens the recharge page, except when only vouchers are selected, where it just
            // closes.
            if (valueMoney.compareTo(balance) > 0) {
                final MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.pay_check_balance));
                final boolean onlyElectWallet = canUseOnlyElectWallet;
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        if (onlyElectWallet) {   //电子钱包，如果余额不够支付，则自动提示不够，点击取消
                            dialog.dismiss();
                        } else {                   //普通钱包，如果余额不够支付，则跳转到充值页面
                            ActivityRouter.startActivity(PaymentOptions.this, "com.app.my.Recharge");
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.setNoBtnGone();
                dialog.show();
                return false;
            } else if (valueMoney.compareTo(realMoney) > 0) {  //订单金额比实付还多，需要去对店家的钱包配置进行设置
                final MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.pay_check_realbalance));
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        dialog.dismiss();
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.setNoBtnGone();
                dialog.show();
                return false;
            }
        }

        // Only a third-party channel without ordinary wallets skips the password.
        if (!canUeseOnlyNormalWallet && needThirdPay) {
            mOnlyThirdPay = true;
        } else {
            mOnlyThirdPay = false;
        }
        return true;
    }

    /**
     * Asks the server whether out_trade_no was paid. With canRetry true, a failed answer schedules
     * a single second query 2000 ms later on the main looper. If that one also fails, the activity
     * shows the reason and finishes.
     */
    private void confirmPayResult(final boolean canRetry) {
        showProgress();
        mRepository.getPayStatus(payParams.out_trade_no, result -> {
            if (result != null && result.isSuccess()) {    //支付成功
                paySuccess();
            } else {                            //支付失败，则重试2s后重试一次
                if (canRetry) {
                    new Handler().postDelayed(() -> confirmPayResult(false), 2000);
                } else {
                    hideProgress();
                    // On the final failure result may still be null here, so a generic failure
                    // message is shown in that case.
                    showResult(result != null ? result.getInfo() : getString(R.string.recharge_fail));
                    finish();
                }
            }
        });
    }

    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Receives the result from every third-party SDK started in doPay. Success is not trusted
     * alone and is confirmed with the server. Failure keeps the page open for another attempt.
     */
    PayResultListener mPayResultListener = new PayResultListener() {
        @Override
        public void onSuccess(String msg) {
            // Stops the polling executor if one was started, so the status check is not repeated.
            clearMyWXResult();
            confirmPayResult(true);
        }

        @Override
        public void onFail(String errMsg) {
            clearMyWXResult();
            showResult(getString(R.string.recharge_fail));
            hideProgress();
        }
    };
    private void MyWXResult() {
        clearMyWXResult();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage().sendToTarget();
            }
        }, 20, 10, TimeUnit.SECONDS);
    }

    /**
     * shutdown stops further scheduled runs. The null check covers the case where polling never
     * started.
     */
    private void clearMyWXResult() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }
    @Override
    protected void onDestroy() {
        // Polling is stopped when the activity goes away so no more status messages are posted.
        super.onDestroy();
        clearMyWXResult();
    }

    /**
     * Ends a successful payment. The live, orders and red sources return RESULT_OK to the caller,
     * and other sources open their record or order list. A non-default order type with an unlisted
     * source just finishes.
     */
    private void paySuccess() {
        hideProgress();
        showResult(getString(R.string.pay_success));
        if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_LIVE)) {
            setResult(RESULT_OK); //通知主页更新列表数据
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_ORDERS)) {
            setResult(RESULT_OK); //通知主页更新列表数据
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_RED)) {
            setResult(RESULT_OK); //通知主页更新列表数据
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_QUICK)) {
            intent = ActivityRouter.getIntent(PaymentOptions.this, "com.app.my.quickpayrecord.QuikPayRecordActivity");
            startActivity(intent);
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_USER)) {
            intent = ActivityRouter.getIntent(PaymentOptions.this, "com.app.my.Consumption");
            intent.putExtra("wallet_type", KEY_MONEY);
            intent.putExtra("wallet_title", getString(R.string.app_string_169));
            startActivity(intent);
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_OFFLINE)) {
            // Offline orders of type quick_order go to the quick-pay records. Other offline orders
            // go to the offline coupons web page.
            if ("quick_order".equals(mOrderType)) {
                intent = ActivityRouter.getIntent(PaymentOptions.this, "com.app.my.quickpayrecord.QuikPayRecordActivity");
            } else {
                intent = Web.getIntentWebActivity(PaymentOptions.this, HttpMethods.BASE_SITE + "/wap/#/offline/coupons?orderStatus=1", getString(R.string.app_string_170), null);
            }
            startActivity(intent);
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_ZHONGCHOU)) {
            Web.startWebActivity(PaymentOptions.this, HttpMethods.BASE_SITE + "/wap/#/crowdfund/order/list", getString(R.string.common_string_72), null);
        } else if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(FROM_PAGE_SAOMAGOU)) {
            Web.startWebActivity(PaymentOptions.this, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);
        } else if (mOrderType.equals(DEFAULT_ORDER_TYPE)) {
            intent = ActivityRouter.getIntent(PaymentOptions.this, "com.shop.app.my.Orders");
            if (mIsNoSendProduct) {
                intent.putExtra("pd", 4);
            } else {
                intent.putExtra("pd", 2);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Gets the password from showPwdAlert and encrypts it with the RSA public key. It then sends
     * one form field per selected wallet to payOrder and, on success, either finishes or starts
     * the matching third-party SDK.
     */
    private void doPay() {
        showPwdAlert(pwdStr -> {
            final String pwd = EAICoderUtil.getRSAPublicCode(pwdStr);
            Map<String, String> params = new HashMap<>();
            params.put(PARAMS_KEY_PAY_NAME, mOrderType);
            params.put(PARAMS_KEY_PAY_IDS, mPayRule.ids);
            params.put(PARAMS_KEY_PWD_SET, pwd);
            // Collects voucher wallet types for pay_use_assets. For example, types A and B are
            // sent as "A,B" after the trailing comma is cut.
            StringBuffer buffer = new StringBuffer();
            for (WalletContent walletContent : mSelectedWallet) {
                if (!walletContent.mPayWallet.isThird) {
                    String key;
                    // SINGLE wallets use a key with the rule id only, such as wallet_check_5,
                    // while the others also embed the type, such as wallet_X_check_5. The value is
                    // the wallet type in both cases.
                    if (walletContent.mPayWallet.status == SELECT_STATUS_SINGLE) {  //单一选择钱包需要规避钱包名称的存在
                        key = PARAMS_KEY_CHECK_SINGLE + walletContent.mPayWallet.ruleId;
                    } else {
                        key = PARAMS_KEY_CHECK_WALLET + walletContent.mPayWallet.type + PARAMS_KEY_CHECK_TYPE + walletContent.mPayWallet.ruleId;
                    }
                    params.put(key, walletContent.mPayWallet.type);
                    if (walletContent.mPayWallet.isEdit == 1) {
                        // Editable wallets also send their typed amount under
                        // wallet_<type>_luru_<ruleId>, and "0" is sent when nothing was typed.
                        String editKey = PARAMS_KEY_CHECK_WALLET + walletContent.mPayWallet.type + PARAMS_KEY_CHECK_LURU + walletContent.mPayWallet.ruleId;
                        params.put(editKey, TextUtils.isEmpty(walletContent.mPayWallet.input) ? "0" : walletContent.mPayWallet.input);
                    }
                    if(walletContent.mPayWallet.isElectVoucher){
                        buffer.append(walletContent.mPayWallet.type+",");
                    }
                } else {
                    // The third-party channel goes in pay_check instead of the wallet keys.
                    params.put(PARAMS_KEY_THIRD_PAY, walletContent.mPayWallet.type);
                }
            }
            if(!TextUtils.isEmpty(buffer)){
                params.put(PARAMS_KEY_USE_ELECT,buffer.substring(0,buffer.length()-1));
            }
            showProgress();
            mRepository.payOrder(params, result -> {
                if (Progress != null) {
                    Progress.dismiss();
                }
                if (result != null && result.isSuccess()) {
                    payParams = result.getData();
                    // Without a third-party channel, the wallets have already paid. A response
                    // without a trade number is also treated as settled.
                    if (TextUtils.isEmpty(mThirdPayType)) {
                        paySuccess();
                    } else if (payParams == null || TextUtils.isEmpty(payParams.out_trade_no)) {
                        paySuccess();
                    } else {
                        payParams.payWayName = mTirdPayWayName;
                        // Each channel type maps to its SDK, and all of them report to
                        // mPayResultListener. Unknown types fall back to the web payment when the
                        // server supplied a pay_link.
                        if (mThirdPayType.equals("ZhiFuBaoApp")) {
                            AliPay.createInstance(PaymentOptions.this, mPayResultListener).pay(payParams);
                        } else if (mThirdPayType.equals("WeiXinApp")) {
                            WxPay.getInstance(PaymentOptions.this).pay(payParams, mPayResultListener);
                        } else if (mThirdPayType.equals("UnionPayApp")) {
                            UnionPay.createInstance(PaymentOptions.this).pay(payParams, mPayResultListener);
                        } else if (mThirdPayType.equals("Tianfubao")) {
                            TianFuPay.createInstance(PaymentOptions.this).pay(payParams, mPayResultListener);
                        } else if (mThirdPayType.equals("WeiXinApplets")) { //微信小程序支付
                            WxPay.getInstance(PaymentOptions.this).payApp(payParams, mPayResultListener);
                        } else if (!TextUtils.isEmpty(payParams.pay_link)) {
                            WebPay.createInstance(PaymentOptions.this).pay(payParams, mPayResultListener);
                        } else {
                            showResult(getString(R.string.recharge_pay_way_error));
                            hideProgress();
                        }
                    }
                } else {
                    hideProgress();
                    showErrorResult(result);
                }
            });
        });
    }

    public interface SetPayPwdListner {
        void hasSetPayPwd(boolean hasSetPayPwd);
    }

    /**
     * 获取当前用户支付密码
     */
    private void getUserInfo(final SetPayPwdListner listner) {
        Consumer<Result<UserInfo>> consumer = result -> {
            hideProgress();
            if (result != null && result.isSuccess()) {
                UserInfo info = result.getData();
                if (TextUtils.isEmpty(info.getPay_password())) {
                    listner.hasSetPayPwd(false);
                } else {
                    listner.hasSetPayPwd(true);
                }
            } else {
                showErrorResult(result);
            }
        };
        showProgress();
        mRepository.getUserInfo(null, null, consumer);
    }

    /**
     * Payment by a third-party channel alone goes straight to doPay. Otherwise PayPwdCheckUtil
     * must first confirm that a pay password exists. When it reports false, this method does
     * nothing further.
     */
    private void pay() {
        if (mOnlyThirdPay) {   //只有三方支付
            doPay();
        } else {
            PayPwdCheckUtil payPwdCheckUtil = new PayPwdCheckUtil(this);
            payPwdCheckUtil.checkPayPwd(new PayPwdCheckUtil.SetPayPwdListner() {
                @Override
                public void hasSetPayPwd(boolean hasOrNot) {
                    if (hasOrNot) {
                        doPay();
                    }
                }
            }, true);
        }
    }

    private void showPwdAlert(PwdInputDialog.PwdWatcher watcher) {
        if (mOnlyThirdPay) {   //只有三方支付
            // In the third-party-only case, no dialog appears and the watcher runs at once with an
            // empty string.
            watcher.onPwdComplete("");
        } else {
            PwdInputDialog.newInstance(this).show(watcher);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay) {
            // Nothing is sent unless checkSelect passes, because that call also fills
            // mSelectedWallet and the third-party fields that doPay reads.
            if (checkSelect()) {
                pay();
            }
        }
    }

    /**
     * Links one rendered row's checkbox and amount field to its PayWallet, so the selection rules
     * can check boxes by status and type.
     */
    private class WalletContent {
        public CheckBox mCheckBox;
        public EditText mEditText;
        public OrderPayRule.PayWallet mPayWallet;
    }

    /**
     * Validates each edit of a wallet's amount field and mirrors the accepted text into the
     * PayWallet's input.
     */
    private class CTextWatcher implements TextWatcher {
        private OrderPayRule.PayWallet mPayWallet;
        private EditText mEditText;

        public CTextWatcher(OrderPayRule.PayWallet payWallet, EditText editText) {
            mPayWallet = payWallet;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An amount over the balance is replaced with "0". That setText fires this watcher
            // again, which stores "0". An amount over a positive maximum is cut back to the text
            // before the edit; for example, with max 50, typing a second 5 after "5" leaves "5".
            try {
                BigDecimal quan = new BigDecimal("0");
                BigDecimal number = toDecimal(mPayWallet.number);
                BigDecimal remainValue = new BigDecimal(mPayWallet.balance);
                BigDecimal maxLimit = toDecimal(mPayWallet.maxPayNum);
                BigDecimal inputValue = new BigDecimal(s.toString());
                if (inputValue.compareTo(remainValue) > 0) {
                    showResult(getString(R.string.noenoughmoney));
                    mEditText.setText("0");
                } else {
                    if (maxLimit.compareTo(new BigDecimal(0)) > 0 && inputValue.compareTo(maxLimit) > 0) {
                        showResult(String.format(getString(R.string.wallet_limit_sug), mPayWallet.minPayNum, mPayWallet.maxPayNum));
                        mEditText.setText(s.subSequence(0, start));
                        mEditText.setSelection(start);
                        mPayWallet.input = s.subSequence(0, start).toString();
                    } else {
                        mPayWallet.input = s.toString();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mPayWallet.input = s.subSequence(0, start).toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch-down hides the soft keyboard for the focused field before normal dispatch
        // continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                managerInput.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UnionPay, whose payment flow returns through
        // onActivityResult.
        UnionPay.handleResultData(data);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same abandon-payment confirmation as the title bar.
        back();
    }

    /**
     * 定时轮循查询数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (num > 8) {
                hideProgress();
                showResult(getString(R.string.nopay));
                finish();
            }
            if (isOkHttp) {
                num++;
                isOkHttp = false;
                mRepository.getPayStatus(payParams.out_trade_no, result -> {
                    isOkHttp = true;
                    if (result != null && result.isSuccess()) {    //支付成功
                        clearMyWXResult();
                        paySuccess();
                    }
                });
            }
        }
    };
}
