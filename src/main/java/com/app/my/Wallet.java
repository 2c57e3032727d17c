/*
 * Shows the user's wallet balances and links to wallet actions. On start, getData fetches wallet
 * info from DataRepository. It builds one WalletItem for each key in the wallet config map, paired
 * with the user's balance for that key, fills the grid, and animates the "money" balance in a
 * counter. Withdrawal and transfer taps first go through checkApprove, which caches the approval
 * state in approveState; the user either reaches the target screen or gets a dialog suggesting
 * authentication. Events passed to succeed reload the balances or refresh the approval state, and
 * the title bar switches between transparent and opaque as the page scrolls.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.adapter.WalletAdapter;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.view.LineGridView;
import com.app.pojo.WalletInfo;
import com.google.gson.Gson;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.them.Eyes;
import common.app.im.pojo.UserInfo;
import common.app.mall.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.Web;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.CountView;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.MyScrollView;
import common.app.utils.AllUtils;
import common.app.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class Wallet extends BaseActivity implements View.OnClickListener {

    private LineGridView mGridView;
    private CountView yue;

    private LinearLayout mDzthLayout;

    private Intent intent;
    private String money;
    /**
     * Map key whose balance is copied into money and shown in the animated counter.
     */
    private String KEY_MONEY = "money";
    private final int APPROVE_STATE_NO = -1;//未审核
    private final int APPROVE_STATE_ING = 0;//审核中
    private final int APPROVE_STATE_OVER = 1;//已审核
    private final int APPROVE_STATE_FAIL = 2;//审核失败
    /**
     * Starts as not approved. Only APPROVE_STATE_OVER lets checkApprove skip the network, so every
     * other state is fetched again on each guarded tap.
     */
    private int approveState = APPROVE_STATE_NO;
    private MyProgressDialog progressDialog;

    /**
     * This same list object is handed to WalletAdapter, so getData must clear and refill it in
     * place rather than assign a new list, or the grid would keep showing the old items.
     */
    private ArrayList<WalletItem> mItems = new ArrayList<>();
    private WalletAdapter mWalletAdapter;

    DataRepository mRepository;
    private CommonMallApi mApi;
    private RelativeLayout titleBar;

    private Gson gson;

    private MyScrollView scrollview;
    private TextView titlestr;

    public Wallet() {
        mRepository = DataRepository.getInstance();
        mApi = new CommonMallApi();
        gson = new Gson();
    }

    @Override
    protected void initView() {
        super.initView();
        Eyes.setStatusBarLightMode(this, this.getResources().getColor(R.color.default_theme_color));

        this.findViewById(R.id.back).setOnClickListener(this);
        Wallet.this.yue = (CountView) this.findViewById(R.id.yue);

        titleBar = (RelativeLayout) this.findViewById(R.id.top);
        scrollview = (MyScrollView) this.findViewById(R.id.scrollview);
        titlestr = (TextView) this.findViewById(R.id.titlestr);

        mWalletAdapter = new WalletAdapter(Wallet.this, mItems);

        mGridView = (LineGridView)this.findViewById(R.id.wallet_conf);
        mGridView.setAdapter(mWalletAdapter);
        mDzthLayout = (LinearLayout) this.findViewById(R.id.dianzitihuoquan);

        this.findViewById(R.id.zhanghuchongzhi).setOnClickListener(this);
        this.findViewById(R.id.bangdingyinhangka).setOnClickListener(this);
        this.findViewById(R.id.chongzhimima).setOnClickListener(this);
        this.findViewById(R.id.zhanghutixian).setOnClickListener(this);
        this.findViewById(R.id.zhanghuzhuanzhang).setOnClickListener(this);
        this.findViewById(R.id.gerenshoukuan).setOnClickListener(this);

        this.findViewById(R.id.dianzitihuoquan).setOnClickListener(this);

        this.findViewById(R.id.huikuanguanli).setOnClickListener(this);


        progressDialog = new MyProgressDialog(this, this.getResources().getString(R.string.hold_on));

    }

    @Override
    protected void initData() {
        super.initData();
        // The title bar starts fully transparent. mutate() gives this view its own drawable state,
        // so the alpha change does not spread to other views sharing the background.
        titleBar.getBackground().mutate().setAlpha(0);
        titlestr.setAlpha(0);

        titlestr.setText(getString(R.string.wallet_title));

        scrollview.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {

                // A hard switch, not a fade: past 80 dp of scroll the bar is fully opaque and the
                // title is shown; at or above the top zone both are hidden.
                if (scrollView.getScrollY() > AllUtils.dip2px(Wallet.this, 80)) {
                    titleBar.getBackground().mutate().setAlpha(255);
                    titlestr.setAlpha(1);
                } else {
                    titleBar.getBackground().mutate().setAlpha(0);
                    titlestr.setAlpha(0);
                }

            }
        });

        // Once the count-up ends, the raw server string replaces the animated float, so a balance
        // such as "12.50" keeps its formatting instead of showing 12.5.
        yue.setOnEnd(new CountView.EndListener() {

            @Override
            public void onEndFinish() {
                yue.setText(money);
            }
        });

        // getData runs asynchronously; getSignSetting reads stored config synchronously and only
        // toggles the voucher entry.
        getData();
        getSignSetting();

        // The item's type holds the map key and its key holds the config value, so a tap on map
        // key k with config value v opens .../wallet/lists/k/v and also passes v to the web page.
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            WalletItem item = mItems.get(i);

            startActivity(intent = Web.getIntentWebActivity(this,
                    HttpMethods.BASE_SITE + "wap/#/wallet/lists/" + item.type + "/" + item.key,
                    item.key,
                    null));
        });

    }

    private void getData() {
        progressDialog.show();
        mRepository.getWallet(result -> {
            // The dialog is dismissed before any check, so it also closes on failure; a null
            // result is dropped without a message.
            progressDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    WalletInfo info = result.getData();
                    mItems.clear();
                    WalletItem item = null;
                    // The maps are raw, and values are cast to String. Any key absent from the
                    // config map gets no grid item, even if the user wallet has it.
                    Map walletConfMap = info.getWalletConf();
                    Map userWalletMap = info.getUserWallet();
                    Set set = walletConfMap.keySet();
                    for (Object key : set) {
                        String keystr = key.toString();
                        String valuestr = (String)walletConfMap.get(keystr);

                        String valuestr2 = (String)userWalletMap.get(keystr);

                        // A missing or empty user balance is shown as "0.00".
                        if (TextUtils.isEmpty(valuestr2)){
                            valuestr2 = "0.00";
                        }
                        // money is set only when the config map contains the "money" key;
                        // otherwise it keeps its previous value, which may be null.
                        if (keystr.equals(KEY_MONEY)){
                            money = valuestr2;
                        }
                        item = new WalletItem(keystr, valuestr, valuestr2);
                        mItems.add(item);
                    }
                    // Float.valueOf throws NullPointerException for a null money and
                    // NumberFormatException for text that is not a number. In either case the
                    // counter just shows the raw string without animating.
                    try {
                        yue.withNumber(Float.valueOf(money)).start();
                    } catch (NumberFormatException | NullPointerException e) {
                        yue.setText(money);
                    }
                    mWalletAdapter.notifyDataSetChanged();

                } else {
                    toast(result.getInfo());
                }

            }
        });

    }

    /**
     * RxNotice type 5 reloads the balances. Type 4 refreshes the cached approval state without a
     * callback, so no screen or dialog follows.
     */
    @Override
    public void succeed(Object object) {
        if (object instanceof RxNotice) {
            RxNotice rxNotice = (RxNotice) object;
            if (rxNotice.mType == 5) {
                getData();
            }
            if (rxNotice.mType == 4) {
                checkApprove(null);
            }
        }
    }

    /**
     * If the state is already approved, the callback runs at once without a request. Otherwise it
     * shows progress, fetches user info, and stores approve_user. The callback runs only on a
     * successful, non-null result, so a failed request just flashes the dialog and does nothing
     * else.
     */
    private void checkApprove(GetApproveStateCallBack callBack) {
        if (approveState == APPROVE_STATE_OVER) {
            if (callBack != null) callBack.onGetApproveState(approveState);
            return;
        }
        Consumer<Result<UserInfo>> consumer = result -> {
            progressDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    approveState = result.getData().getApprove_user();
                    if (callBack != null) callBack.onGetApproveState(approveState);
                }
            }
        };
        progressDialog.show();

        mRepository.getUserInfo(null, null, consumer);
    }


    /**
     * Below 90 dp of scroll, the background alpha drops linearly from 255 to 0. For example, at 45
     * dp it is (1 - 0.5) * 255 = 127 after truncation. Beyond 90 dp, the whole bar is shown and
     * clickable when scrolling up (oldValue > newValue) and hidden and unclickable when scrolling
     * down.
     */
    private void titleAnim(int oldValue, int newValue) {
        int contrastValue = AllUtils.dip2px(this, 90);
        if (newValue < contrastValue) {
            titleBar.getBackground().mutate().setAlpha((int) ((1 - (float) newValue / contrastValue) * 255));
        } else {
            if (oldValue > newValue) {
                titleBar.setAlpha(1);
                titleBar.setClickable(true);
            } else {
                titleBar.setAlpha(0);
                titleBar.setClickable(false);
            }
        }
    }

    /**
     * Picks the message by approval state. Only the not-approved and failed states get a custom
     * confirm label and open the authentication screen on Yes. For the in-review state, Yes just
     * closes the dialog.
     */
    private void showAuthenDialog(int state) {
        String tips = null;
        String yesTips = null;
        switch (state) {
            case APPROVE_STATE_OVER:
                break;
            case APPROVE_STATE_NO:
                tips = getString(R.string.user_approve_suggest_no_all);
                yesTips = getString(R.string.user_approve_suggest_yes);
                break;
            case APPROVE_STATE_ING:
                tips = getString(R.string.user_approve_suggest_ing_all);
                break;
            case APPROVE_STATE_FAIL:
                tips = getString(R.string.user_approve_suggest_obj_all);
                yesTips = getString(R.string.user_approve_suggest_yes);
                break;
            default:
                break;
        }
        MyAlertDialog dialog = new MyAlertDialog(this, tips);
        if (!TextUtils.isEmpty(yesTips)) {
            dialog.setYesText(yesTips);
        }
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                if (state == APPROVE_STATE_NO || state == APPROVE_STATE_FAIL) {
                    ActivityRouter.startActivity(Wallet.this, "com.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getSignSetting() {
        XsyConfigBean xsyConfigBean = gson.fromJson(SpUtil.getConfig(), XsyConfigBean.class);
        // The electronic voucher entry is shown only when the stored config has elect_voucher
        // equal to 1. Otherwise it is INVISIBLE, so it still takes up its layout space.
        if (xsyConfigBean != null && xsyConfigBean.getElect_voucher() == 1) {
            mDzthLayout.setVisibility(View.VISIBLE);
        } else {
            mDzthLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zhanghuchongzhi:
                intent = new Intent(this, Recharge.class);
                startActivity(intent);
                break;
            case R.id.zhanghutixian:
                // Withdrawal is gated on approval. The callback runs only after checkApprove has a
                // state, either cached or freshly fetched.
                checkApprove(state -> {
                    approveState = state;
                    if (state == APPROVE_STATE_OVER) {
                        intent = new Intent(this, Withdrawals.class);
                        startActivity(intent);
                    } else {
                        showAuthenDialog(state);
                    }
                });
                break;

            case R.id.zhanghuzhuanzhang:
                checkApprove(state -> {
                    approveState = state;
                    if (state == APPROVE_STATE_OVER) {
                        intent = new Intent(Wallet.this, TransferAccounts.class);
                        // An empty Bundle is attached, so TransferAccounts receives no extra
                        // values from here.
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showAuthenDialog(state);
                    }
                });
                break;

            case R.id.bangdingyinhangka:
                intent = new Intent(this, BindBank.class);
                startActivity(intent);
                break;
            case R.id.chongzhimima:
                intent = new Intent(this, ResetPayPwdActivity.class);
                startActivity(intent);
                break;

            case R.id.gerenshoukuan:
                ActivityRouter.startActivity(this, "com.shop.app.mall.ReceiptCodeActivity");
                break;
            case R.id.dianzitihuoquan:
                Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/ticket",
                        getString(R.string.dianzitihuoquan), null);
                break;
            case R.id.huikuanguanli:
                // The remittance page gets an add URL with its title and a list URL with its own
                // title.
                Web.startWebActivity(this, HttpMethods.BASE_SITE + "wap/#/wallet/remittance/add",
                        getString(R.string.huikuangguanli),
                        HttpMethods.BASE_SITE + "wap/#/wallet/remittance/lists",
                        getString(R.string.huikuangguanlijilv), null);
                break;

            default:
                break;
        }

    }

    /**
     * Built in getData with type holding the map key, key holding the config value, and value
     * holding the user's balance, in that order.
     */
    public static class WalletItem implements Parcelable {
        public String type;
        public String key;
        public String value;

        public WalletItem(String type, String key, String value) {
            this.type = type;
            this.key = key;
            this.value = value;
        }

        public static final Parcelable.Creator<WalletItem> CREATOR = new Parcelable.Creator<WalletItem>() {
            @Override
            public WalletItem createFromParcel(Parcel source) {
                return new WalletItem(source);
            }

            @Override
            public WalletItem[] newArray(int size) {
                return new WalletItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order type, key, value must match the read order in the Parcel
            // constructor, or fields would swap when restored.
            dest.writeString(this.type);
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        protected WalletItem(Parcel in) {
            this.type = in.readString();
            this.key = in.readString();
            this.value = in.readString();
        }
    }

    /**
     * Receives the approval state (-1, 0, 1 or 2 as defined above) once checkApprove has one.
     */
    public interface GetApproveStateCallBack {
        void onGetApproveState(int state);
    }

    @Override
    public int setView() {
        return R.layout.activity_wallet;
    }

}
