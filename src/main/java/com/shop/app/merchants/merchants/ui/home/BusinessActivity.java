/*
 * Merchant home screen that shows a store-entry status page or, once the store is approved, the
 * store's dashboard and a grid of management shortcuts. initData subscribes to view-model LiveData
 * and requests shop and user info. Each shop-info reply goes through setState, which picks the
 * page from approve_supply. When approved, setState requests shop data and the operation report,
 * and the report reply feeds setUI, which builds the grid. An entry-fee payment goes through
 * OkHttps with tag 3 and opens a payment screen. Screens launched with request code 1 trigger a
 * status reload when they return RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.databinding.ActivityBusinessBinding;
import com.shop.app.merchants.merchants.adapter.BusinessAdapter;
import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;
import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.QuickOrderEntity;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;
import com.shop.app.merchants.merchants.ui.CommodityManagementActivity;
import com.shop.app.merchants.merchants.ui.CommoditySpecification;
import com.shop.app.merchants.merchants.ui.LoanWallet;
import com.shop.app.merchants.merchants.ui.MerchantOrder;
import com.shop.app.merchants.merchants.ui.OperationReport;
import com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity;
import com.shop.app.merchants.merchants.ui.Retreat;
import com.shop.app.merchants.merchants.ui.StoreSettings;
import com.shop.app.merchants.merchants.ui.logisticscost.LogisticsCost;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.PermissionListener;
import common.app.base.them.Eyes;
import common.app.im.pojo.UserInfo;
import common.app.mall.util.ToastUtil;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BusinessActivity extends BaseActivity<BusinessViewModel, ActivityBusinessBinding> implements BusinessResponse {
    private BusinessAdapter adapter;
    private List<BusinessColumnBeans> column;
    /**
     * Latest entry info from either shop-info source; setUI and onResume read it, and null means
     * no reply has arrived yet.
     */
    private EnterInfoBean ruzhudata;
    private OkHttps httpclient;

    private final int TYPE_RUZHU = 1;//入驻
    /**
     * These codes serve two checks: setState compares them with the store status in type, and the
     * withdrawal shortcut and showAuthenDialog compare them with the user's approveState.
     */
    private final int APPROVE_STATE_NO = -1,//无状态
            APPROVE_STATE_ING = 0,//点击去入驻，审核中
            APPROVE_STATE_OVER = 1,//审核完成
            APPROVE_STATE_FAIL = 2;//审核失败
    /**
     * Holds the user's approve_user value, which is separate from the store status; until the
     * userinfo reply arrives it stays -1, so a withdrawal tap shows the not-verified dialog.
     */
    private int approveState = APPROVE_STATE_NO;
    private int videolive;
    /**
     * Requested together in the "kaiqizhibo" case before the camera pusher screen opens.
     */
    private String[] VIDEO_PERMISSION = {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Kept as the server's string; setState updates it, and the approve button takes the payment
     * path only when it equals "true".
     */
    private String is_enter_pay="false";
    /**
     * Fee amount shown in setState's data, passed to the application screens and sent as "money"
     * to the payment screen.
     */
    String enter_pay_number="0";
    /**
     * When true, the no-store page offers the online/offline choice view and getShopInfo also
     * fetches offline shop info.
     */
    private boolean showOfflineShop = false;

    @Override
    public void initParam() {
        super.initParam();
        // Without the extra, videolive keeps its default of 0.
        if (getIntent() != null && getIntent().hasExtra("canLive")) {
            videolive = getIntent().getIntExtra("canLive", 0);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The activity registers itself so that replies to httppost calls reach OnMessageResponse;
        // KuaiSuMaiDan relies on this listener being set.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        // On API 22 the status bar is left alone; on other versions it is made translucent and
        // both top views are padded by its height so their content sits below it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
        } else {
            Eyes.setTranslucent(this);
            ((ActivityBusinessBinding)mBinding).topView.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
            ((ActivityBusinessBinding)mBinding).topViewNo.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        ((ActivityBusinessBinding)mBinding).titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Opened through the router by class name; the right image is hidden just below.
                intent=ActivityRouter.getIntent(BusinessActivity.this,"com.shop.app.mall.ReceiptCodeActivity");
                startActivity(intent);
            }
        });
        ((ActivityBusinessBinding)mBinding).titleBar.setRightImgVisable(false);
        ((ActivityBusinessBinding)mBinding).xianshangLin.setOnClickListener(view1 -> {
            // Request code 1 makes onActivityResult reload the entry status when the form returns
            // RESULT_OK.
            intent = new Intent(BusinessActivity.this, ApplicationStoreActivity.class);
            intent.putExtra("is_enter_pay",Boolean.valueOf(is_enter_pay));
            intent.putExtra("enter_pay_number",enter_pay_number);
            startActivityForResult(intent,1);
        });
        ((ActivityBusinessBinding)mBinding).xianxiaLin.setOnClickListener(view1 -> {
            // Offline application uses the same fee extras and request code 1 as the online form.
            intent = new Intent(BusinessActivity.this, RequestOffLineStoreActivity.class);
            intent.putExtra("is_enter_pay",Boolean.valueOf(is_enter_pay));
            intent.putExtra("enter_pay_number",enter_pay_number);
            startActivityForResult(intent,1);
        });

        ((ActivityBusinessBinding)mBinding).approve.setOnClickListener(view1 -> {
            // Quick pay applies only when an entry fee is due and the state is under review (0);
            // every other state opens the store application form.
            if("true".equals(is_enter_pay)&&type==0){//快速买单
                KuaiSuMaiDan();
            }else {
                intent = new Intent(BusinessActivity.this, ApplicationStoreActivity.class);
                intent.putExtra("is_enter_pay",Boolean.valueOf(is_enter_pay));
                intent.putExtra("enter_pay_number",enter_pay_number);
                startActivityForResult(intent,1);
            }
        });
        ((ActivityBusinessBinding)mBinding).approveAgain.setOnClickListener(view1 -> {
            // With offline stores enabled, reapplying swaps the status view for the online/offline
            // choice instead of opening the online form directly.
            if (showOfflineShop) {
                ((ActivityBusinessBinding)mBinding).chooseOnline.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).noView.setVisibility(View.GONE);
            } else {
                intent = new Intent(BusinessActivity.this, ApplicationStoreActivity.class);
                intent.putExtra("is_enter_pay",Boolean.valueOf(is_enter_pay));
                intent.putExtra("enter_pay_number",enter_pay_number);
                startActivityForResult(intent,1);
            }

        });
        ((ActivityBusinessBinding)mBinding).businessdata.fabu.setOnClickListener(view1 -> {
            FaBu();
        });
    }



    @Override
    public void initData() {
        super.initData();
        // ruzhudata is stored before setState so that setUI and onResume later read the same bean
        // the page was built from.
        viewModel.observe(viewModel.shopinfo, new Observer<EnterInfoBean>() {
            @Override
            public void onChanged(@Nullable EnterInfoBean bean) {
                ruzhudata = bean;
                setState(ruzhudata);
            }
        });
        viewModel.observe(viewModel.userinfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo bean) {
                // Only gates the withdrawal shortcut; the page layout depends on the store status
                // instead.
                approveState = bean.getApprove_user();
            }
        });
        viewModel.observe(viewModel.shopdata, new Observer<StoreSettingsBean>() {
            @Override
            public void onChanged(@Nullable StoreSettingsBean bean) {

                if(!TextUtils.isEmpty(bean.getBackgroud())){
                }
                // Fills the dashboard head logo from the shop-data reply that setState requests
                // for an approved store.
                GlideUtil.showImg(BusinessActivity.this,bean.getLogo(),((ActivityBusinessBinding)mBinding).businessdata.imgHeadLogo);
            }
        });
        viewModel.observe(viewModel.shopmaininfo, new Observer<OperationReportBean>() {
            @Override
            public void onChanged(@Nullable OperationReportBean bean) {
                // The report is only requested after ruzhudata has been set, by setState or by
                // onResume, so data here is the stored entry info.
                setUI(ruzhudata,bean);
            }
        });
        // Offline info is sent through the same setState path and overwrites ruzhudata, so
        // whichever reply arrives last decides the page.
        viewModel.observe(viewModel.getOfflineShopInfo, new Observer<EnterInfoBean>() {
            @Override
            public void onChanged(EnterInfoBean enterInfoBean) {
                ruzhudata = enterInfoBean;
                setState(ruzhudata);
            }
        });
        // Both requests run on every start; their replies arrive through the observers above.
        getShopInfo();
        getUserInfo();
    }

    /**
     * 快速买单
     */
    private void KuaiSuMaiDan(){
        // Creates the entry-fee order using the sorted parameters from getCanshuPaixu; tag 3 comes
        // back as what in OnMessageResponse.
        httpclient.httppost(Common.HTTPURL+"user/register/CreateEnterOrder", httpclient.getCanshuPaixu(),true,3);
    }

    /**
     * Null bodies and tags other than 3 are ignored. For tag 3 the reply is parsed into the order
     * id and table name, which together with the fee open the payment screen.
     */
    @Override
    public void  OnMessageResponse(int what, String json) {
        if(json==null){
            return;
        }
        if(what==3){
            if(json==null){
                return;
            }
            QuickOrderEntity quickOrderEntity = httpclient.getGson().fromJson(json, new TypeToken<QuickOrderEntity>() {
            }.getType());
            intent=ActivityRouter.getIntent(BusinessActivity.this,"common.app.mall.PaymentOptions");
            intent.putExtra("id",quickOrderEntity.getOrder_id());
            intent.putExtra("orderType",quickOrderEntity.getTable_name());
            intent.putExtra("fromPage","ordersPage");
            intent.putExtra("money",enter_pay_number);
            // Request code 1 means a successful payment reloads the shop info, so the page can
            // move on from the pay button.
            startActivityForResult(intent,1);
            return;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Nothing loads before the first shop-info reply; after that, an approved store reloads
        // its report on every return so today's figures stay current.
        if(ruzhudata==null){
            return;
        }
        if ("1".equals(ruzhudata.getApprove_supply().trim())) {
            getShopMainInfo();
        }
    }
    /**
     * Fills the name from the entry info and today's orders, visitors and income from the report.
     * String concatenation turns the numbers into text. The column list and the adapter are
     * rebuilt on every report reply.
     */
    private void setUI(EnterInfoBean data, OperationReportBean reportBean) {
        ((ActivityBusinessBinding)mBinding).businessdata.nameTextView.setText(data.getNickname());
        ((ActivityBusinessBinding)mBinding).businessdata.dingdanTextView.setText("" + reportBean.getOrder_today());
        ((ActivityBusinessBinding)mBinding).businessdata.fangkeTextView.setText("" + reportBean.getBrowse_supply_today());
        ((ActivityBusinessBinding)mBinding).businessdata.chengjiaoeTextView.setText("" + reportBean.getIncome_today());
        getColumn();
        adapter = new BusinessAdapter(this, column);
        ((ActivityBusinessBinding)mBinding).businessdata.contentView.setAdapter(adapter);
        ((ActivityBusinessBinding)mBinding).businessdata.contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are matched by the column id strings set in getColumn; an id with no case
                // does nothing.
                switch (column.get(position).getId()) {
                    case "shangpinguanli"://商品管理

                        intent = new Intent(BusinessActivity.this, CommodityManagementActivity.class);
                        startActivity(intent);
                        break;
                    case "dingdanguanli"://订单管理
                        intent = new Intent(BusinessActivity.this, MerchantOrder.class);
                        startActivity(intent);
                        break;
                    case "wuliufei"://物流费用
                        intent = new Intent(BusinessActivity.this, LogisticsCost.class);
                        startActivity(intent);
                        break;
                    case "shangjiashezhi"://商家设置
                        intent = new Intent(BusinessActivity.this, StoreSettings.class);
                        startActivity(intent);
                        break;
                    case "yunyingbaobiao"://运营报表
                        intent = new Intent(BusinessActivity.this, OperationReport.class);
                        intent.putExtra("img", data.getLogo());
                        intent.putExtra("name", data.getNickname());
                        startActivity(intent);
                        break;
                    case "shangpinguige"://商品规格
                        intent = new Intent(BusinessActivity.this, CommoditySpecification.class);
                        startActivity(intent);
                        break;
                    case "huokuanqianbao"://货款钱包
                        intent = new Intent(BusinessActivity.this, LoanWallet.class);
                        startActivity(intent);
                        break;
                    case "huokuantixian"://货款提现
                        // Withdrawal needs a verified user (approve_user 1); any other state shows
                        // a dialog chosen by showAuthenDialog.
                        if (approveState == APPROVE_STATE_OVER) {
                            intent = ActivityRouter.getIntent(BusinessActivity.this, "com.app.my.Withdrawals");
                            intent.putExtra("wallet_type", "s_money");
                            startActivity(intent);
                        } else {
                            showAuthenDialog(approveState);
                        }

                        break;
                    case "tuikuantuihuo"://退款退货
                        intent = new Intent(BusinessActivity.this, Retreat.class);
                        startActivity(intent);
                        break;
                    case "dianpuzhuye"://店铺主页
                        intent = ActivityRouter.getIntent(BusinessActivity.this, "com.shop.app.mall.StoreDetails");
                        // The store id is the current account's inner account, the same value
                        // getShopData sends as uid.
                        intent.putExtra("shopId", AppApplication.getInstance().getAccount().getInnerAccount());
                        startActivity(intent);
                        break;
                    case "zhiboguanli": //直播间管理
                        intent = ActivityRouter.getIntent(BusinessActivity.this,"com.live.app.ui.activity.LiveRoomManagerActivity");
                        startActivity(intent);
                        break;
                    case "kaiqizhibo": //开启直播
                        // The camera pusher opens only after every permission is granted; a denial
                        // leaves the user on this screen.
                        requestRuntimePermisssions(VIDEO_PERMISSION, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                intent = ActivityRouter.getIntent(BusinessActivity.this,"com.live.app.ui.activity.txlive.camerapush.CameraPusherActivity");
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> deniedList) {

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 获取商铺审核信息
     */
    private void getShopInfo() {
        // Online shop info is always requested; offline info is added only when offline stores are
        // enabled.
        viewModel.getShopInfo();
        if (showOfflineShop) {
            viewModel.getOfflineShopInfo();
        }
    }

    /**
     * 获取用户信息 ,这里要过来判断状态
     */
    private void getUserInfo() {
        viewModel.getUserInfo();
    }

    /**
     * 获取店铺数据
     */
    private void getShopData() {
        // TreeMap keeps the parameters sorted by key; the reply arrives in the shopdata observer.
        Map map = new TreeMap<>();
        map.put("uid", AppApplication.getInstance().getAccount().getInnerAccount());
        viewModel.getShopData(map);
    }

    /**
     * 运营报表
     */
    private void getShopMainInfo() {
        viewModel.getShopMainInfo();
    }

    /**
     * Starts at -2 so a first reply with no status still falls into the no-store case.
     */
    private int type = -2;//-2、-1未入驻，0是审核中，1审核成功，2审核失败

    /**
     * 根据入驻审核状态切换页面
     */
    private void setState(EnterInfoBean data) {
        // Refreshed on every reply so the approve button and the payment amount use the latest
        // fee.
        is_enter_pay=data.getIs_enter_pay();
        enter_pay_number=data.getEnter_pay_number();

        // Integer.parseInt throws NumberFormatException if the trimmed approve_supply is not a
        // whole number.
        int disType = Integer.parseInt(data.getApprove_supply().trim());
        // type takes every server value except -2, so refreshes move the page on to the new state
        // while a reply with no status does not replace a state that is already known.
        if (disType != -2) {
            // Example: a page showing review (0) that gets a reply of 2 switches to the failure
            // view, while a reply of -2 keeps it on review.
            type = disType;
        }
        // Values outside -2 to 2 reach default and leave the views as they were.
        switch (type) {
            case -2://-2为没有状态
            // -2 and -1 both show the "not opened" page with the apply button; the choice view
            // replaces the status view when offline stores are enabled.
            case APPROVE_STATE_NO:
                ((ActivityBusinessBinding)mBinding).no.setVisibility(View.VISIBLE);
                if (showOfflineShop) {
                    ((ActivityBusinessBinding)mBinding).chooseOnline.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityBusinessBinding)mBinding).noView.setVisibility(View.VISIBLE);
                }
                ((ActivityBusinessBinding)mBinding).yes.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).tips.setText(getString(R.string.noopenbuss));
                ((ActivityBusinessBinding)mBinding).state.setText(getString(R.string.shenbiandezhushou));
                ((ActivityBusinessBinding)mBinding).approveAgain.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).approve.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).imgTips.setImageResource(R.mipmap.icon_dianpu_nodata);
                break;
            case APPROVE_STATE_ING:
                ((ActivityBusinessBinding)mBinding).no.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).noView.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).chooseOnline.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).yes.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).tips.setText(getString(R.string.shenqingshenhe));
                ((ActivityBusinessBinding)mBinding).state.setText(getString(R.string.shenhe_hint));
                ((ActivityBusinessBinding)mBinding).imgTips.setImageResource(R.mipmap.img_shenhezhong);
                ((ActivityBusinessBinding)mBinding).approveAgain.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).approve.setVisibility(View.GONE);
                // When a fee is due the apply button reappears as a pay button; because type is 0,
                // its click handler then starts quick pay.
                if("true".equals(is_enter_pay)){
                    ((ActivityBusinessBinding)mBinding).approve.setVisibility(View.VISIBLE);
                    ((ActivityBusinessBinding)mBinding).approve.setText("去缴费");
                }
                break;
            case APPROVE_STATE_OVER://成功
                // An approved store shows its home: the shop's data and the operation report.
                ((ActivityBusinessBinding)mBinding).no.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).yes.setVisibility(View.VISIBLE);
                // These replies arrive in the shopdata and shopmaininfo observers, which fill the
                // logo and build the dashboard.
                getShopData();
                getShopMainInfo();
                break;
            // The server's comment is shown after the reason label, and approveAgain replaces
            // approve so the merchant can apply again.
            case APPROVE_STATE_FAIL://失败
                ((ActivityBusinessBinding)mBinding).no.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).yes.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).tips.setText(getString(R.string.shenhe_shibai));
                ((ActivityBusinessBinding)mBinding).state.setText(getString(R.string.reason) + "：" + data.getComment());
                ((ActivityBusinessBinding)mBinding).chooseOnline.setVisibility(View.GONE);
                ((ActivityBusinessBinding)mBinding).noView.setVisibility(View.VISIBLE);

                ((ActivityBusinessBinding)mBinding).imgTips.setImageResource(R.mipmap.img_shenheshibai);
                ((ActivityBusinessBinding)mBinding).approveAgain.setVisibility(View.VISIBLE);
                ((ActivityBusinessBinding)mBinding).approve.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Every launch here uses request code 1, so any of them that returns RESULT_OK reloads the
     * shop info and re-runs setState.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if ((requestCode == 1)) {
                getShopInfo();
            }
        }
    }

    /**
     * Ten shortcuts in display order; each first argument must match a case in setUI's click
     * switch.
     */
    private void getColumn() {
        column = new ArrayList<>();
        column.add(new BusinessColumnBeans("shangpinguanli", getString(R.string.app_string_291), R.mipmap.shangpinguanli, "0"));
        column.add(new BusinessColumnBeans("dingdanguanli", getString(R.string.app_string_292), R.mipmap.dingdanguanli, "0"));
        column.add(new BusinessColumnBeans("wuliufei", getString(R.string.app_string_293), R.mipmap.wuliufei, "0"));
        column.add(new BusinessColumnBeans("shangjiashezhi", getString(R.string.app_string_294), R.mipmap.shangjiashezhi, "0"));
        column.add(new BusinessColumnBeans("yunyingbaobiao", getString(R.string.app_string_295), R.mipmap.yunyingbaobiao, "0"));
        column.add(new BusinessColumnBeans("shangpinguige", getString(R.string.app_string_296), R.mipmap.quhuopingzheng, "0"));
        column.add(new BusinessColumnBeans("huokuanqianbao", getString(R.string.app_string_297), R.mipmap.daiquanqianbao, "0"));
        column.add(new BusinessColumnBeans("huokuantixian", getString(R.string.app_string_298), R.mipmap.daikuantixian, "0"));
        column.add(new BusinessColumnBeans("tuikuantuihuo", getString(R.string.app_string_299), R.mipmap.tuikuan, "0"));
        column.add(new BusinessColumnBeans("dianpuzhuye",getString(R.string.app_string_storehome),R.mipmap.dianpu1,""));
    }

    /**
     * 去发布
     */
    private void FaBu() {
        intent = new Intent(BusinessActivity.this, Releases.class);
        startActivity(intent);
    }

    /**
     * Chooses the dialog text from the user's approval state. Under review (0) has no custom yes
     * label and only closes. For -1 and 2, Yes opens the authentication screen.
     */
    private void showAuthenDialog(int authType) {
        String message = null, yes = null;
        switch (authType) {
            case APPROVE_STATE_NO:
                message = getString(R.string.user_approve_suggest_no_all);
                yes = getString(R.string.user_approve_suggest_yes);
                break;
            case APPROVE_STATE_ING:
                message = getString(R.string.user_approve_suggest_ing_all);
                break;
            case APPROVE_STATE_FAIL:
                message = getString(R.string.user_approve_suggest_obj_all);
                yes = getString(R.string.user_approve_suggest_yes);
                break;
        }
        MyAlertDialog dialog = new MyAlertDialog(BusinessActivity.this, message);
        // An empty yes label keeps the dialog's default button text, which happens for the
        // under-review state.
        if (!TextUtils.isEmpty(yes)) {
            dialog.setYesText(yes);
        }
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                if (authType == APPROVE_STATE_NO || authType == APPROVE_STATE_FAIL) {
                    intent = ActivityRouter.getIntent(BusinessActivity.this, "com.app.my.authentication.AuthenticationMVVM");
                    startActivity(intent);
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
}
