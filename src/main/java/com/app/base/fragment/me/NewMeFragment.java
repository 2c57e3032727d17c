/*
 * Drives the "me" screen. initView wires click listeners and builds two menu adapters over one
 * shared menuList, picks a list or grid layout from the saved "pattern" preference, and then fills
 * the default menu. On each resume with a logged-in account, it asks MeViewModel for user info,
 * wallet, order counts and logistics. The observer set up in initData routes each EventData by its
 * tag to a show method that fills the binding. User info can append extra menu entries, and taps
 * on menu items, fixed views and logistics cards mostly start another activity or web page. The
 * menu RecyclerView must hold an adapter before initMenu or addMenu notify it, so setPatter runs
 * first.
 */
package com.app.base.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.base.fragment.me.api.MeViewModel;
import com.app.chat.ChatActivity;
import com.app.databinding.FragmentMeNewBinding;
import com.app.my.CustomerService;
import com.app.my.MyPattern;
import com.app.my.SpreadFragment;
import com.app.my.beans.MeLogisticsBean;
import com.app.my.beans.MeMenuBean;
import com.app.my.checkquanma.CheckQuanMaActivity;
import com.app.my.dynamic.MyDynamic;
import com.app.my.personal_info.PersonalInfoActivity;
import com.app.my.quickpayrecord.QuikPayRecordActivity;
import com.app.my.setting.MySettingActivity;
import com.app.my.skill.MySkillActivity;
import com.app.my.skill.SkillCenterActivity;
import com.app.my.wallet.NewWalletActivity;
import com.app.pojo.WalletInfo;
import com.app.utils.MySharedPreferences;
import com.shop.app.my.Logistics;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.them.Eyes;
import common.app.base.view.RoundImageView;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.my.RxNotice;
import common.app.my.Web;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is the click listener for the views registered in initView; ids that onClick does
 * not match, such as marqueeView, fall to the default case and do nothing. viewModel and mBinding
 * come from BaseFragment.
 */
public class NewMeFragment extends BaseFragment<MeViewModel, FragmentMeNewBinding>
        implements LazyFragmentPagerAdapter.Laziable, View.OnClickListener {
    private static final String TAG = "NewMeFragment";
    /**
     * Shared holder for the Intent built by menuClick and onClick; each branch overwrites it
     * before use, so no state carries from one tap to the next.
     */
    private Intent intent;
    /**
     * Static, so the value set by setLiveSwitch is seen by every instance of this fragment; it is
     * sent as the canLive extra when the merchant page opens.
     */
    private static int livevideo;
    /**
     * openSign gates the sign button: while it is 0, initData and showUserInfo keep signbtn
     * hidden. openOffline is forwarded as an extra to the Collection screen.
     */
    private int openSign = 0, openOffline;          //是否开启线下订单

    /**
     * Order statuses sent with the order-count request; showOrderNum reads the reply by position,
     * not by status value.
     */
    private final String ORDER_STATUS = "0,1,2,3,4,5,6,7,8,9,10";

    private boolean mRefreshSign = true;
    private MeMenuListAdapter meMenuListAdapter;
    private MeMenuGridAdapter meMenuGridAdapter;
    /**
     * Single list shared by both adapters, so switching layout in setPatter keeps the same
     * entries; initMenu, addMenu and removeMenu edit it in place.
     */
    private List<MeMenuBean> menuList = new ArrayList<>();
    /**
     * Set to true once user info reports an offline shop, and never reset in this class; the
     * merchants menu case checks it before anything else.
     */
    private boolean isOffLineShop = false;
    /**
     * Read at construction and refreshed at each onResume; showUserInfo writes profile fields back
     * into this object.
     */
    private Account mLoginAccount = AppApplication.getInstance().getAccount();

    @Override
    public void initView(View root) {
        // The status-bar padding is skipped only on API 22; on every other level the top view is
        // pushed down by the bar's height.
        if (android.os.Build.VERSION.SDK_INT != 22) {
            mBinding.topView.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        }

        mBinding.userSetting.setOnClickListener(this);
        mBinding.userinfoLin.setOnClickListener(this);
        mBinding.shoucangLinearLayout.setOnClickListener(this);
        mBinding.shoucangLinearLayout1.setOnClickListener(this);
        mBinding.zujiLinearLayout.setOnClickListener(this);
        mBinding.daifukuan.setOnClickListener(this);
        mBinding.daifahuo.setOnClickListener(this);
        mBinding.daishouhuo.setOnClickListener(this);
        mBinding.daipingjia.setOnClickListener(this);
        mBinding.shouhou.setOnClickListener(this);
        mBinding.marqueeView.setOnClickListener(this);
        mBinding.wallet.setOnClickListener(this);
        mBinding.gouwuche.setOnClickListener(this);
        mBinding.kuaisumaidan.setOnClickListener(this);
        mBinding.xianxiadingdan.setOnClickListener(this);
        mBinding.signbtn.setOnClickListener(this);
        mBinding.allOrder.setOnClickListener(this);
        mBinding.meWallet.setOnClickListener(this);

        /** 菜单 **/
        mBinding.meMenu.setNestedScrollingEnabled(false);
        // Both adapters are built up front and bound to the same menuList; clicks from either one
        // go through menuClick.
        meMenuGridAdapter = new MeMenuGridAdapter(mContext);
        meMenuGridAdapter.bind(menuList);
        meMenuGridAdapter.setOnItemClickListener(new MeMenuGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeMenuBean item) {
                menuClick(item);
            }
        });
        meMenuListAdapter = new MeMenuListAdapter(mContext);
        meMenuListAdapter.bind(menuList);
        meMenuListAdapter.setOnItemClickListener(new MeMenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeMenuBean item) {
                menuClick(item);
            }
        });
        // setPatter must run before initMenu, because it installs the adapter that initMenu
        // notifies through meMenu.getAdapter().
        setPatter(MySharedPreferences.getInstance(getActivity()).getBoolean("pattern"));
        initMenu();
    }

    /**
     * Resets the menu to the twelve default entries in a fixed order, then notifies whichever
     * adapter is installed. Entries added later by showUserInfo are dropped here, since the list
     * is cleared first.
     */
    public void initMenu() {
        menuList.clear();
        menuList.add(new MeMenuBean(R.mipmap.me_menu_touzi, R.string.me_touzi, "touzi"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_businessjoin, R.string.me_business_join, "merchants"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_baobiao, R.string.app_string_21, "baobiao"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_share, R.string.share, "share"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_fast, R.string.app_3_7_string_67, "rapid_pay"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_userpay, R.string.mall_178, "user_pay"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_chat, R.string.me_chat, "tochat"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_share, R.string.app_string_406, "friendCircles"));
        menuList.add(new MeMenuBean(R.mipmap.skill_has_bg, R.string.comapp_me_my_skill, "mySkill"));
        menuList.add(new MeMenuBean(R.mipmap.skill_img_add, R.string.comapp_me_skill_center, "exchangeSkill"));
        menuList.add(new MeMenuBean(R.mipmap.me_menu_code, R.string.comapp_me_service, "service"));
        menuList.add(new MeMenuBean(R.mipmap.pattern_grid, R.string.comapp_me_pattern, "pattern"));
        mBinding.meMenu.getAdapter().notifyDataSetChanged();
    }

    //判断是否存在该对象
    private boolean menuExiste(String code) {
        // An empty or null code is never treated as present; otherwise a linear scan compares each
        // entry's code with equals.
        if (TextUtils.isEmpty(code)) return false;
        for (int i = 0; i < menuList.size(); i++) {
            String str = menuList.get(i).getCode();
            if (code.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds an entry only when no entry has the same code, so repeated user-info loads do not
     * duplicate agent, checkquanma or shoukuanma. The adapter is notified only when something was
     * actually added.
     */
    private synchronized void addMenu(int icon, int title, String code) {
        if (!menuExiste(code)) {
            menuList.add(new MeMenuBean(icon, title, code));
            mBinding.meMenu.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first entry whose code matches; an empty code or a code not in the list
     * leaves the list unchanged. This method does not notify the adapter, so the removal shows on
     * screen once the adapter is next notified, for example by addMenu or initMenu.
     */
    private synchronized void removeMenu(String code) {
        if (TextUtils.isEmpty(code)) return;
        int index = -1;
        for (int i = 0; i < menuList.size(); i++) {
            String str = menuList.get(i).getCode();
            if (code.equals(str)) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            menuList.remove(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mLoginAccount is reassigned before the check, so a login made elsewhere is picked up.
        // With no account, none of the four requests is sent and the screen keeps its last values.
        if ((mLoginAccount = AppApplication.getInstance().getAccount()) != null) {
            /** 获取会员信息 */
            getUserInfo();
            /** 钱包 */
            getWalletInfo();
            /** 获取订单数量 */
            getOrderNum();
            /** 获取订单物流 */
            getLogistics();
        }

    }

    @Override
    public void initData() {
        // Sets the initial visibility of the sign button; showUserInfo recomputes it when user
        // info arrives.
        if (openSign == 0) {
            mBinding.signbtn.setVisibility(View.GONE);
        } else {
            mBinding.signbtn.setVisibility(View.VISIBLE);
        }

        // Each ViewModel request reports through this one LiveData: the tag picks the branch, and
        // the cast matches what that request stores in data. Any status other than 1 shows the
        // info text as a toast instead. Observing with the fragment as owner ties delivery to its
        // lifecycle.
        viewModel.getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData baseResultData) {
                if (baseResultData.status == 1) {
                    if (baseResultData.tag.equals("userinfo")) {
                        UserInfo baseBean = (UserInfo) baseResultData.data;
                        if (baseBean != null) {
                            showUserInfo(baseBean);
                        }
                    } else if (baseResultData.tag.equals("orderinfo")) {
                        List<Number> baseBean = (List<Number>) baseResultData.data;
                        if (baseBean != null) {
                            showOrderNum(baseBean);
                        }
                    } else if (baseResultData.tag.equals("logistics")) {
                        List<MeLogisticsBean> baseBean = (List<MeLogisticsBean>) baseResultData.data;
                        showLogistics(baseBean);
                    } else if (baseResultData.tag.equals("walletinfo")) {
                        WalletInfo wallet = (WalletInfo) baseResultData.data;
                        // Only the wallet list is passed on, and showWalletInfo reads just its
                        // first element.
                        showWalletInfo(wallet.getWallets());
                    }
                } else {
                    ToastUtil.showToast(baseResultData.info);
                }
            }
        });
    }

    /**
     * Sets openSign to 0 and hides signbtn when the binding exists, so later showUserInfo calls
     * also keep the button hidden.
     */
    public void closeSign() {
        openSign = 0;
        if (0 == 0) {
            if (mBinding != null) {
                mBinding.signbtn.setVisibility(View.GONE);
            }
        } else {
            if (mBinding.signbtn != null) {
                mBinding.signbtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the flag; it takes effect the next time a Collection screen is opened from
     * onClick.
     */
    public void closeOffline() {
        openOffline = 0;
    }

    /**
     * Written to a static field, so the value outlives this instance and applies to every
     * instance.
     */
    public void setLiveSwitch(int canLive) {
        livevideo = canLive;
    }

    /**
     * Dispatches on the item's code string. Codes without a case fall to default and do nothing.
     * Some cases serve entries that only addMenu inserts, such as agent, checkquanma and
     * shoukuanma. Web pages are built from HttpMethods.BASE_SITE plus a fixed path and titled with
     * a string resource.
     */
    private void menuClick(MeMenuBean item) {
        switch (item.getCode()) {
            case "agent":// 代理商
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/user/agent", getString(item.getTitle()), null);
                break;
            case "wallet":// 我的钱包
                intent = new Intent(mContext, NewWalletActivity.class);
                getActivity().startActivity(intent);
                break;
            case "shoppingCar":// 购物车
                ActivityRouter.startEmptyContentActivity(mContext, "com.shop.app.mall.shoppingcart.ShoppingCartFragment");
                break;
            case "friendCircles":// 朋友圈动态
                intent = new Intent(mContext, MyDynamic.class);
                getActivity().startActivity(intent);
                break;
            // Merchant sign-up is refused for offline shops, and for accounts whose is_shop is
            // already "offline"; an "online" shop's owner gets its back office. Comparison ignores case.
            case "merchants":
                if (isOffLineShop) {
                    ToastUtil.showToast(getString(R.string.notsupport));
                    return;
                }
                if (mLoginAccount.getIs_shop().equalsIgnoreCase("offline")) {
                    ToastUtil.showToast(getString(R.string.yesopenbuss));
                    return;
                }
                // The merchant activity is resolved by class name through ActivityRouter and
                // receives livevideo as its canLive extra.
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.merchants.merchants.ui.home.BusinessActivity");
                intent.putExtra("canLive", livevideo);
                startActivity(intent);
                break;
            case "baobiao":
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/forms", getString(item.getTitle()), null);
                break;
            case "offlineorder":// 线下订单
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);
                break;
            case "mySkill":// 我的技能
                intent = new Intent(mContext, MySkillActivity.class);
                getActivity().startActivity(intent);
                break;
            case "exchangeSkill":// 技能商城
                intent = new Intent(mContext, SkillCenterActivity.class);
                getActivity().startActivity(intent);
                break;
            case "tuiguang":// 推广
                startActivity(SpreadFragment.getIntent(mContext));
                break;
            case "share":
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/download/share", getString(item.getTitle()), null);
                break;
            case "touzi":
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/sharepool", getString(item.getTitle()), null);
                break;
            case "ruanwen":
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/promotion", getString(item.getTitle()), null);
                break;
            case "setting":// 设置
                intent = new Intent(mContext, MySettingActivity.class);
                getActivity().startActivity(intent);
                break;
            case "pattern":// 切换样式
                // Started for a result with request code PATTER, so onActivityResult can re-read
                // the pattern preference when the screen returns.
                intent = new Intent(mContext, MyPattern.class);
                startActivityForResult(intent, PATTER);
                break;
            case "rapid_pay":// 快速买单
                intent = new Intent(mContext, QuikPayRecordActivity.class);
                startActivity(intent);
                break;
            case "tochat":// 联系我们
                intent = new Intent(mContext, ChatActivity.class);
                startActivity(intent);
                break;
            case "zhongchou_order":// 众筹订单
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/crowdfund/order/list", getString(item.getTitle()), null);
                break;
            case "coupon":
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/offline/coupons/", getString(item.getTitle()), null);
                break;
            case "service":
                intent = new Intent(mContext, CustomerService.class);
                startActivity(intent);
                break;
            case "helps":// 帮助
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/help", getString(item.getTitle()), null);
                break;
            case "live":// 我的直播
                ActivityRouter.startActivity(mContext, "com.live.app.newlivevideo.main.LiveVideoMainActivity");
                break;
            case "pingtuanorder":// 拼团订单
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/groupbuy/order", getString(item.getTitle()), null);
                break;
            case "checkquanma":// 核销券码
                startActivity(new Intent(mContext, CheckQuanMaActivity.class));
                break;
            case "shoukuanma":// 商家收款
                // shoukuanma and user_pay open the same ReceiptCodeActivity and differ only in the
                // type extra: 1 here, 0 for user_pay.
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.ReceiptCodeActivity");
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case "user_pay":// 会员付款
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.mall.ReceiptCodeActivity");
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case "edu_small_video_manager":// 视频管理
                intent = ActivityRouter.getIntent(mContext, "com.live.app.newlivevideo.main.LiveVideoMainActivity");
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // me_wallet has no statements of its own and falls through to the wallet case, so both
            // views open NewWalletActivity.
            case R.id.me_wallet: // me_wallet
                // 更多钱包
            case R.id.wallet:
                intent = new Intent(mContext, NewWalletActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.user_setting: // 设置
                intent = new Intent(getActivity(), MySettingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.userinfo_lin:// 修改个人信息
                intent = new Intent(mContext, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.daifukuan:// 待付款
                // The four order-state views and all_order open the same Orders screen and differ
                // only in the pd extra: 0 for all_order, then 1 to 4 for daifukuan, daifahuo,
                // daishouhuo and daipingjia.
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Orders");
                intent.putExtra("pd", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.daifahuo:// 待发货
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Orders");
                intent.putExtra("pd", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.daishouhuo:// 待收货
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Orders");
                intent.putExtra("pd", 3);
                getActivity().startActivity(intent);
                break;
            case R.id.daipingjia:// 待评价
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Orders");
                intent.putExtra("pd", 4);
                getActivity().startActivity(intent);
                break;
            case R.id.xianxiadingdan:// 线下订单
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);
                break;
            case R.id.shouhou:// 售后
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/order/refund/list", getString(R.string.order_refund_shouhoutuikuan), null);
                break;
            case R.id.zujiLinearLayout:// 足迹
                ActivityRouter.startActivity(mContext, "com.shop.app.my.history.History");
                break;
            case R.id.shoucangLinearLayout:// 收藏
                // Both collection entries pass openOffline; shoucangLinearLayout1 also adds type
                // 1, while this one sends no type extra.
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Collection");
                intent.putExtra("openOffline", openOffline);
                getActivity().startActivity(intent);
                break;
            case R.id.shoucangLinearLayout1:// 关注
                mRefreshSign = true;
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Collection");
                intent.putExtra("type", 1);
                intent.putExtra("openOffline", openOffline);
                getActivity().startActivity(intent);
                break;
            case R.id.signbtn:
                mRefreshSign = true;
                // The sign page is a web view; signbtn visibility is recomputed on the next
                // user-info load.
                Web.startWebActivity(mContext, HttpMethods.BASE_SITE + "/wap/#/user/sign", getString(R.string.sign_title), null);
                break;
            case R.id.gouwuche:// 购物车
                ActivityRouter.startEmptyContentActivity(mContext, "com.shop.app.mall.shoppingcart.ShoppingCartFragment");
                break;
            case R.id.kuaisumaidan:// 快速买单
                intent = new Intent(mContext, QuikPayRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.all_order:// 我的全部订单
                intent = ActivityRouter.getIntent(mContext, "com.shop.app.my.Orders");
                intent.putExtra("pd", 0);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void succeed(Object object) {
        // Only RxNotice events of type 9 act here, by refetching order counts; other types and
        // other objects are ignored.
        if (object instanceof RxNotice) {
            RxNotice rxNotice = (RxNotice) object;
            switch (rxNotice.mType) {
                case 9:
                    getOrderNum();
                    break;
            }
        }
    }

    /********************************
     * 网络访问
     */

    /**
     * 获取用户基本信息
     */
    private void getUserInfo() {
        // Asynchronous: the result comes back through the observer in initData, tagged userinfo.
        viewModel.getUserinfo();
    }

    /**
     * Fills the profile header, star row, dongshi view and sign button, and copies account fields
     * into mLoginAccount. It may also append agent, checkquanma or shoukuanma menu entries.
     */
    private void showUserInfo(UserInfo baseBean) {
        mRefreshSign = false;
        mBinding.soucangnumTextView.setText(baseBean.getFav_product_num());
        mBinding.guanzhunumTextView.setText(baseBean.getFav_supply_num());
        mBinding.zujinumTextView.setText(baseBean.getHistory_num());
        // A vip value of 1 shows the default label without drawables. Other values display vip
        // divided by 10 using integer division, so both 30 and 35 show "3".
        if (baseBean.getVip() == 1) {
            mBinding.rankTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBinding.rankTextView.setCompoundDrawablePadding(0);
            mBinding.rankTextView.setText(getString(R.string.def_vip));
        } else {
            mBinding.rankTextView.setText("" + (baseBean.getVip() / 10));
        }
        // The star row is cleared first so a repeated load does not stack stars on top of the
        // previous ones.
        mBinding.starLin.removeAllViews();
        // A star value of 1 hides the row and 80 shows a text label. Any other value shows star /
        // 10 images: 50 gives five stars, while 5 gives none but leaves the row visible.
        if (baseBean.getStar() == 1) {
            mBinding.starLin.setVisibility(View.GONE);
        } else if (baseBean.getStar() == 80) {
            mBinding.starLin.setVisibility(View.VISIBLE);
            TextView tt = new TextView(mContext);
            tt.setText(getString(R.string.dongshi));
            mBinding.starLin.addView(tt);
        } else {
            mBinding.starLin.setVisibility(View.VISIBLE);
            for (int i = 0; i < baseBean.getStar() / 10; i++) {
                ImageView image = new ImageView(mContext);
                image.setImageResource(R.mipmap.store_star);
                image.setPadding(4, 0, 0, 0);
                mBinding.starLin.addView(image);
            }
        }
        // A director value of 1 hides the dongshi view; every other value shows it.
        int director = baseBean.getDirector();
        if (director == 1) {
            mBinding.dongshi.setVisibility(View.GONE);
        } else {
            mBinding.dongshi.setVisibility(View.VISIBLE);
        }
        // 用户名、账号
        mBinding.name.setText(baseBean.getNickname());//用户昵称
        mBinding.bianhao.setText("ID:" + baseBean.getUsername());//ID账号
        // 头像
        String logo = baseBean.getLogo();
        GlideUtil.showImg(mContext, logo, mBinding.imgHeadLogo);
        // These writes change the shared Account object in place; the merchants case in menuClick
        // later reads is_shop from it.
        mLoginAccount.setIs_set_question(baseBean.getIs_set_question());
        mLoginAccount.setIs_shop(baseBean.getIs_shop());
        mLoginAccount.setQrcode(baseBean.getQrcode());
        mLoginAccount.setQrcode_user(baseBean.getQrcode_user());
        mLoginAccount.setQuick_pay(baseBean.getQuick_pay());
        mLoginAccount.setEmail(baseBean.getEmail());
        mLoginAccount.approve_user = baseBean.getApprove_user();
        mLoginAccount.name = baseBean.getName();
        //是否已领取签到积分
        if ("0".equals(baseBean.getIsSign()) && openSign != 0) {
            mBinding.signbtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.signbtn.setVisibility(View.GONE);
        }
        // isOffLineShop only ever goes from false to true here.
        if (baseBean.isOfflineShop()) {
            isOffLineShop = true;
        }

        // The last-entry check is an extra guard; addMenu already skips a code that is present
        // anywhere in the list.
        if (baseBean.agent_type > 0) {
            if (!"agent".equals(menuList.get(menuList.size() - 1).getCode())) {
                addMenu(R.mipmap.me_menu_dailishang, R.string.app_me_item_agent, "agent");
            }
        }
        if(baseBean.isOfflineShop()){//核销券码
            addMenu(R.mipmap.me_menu_checkquanma, R.string.me_checkquanma, "checkquanma");
        }
        // is_shop is compared ignoring case, so "Online" and "OFFLINE" both add the shoukuanma
        // entry; any other value adds nothing.
        if (baseBean.getIs_shop().equalsIgnoreCase("offline") || baseBean.getIs_shop().equalsIgnoreCase("online")) {
            addMenu(R.mipmap.me_menu_code, R.string.me_menu_shoukuanma, "shoukuanma");
        }
    }

    //钱包
    private void getWalletInfo() {
        viewModel.getWalletInfo();
    }
    
    private void showWalletInfo(ArrayList<WalletInfo.Wallet> wallets) {
        // Shows the balance of the first wallet only; further wallets in the list are not
        // displayed.
        String balance = wallets.get(0).getBalance();
        mBinding.walletYue.setText(balance);
    }

    /**
     * 获取订单数量
     */
    private void getOrderNum() {
        // The result arrives tagged orderinfo. This method is also called from succeed when an
        // RxNotice of type 9 arrives.
        viewModel.getOrderNum(ORDER_STATUS);
    }

    private void showOrderNum(List<Number> baseBean) {
        // An empty reply leaves the badges as they were. Shorter replies are padded with zeros to
        // five entries, which changes the caller's list in place, and only indexes 0 to 3 are
        // shown. Example: [2, 0] becomes [2, 0, 0, 0, 0], so waitPayCount shows "2" and the other
        // three badges are hidden.
        if (baseBean.size() < 1) return;
        for (int i = baseBean.size(); i < 5; i++) {
            baseBean.add(0);
        }
        //order_status字段，1待付款，2待发货，3待收货
        Number unpay = baseBean.get(0);
        // Each badge shows its count only when it is above zero and is hidden otherwise, including
        // for negative values.
        if (unpay.intValue() > 0) {
            mBinding.waitPayCount.setVisibility(View.VISIBLE);
            mBinding.waitPayCount.setText("" + unpay.intValue());
        } else {
            mBinding.waitPayCount.setVisibility(View.GONE);
        }
        Number unship = baseBean.get(1);
        if (unship.intValue() > 0) {
            mBinding.waitSendCount.setVisibility(View.VISIBLE);
            mBinding.waitSendCount.setText("" + unship.intValue());
        } else {
            mBinding.waitSendCount.setVisibility(View.GONE);
        }
        Number shipped = baseBean.get(2);
        // Index 2 feeds waitGetCount, and index 3 below feeds waitRateCount.
        int refund = shipped.intValue();
        if (refund > 0) {
            mBinding.waitGetCount.setVisibility(View.VISIBLE);
            mBinding.waitGetCount.setText("" + refund);
        } else {
            mBinding.waitGetCount.setVisibility(View.GONE);
        }
        Number finshed = baseBean.get(3);
        if (finshed.intValue() > 0) {
            mBinding.waitRateCount.setVisibility(View.VISIBLE);
            mBinding.waitRateCount.setText("" + finshed.intValue());
        } else {
            mBinding.waitRateCount.setVisibility(View.GONE);
        }
    }

    /**
     * 订单物流信息
     */
    private void getLogistics() {
        // The result arrives tagged logistics.
        viewModel.getLogistics();
    }

    private void showLogistics(List<MeLogisticsBean> meLogisticsBeans) {
        // An empty list returns without touching the marquee, so cards from an earlier load stay
        // shown.
        if (meLogisticsBeans.size() > 0) {
            mBinding.marqueeView.setVisibility(View.VISIBLE);
            // drop the items of an earlier load before adding the new ones
            mBinding.marqueeView.removeAllViews();
            for (int i = 0; i < meLogisticsBeans.size(); i++) {
                // One item_dsh card is inflated per entry; its time text passes logistics_time, as
                // a string, through AllUtils.times.
                View view = View.inflate(getActivity(), R.layout.item_dsh, null);
                TextView ordernotext = (TextView) view.findViewById(R.id.ordernotext);
                RoundImageView img = (RoundImageView) view.findViewById(R.id.img);
                TextView info = (TextView) view.findViewById(R.id.info);
                TextView mTextView = (TextView) view.findViewById(R.id.time);
                ordernotext.setText(meLogisticsBeans.get(i).getOrder_no());
                info.setText(meLogisticsBeans.get(i).getLogistics_info());
                info.setSelected(true);
                mTextView.setText(AllUtils.times("" + meLogisticsBeans.get(i).getLogistics_time()));
                GlideUtil.showImg(mContext, meLogisticsBeans.get(i).getProduct_image(), img);
                // Copied into a local for the click lambda, because the loop index i is not
                // effectively final and cannot be captured.
                MeLogisticsBean mMeLogisticsBean = meLogisticsBeans.get(i);
                // Each card opens Logistics with its order id and an empty order number.
                view.setOnClickListener(v -> lookExpress("" + mMeLogisticsBean.getOrder_id(), "", mMeLogisticsBean.getProduct_image()));
                mBinding.marqueeView.addView(view);
            }
            // The marquee flips only when there is more than one card; a single card stays still.
            if (meLogisticsBeans.size() > 1) {
                mBinding.marqueeView.setAutoStart(true);
                mBinding.marqueeView.startFlipping();
            } else {
                mBinding.marqueeView.setAutoStart(false);
                mBinding.marqueeView.stopFlipping();
            }
        }
    }

    private void lookExpress(String orderId, String orderNo, String productImg) {
        Intent intent = new Intent(getContext(), Logistics.class);
        intent.putExtra(Logistics.KEY_ORDERID_PARAM, orderId);
        intent.putExtra(Logistics.KEY_PRODUCT_NUMBER, orderNo);
        // The product image is passed through GlideUtil.getHttpUrl before it is put into the
        // intent.
        intent.putExtra(Logistics.KEY_PRODUCT_IMG, GlideUtil.getHttpUrl(productImg));
        startActivity(intent);
    }


    /**
     * Request code used by the pattern menu item and matched in onActivityResult.
     */
    private final int PATTER = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return re-reads the preference; a cancelled return keeps the current
        // layout.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PATTER:
                    setPatter(MySharedPreferences.getInstance(getActivity()).getBoolean("pattern"));
                    break;
            }
        }
    }

    /**
     * 样式切换
     *
     * @param flag true 为列表，false 为网格
     */
    private void setPatter(boolean flag) {
        // Both branches swap the layout manager and adapter together. Each adapter is bound to
        // menuList, so the entries stay the same. Grid mode uses four columns.
        if (flag) {
            LinearLayoutManager layout = new LinearLayoutManager(mContext);
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.meMenu.setLayoutManager(layout);
            mBinding.meMenu.setAdapter(meMenuListAdapter);
        } else {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
            mBinding.meMenu.setLayoutManager(mGridLayoutManager);
            mBinding.meMenu.setAdapter(meMenuGridAdapter);
        }
    }
}
