/*
 * Hosts the app's bottom-tab shell: initData builds five tab entries (home, shop list, sign, cart,
 * me) that drive both the TabLayout's custom tab views and the lazy ViewPager adapter, and the tab
 * listener turns away login-only tabs by reselecting mNowPager. initView handles crash reporting,
 * deep-link QR parsing and rebuilding the local province/city/area table when the stored config's
 * area version is newer than the saved one. Account errors and RxNotice events arrive through
 * succeed and are kept in mError, then shown as blocking or dismissable dialogs; while paused they
 * wait until onResume posts them through mHandler. For logged-in users, onResume starts an
 * 11-second timer that polls IM connection state and keeps rescheduling itself. onDestroy releases
 * the receivers, timers, disposables and handler messages set up along the way.
 */
package com.app.base.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.ImManager;
import com.app.R;
import com.app.base.fragment.me.NewMeFragment;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.model.DataRepository;
import com.app.my.beans.ActiveBean;
import com.app.my.beans.SysNoticeBean;
import com.app.my.view.ActiveDialog;
import com.app.my.view.SysNoticeDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.MallHomeFragment;
import com.shop.app.mall.ShopListFragment;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.mall.sign.SignFragment;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.ErrorPush;
import common.app.RxBus;
import common.app.base.fragment.EmptyFragment;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.share.qr.QrCodeUtils;
import common.app.base.them.Eyes;
import common.app.crash.CrashManager;
import common.app.im.event.AccountError;
import common.app.im.event.Chat;
import common.app.im.event.ChatNunEvent;
import common.app.im.event.NetNotices;
import common.app.im.event.Notice;
import common.app.im.ui.dialog.error.ErrorDialog;
import common.app.im.ui.dialog.error.ErrorUrlDialog;
import common.app.im.ui.view.RoundNumber;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.mall.util.ToastUtil;
import common.app.my.RxNotice;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.abstracts.NoScrollLazyViewPager;
import common.app.pojo.MainTabBean;
import common.app.pojo.XsyConfigBean;
import common.app.utils.AllUtils;
import common.app.utils.AppVerUtil;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;
import common.app.utils.PinyinUtil;
import common.app.utils.SpUtil;
import common.app.utils.ThreadManager;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import messager.app.im.XsyImManager;

import org.tigase.messenger.ImConnectStateCallBack;
import org.tigase.messenger.XsyIMClient;

public class MainActivity extends BaseActivity {

    private DrawerLayout mDrawerLayout;
    public TabLayout mTlMain;
    public NoScrollLazyViewPager mVpMain;

    /**
     * Tab definitions in display order. Each index is at once the TabLayout position and the
     * ViewPager page, so the adapter and the tab strip must both be built from this one list.
     */
    private List<MainTabBean> mTabList;
    private CommonMallApi mApi = new CommonMallApi();
    private Gson gson = new Gson();
    /**
     * Index of the page actually on screen. Only onPageSelected changes it, and a refused or
     * redirected tab tap reselects it so the strip matches the pager again.
     */
    private int mNowPager = 0;
    /**
     * Handed to every BaseSubscriber in this class and cleared in onDestroy, together with
     * mCompositeDisposable.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private MallHomeFragment mallFragment;
    private NewMeFragment meFragment2;
    private BroadcastReceiver networkChangeReceiver;

    private static final String TAG = "MainActivity";
    private AccountError mError;

    private final int MSG_SHOW_ERROR_DIALOG = 1;
    /**
     * Built with the no-argument constructor, so it uses the looper of the constructing thread,
     * here the main thread. Its only message re-runs showDialg for an error that arrived while the
     * activity was paused.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SHOW_ERROR_DIALOG) {
                showDialg();
            }
        }
    };

    @Override
    public int setView() {
        return R.layout.activity_main;
    }

    /**
     * Tab index selected when an RxNotice of type 17 arrives.
     */
    private final int HOME_SHOPPOSITION = 0;

    @Override
    protected void initView() {
        super.initView();
        // The crash handler goes in before the rest of setup, so exceptions thrown by the steps
        // below are already reported through it.
        install();
        // The ping runs only while SpUtil.isDayFirst() is true. ping() calls SpUtil.setDayFirst()
        // on its worker thread, so later launches skip it until that flag resets.
        if(SpUtil.isDayFirst()){
            ping();
        }
        // Must exist before getActive and getSysNotice subscribe, because their onSubscribe
        // callbacks add to it.
        mCompositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // Deep-link launch: a VIEW intent whose data URI string begins with "yfshop" goes to the
        // QR parser. Any other scheme, or a missing URI, is ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String url = uri.toString();
                if (url != null && url.startsWith("yfshop")) {
                    QrCodeUtils.createInstance(this).parseQrCode(uri.toString());
                }
            }
        }
        // Translucent status styling applies on every API level except 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            Eyes.setTranslucent(this);
        }
        mDrawerLayout = findViewById(R.id.dl_main_tab);
        mTlMain = findViewById(R.id.tl_main);
        mVpMain = findViewById(R.id.vp_main);

        // configVer stays 0 when no config is stored or it parses to null. Any saved area version
        // of 0 or more then skips the city download.
        int configVer = 0;
        String config = SpUtil.getConfig();
        if (!TextUtils.isEmpty(config)) {
            XsyConfigBean bean = gson.fromJson(config, XsyConfigBean.class);
            if (bean != null) {
                configVer = bean.getArea_version();
            } else {
                Log.e("MainActivity", "xsy config is null");
            }
        }
        int areaVersion = SpUtil.getAreaVersion();
        // Example: config area_version 5 with a saved version of 3 calls loadCityList(5), which
        // saves 5 only after the table is rewritten. A saved version of 5 or more goes straight to
        // initNowAddress.
        if (areaVersion < configVer) {
            loadCityList(configVer);
        } else {
            initNowAddress();
        }
        FileUtils.CreateFile();
        // A non-empty weakPwd extra opens the change-login-password screen on top of this activity
        // as soon as setup finishes.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("weakPwd"))) {      //弱密码
            startActivity(RetrievePwdFragment.getChangeLoginIntent(this));
        }
    }

    /**
     * Has no body. Both branches of the area-version check reach it, and insertCity calls it from
     * a pool thread after a rebuild.
     */
    private void initNowAddress() {
    }

    private void sendRegisterId(String token, String mobile) {
        // TreeMap keeps the request parameters sorted by key. jid comes from the logged-in
        // account's inner account, or is an empty string when nobody is logged in.
        Map<String, Object> map = new TreeMap<>();
        if (AppApplication.getInstance().getAccount() != null) {
            String chatBarejid = Chat.getChatBarejid(AppApplication.getInstance().getAccount().innerAccount);
            map.put("jid", chatBarejid);
        } else {
            map.put("jid", "");
        }
        map.put("domain", "YOUR_PUSH_DOMAIN");
        map.put("token", token);
        map.put("mobile", mobile);
        // BaseSubscriber receives mDisposable, and onSubscribe also adds the disposable to
        // mCompositeDisposable. Clearing either one in onDestroy covers this request.
        mApi.sendPushData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>(MainActivity.this, mDisposable) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        mCompositeDisposable.add(d);
                    }
                });
    }

    // 获取商城配置
    private void getSignSetting() {
        // Reads the cached config and pushes its switches into the me and home fragments. It
        // depends on initData having created meFragment2 and mallFragment first. A missing or
        // unparsable config returns early and leaves both fragments as they are.
        if (TextUtils.isEmpty(SpUtil.getConfig())) {
            return;
        }
        XsyConfigBean bean = null;
        try {
            bean = gson.fromJson(SpUtil.getConfig(), XsyConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        // A flag value of 0 hides the sign entry and any other value leaves it shown. The
        // offline-supply flag below follows the same rule.
        if (bean.getIs_enable_sign() == 0) {
            meFragment2.closeSign();
        }
        if (bean.getIs_enable_offlinesupply() == 0) {
            meFragment2.closeOffline();
        }
        meFragment2.setLiveSwitch(bean.getLivevideo());
        // The mobile logo is applied only when it is longer than five characters. A null, empty or
        // shorter value keeps the home fragment's current logo.
        if (bean.getLogo_mobile() != null && bean.getLogo_mobile().length() > 5) {
            mallFragment.setLogo(bean.getLogo_mobile());
        }
    }

    private CompositeDisposable mCompositeDisposable;

    private void getLivebiuauth() {
        TreeMap<String, Object> map = new TreeMap<>();
        // On status 1 the response data is passed as a string to wsVerification. Any other status
        // does nothing beyond what BaseSubscriber does.
        mApi.getLivebiuauth(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(MainActivity.this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity data) {
                        if (data.getStatus() == 1) {
                            MainActivity.this.wsVerification(data.getData().getAsString());
                        }
                    }
                });
    }

    private void getActive() {
        TreeMap<String, Object> map = new TreeMap<>();
        // Fetches the promotion with a plain Observer, so errors are swallowed and a failed
        // request simply shows nothing.
        mApi.getActive(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The generic payload is serialized back to JSON and reparsed to get a
                            // typed ActiveBean. A dialog opens only when its image is non-empty.
                            ActiveBean bean = gson.fromJson(gson.toJson(baseEntity.getData()), ActiveBean.class);
                            if(bean != null && bean.getImage() != null && !TextUtils.isEmpty(bean.getImage())){
                                ActiveDialog dialog = new ActiveDialog(MainActivity.this,bean);
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getSysNotice(String noticeID) {
        // The first call passes an empty notice_id. Each later call carries the id of the notice
        // the user just clicked.
        Map<String, Object> map = new TreeMap<>();
        map.put("notice_id",noticeID);
        mApi.getSysNotice(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            SysNoticeBean bean = gson.fromJson(gson.toJson(baseEntity.getData()), SysNoticeBean.class);
                            // A dialog needs status 1, inner code 0, non-null data and non-empty
                            // content. Anything else ends the chain quietly, and errors are
                            // swallowed as in getActive.
                            if(bean != null && bean.getData() != null && bean.getCode() == 0 && !TextUtils.isEmpty(bean.getData().getContent())){
                                SysNoticeDialog dialog = new SysNoticeDialog(MainActivity.this,bean);
                                // Clicking the dialog sends another request with this notice's id,
                                // so notices are shown one at a time. The chain stops when a
                                // response fails the checks above.
                                dialog.setOnClick((binder, which) -> {
                                    getSysNotice(bean.getData().getId()+"");
                                });
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handle of the pending IM-check timer. postDelaycheckSynTime disposes and replaces it on
     * every call, so at most one timer is pending.
     */
    private Disposable mDisposable2;

    @Override
    protected void initData() {
        // The home and me fragments are kept in fields because getSignSetting configures them once
        // the list is built.
        mallFragment = new MallHomeFragment();
        meFragment2 = new NewMeFragment();
        mTabList = new ArrayList<>();
        // The last constructor argument is the login requirement: only the home tab can be opened
        // while logged out.
        mTabList.add(new MainTabBean(getString(R.string.main_tab_home), R.drawable.main_tab_selector_mall, mallFragment, false));
        mTabList.add(new MainTabBean(getString(R.string.main_tab_shop), R.drawable.main_tab_selector_business, new ShopListFragment(), true));
        mTabList.add(new MainTabBean(getString(R.string.main_tab_sign), R.drawable.main_tab_selector_sign, new SignFragment(), true));
        mTabList.add(new MainTabBean(getString(R.string.main_tab_shopcar), R.drawable.main_tab_selector_shopcar, new ShoppingCartFragment(), true));
        mTabList.add(new MainTabBean(getString(R.string.main_tab_me), R.drawable.main_tab_selector_me, meFragment2, true));

        // The chat connection-state receiver is registered only when IM is in use. onDestroy
        // unregisters it under the same check.
        if (ImManager.getInstance().isImUse()) {
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("chat.connect.state.changed");
            registerReceiver(mChatConnecteStateBd, filter2);
        }
        // Without the pager, nothing below runs: no tabs, no network listener and none of the
        // startup requests.
        if (null == mVpMain) {
            return;
        }
        mVpMain.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            protected Fragment getItem(ViewGroup container, int position) {
                // Pages come straight from mTabList, so page i always belongs to the tab at
                // position i built below.
                return mTabList.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabList.get(position).getTabTitle();
            }
        });

        // 初始化viewpager滑动父ScrollView禁止响应
        mVpMain.setOnTouchListener((v, event) -> {
            // Asks every ancestor not to intercept the touch, then returns false so the pager
            // still handles the event itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Repeating the request on every scroll frame keeps a scrolling parent from taking
                // the gesture over partway through a swipe.
                mVpMain.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                // Only this callback updates mNowPager. A refused tab tap therefore restores the
                // last page that was really shown.
                mNowPager = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Each tab gets a custom view with icon, title and a RoundNumber badge that starts hidden.
        // succeed later toggles the badges on tabs 0 and 1.
        for (int i = 0; i < mTabList.size(); i++) {
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.main_tab_item, null, false);
            ImageView ivLogo = view.findViewById(R.id.tab_iv);
            ivLogo.setImageResource(mTabList.get(i).getTabLogo());
            TextView tvTitle = view.findViewById(R.id.tab_tv);
            tvTitle.setText(mTabList.get(i).getTabTitle());
            tvTitle.setTextColor(getResources().getColorStateList(R.color.main_tab_tv_color));
            RoundNumber number = view.findViewById(R.id.tab_number);
            number.setVisibility(View.GONE);
            tvTitle.setText(mTabList.get(i).getTabTitle());
            mTlMain.addTab(mTlMain.newTab().setCustomView(view));
        }
        mTlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Fragment fragment = mTabList.get(position).getFragment();
                // Login-only tab while logged out: the previous tab is reselected so the strip
                // never shows a page that was not opened, then login starts. Example: logged out
                // on home (0), tapping cart (3) reselects 0 and opens the login screen.
                if (mTabList.get(position).isNeedLogin() && !isLogined()) {
                    mTlMain.getTabAt(mNowPager).select();
                    startActivity(LoginFragment.getIntent(MainActivity.this));
                } else if (fragment instanceof EmptyFragment) {
                    mTlMain.getTabAt(mNowPager).select();
                    startActivity(ActivityRouter.getIntent(MainActivity.this, "com.live.app.newlivevideo.main.LiveVideoMainActivity"));
                } else {
                    mVpMain.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //让所有fragment生命周期保持同步
        mVpMain.setOffscreenPageLimit(mTabList.size());
        mTlMain.getTabAt(mNowPager).select();
        // Startup work once the pager is ready: connectivity listener, promotion and notice
        // requests, then the config switches. The switches need the fragments created above.
        setNetWorkChangeListener();
        getActive();
        getSysNotice("");
        getSignSetting();
    } // initData end.

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the activity as resumed, so succeed shows error dialogs at once and the network
        // callbacks run version checks again.
        isPause = false;
        ImManager.getInstance().checkImServiceIsRunning(this, AppApplication.getInstance().getAccount());
        // An error that arrived while paused is shown 500 ms after resuming. Removing queued
        // messages first stops repeated resumes from stacking dialogs.
        if (null != mError) {
            mHandler.removeMessages(MSG_SHOW_ERROR_DIALOG);
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_ERROR_DIALOG, 500);
        }
        // For logged-in users, each resume restarts the IM state poll and posts Notice 105 on the
        // RxBus.
        if (isLogined()) {
            postDelaycheckSynTime();
            RxBus.getInstance().post(new Notice(105));
        }
    }

    public void setNetWorkChangeListener() {
        // Below API 21 a CONNECTIVITY_ACTION broadcast receiver is used; from 21 on, a
        // NetworkCallback for networks with internet capability. In both cases a connection event
        // runs a version check with an empty completion callback, unless the activity is paused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isPause) return;
                    AppVerUtil appVerUtil = new AppVerUtil(context, 1);
                    appVerUtil.checkVer(() -> {

                    });
                }
            };
            registerReceiver(networkChangeReceiver, filter);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // The instanceof test is also false for null, so a missing connectivity service skips
            // registration.
            if (connectivityManager instanceof ConnectivityManager) {
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onAvailable(Network network) {
                        if (isPause) return;
                        AppVerUtil appVerUtil = new AppVerUtil(MainActivity.this, 1);
                        appVerUtil.checkVer(() -> {

                        });
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                };
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // succeed and the connectivity callbacks read this to hold back dialogs and version checks
        // while the activity is in the background.
        isPause = true;
    }

    private boolean isPause = false;

    public void wsVerification(String token) {
    }

    private void install() {
        // The handler posts to the main looper and reports the exception text plus its stack trace
        // through ErrorPush. Any throwable raised while reporting is only logged, so reporting
        // itself cannot throw.
        CrashManager.ExceptionHandler eh = new CrashManager.ExceptionHandler() {

            public void handlerException(Thread t, Throwable e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        try {
                            if (null != e) {
                                ErrorPush.pushAbnormal(MainActivity.this, 1,
                                        getString(R.string.app_string_2), "mainactivity", "100",
                                        "200", "", "", e.toString() + Log.getStackTraceString(e));
                            }
                        } catch (Throwable th) {
                            LogUtil.d("logN", th.toString());
                        }
                    }
                });
            }
        };
        // Paired with CrashManager.uninstall in onDestroy.
        CrashManager.install(eh);
    }


    @Override
    public void onBackPressed() {
        // Back keeps this activity alive and sends the whole task to the background instead of
        // finishing.
        moveTaskToBack(true);//使程序退到后台
    }

    @Override
    public void succeed(Object t) {
        // RxNotice types: 3 finishes, 17 selects the home tab, 172 the tab at index 3, 12 stores a
        // blocking set-password error with code 4694, and 13 drops that error and dismisses the
        // plain error dialog. Other types are ignored.
        if (t instanceof RxNotice) {
            RxNotice notice = (RxNotice) t;
            if (notice.mType == 3) {
                finish();
            } else if (notice.mType == 17) {
                mTlMain.getTabAt(HOME_SHOPPOSITION).select();
            } else if (notice.mType == 172) {
                mTlMain.getTabAt(3).select();
            } else if (notice.mType == 12) {
                // Code 4694 makes showDialg build a non-cancelable dialog. When the message does
                // not start with http, clicking it opens the change-password screen instead of
                // logging out.
                mError = new AccountError(getString(R.string.main_set_pwd_title),
                        getString(R.string.main_set_pwd_content), 4694);
                // While paused, the error stays in mError and onResume shows it 500 ms later.
                if (!isPause) {
                    showDialg();
                }
                Log.d(TAG, "rxnotice force set pwd");
            } else if (notice.mType == 13) {
                mError = null;
                if (null != mErrorDialog) {
                    mErrorDialog.dismissAllowingStateLoss();
                }
                Log.d(TAG, "rxnotice remove force set pwd");
            }
        }
        // Any AccountError replaces the pending one, so only the most recent error is ever shown.
        if (t instanceof AccountError) {
            mError = (AccountError) t;
            LogUtil.i("MainActivity", mError + "succeed");
            if (!isPause) {
                showDialg();
            }
        }
        if (t instanceof ChatNunEvent) {
            ChatNunEvent event = (ChatNunEvent) t;
            // Badge text is set to an empty string, so only visibility reflects the count. num
            // drives the tab 1 badge and groupnum the tab 0 badge, and zero or negative hides each
            // one.
            RoundNumber number = mTlMain.getTabAt(1).getCustomView().findViewById(R.id.tab_number);
            number.setMessage("");
            if (event.num <= 0) {
                number.setVisibility(View.GONE);
            } else {
                number.setVisibility(View.VISIBLE);
            }

            RoundNumber number2 = mTlMain.getTabAt(0).getCustomView().findViewById(R.id.tab_number);
            number2.setMessage("");
            if (event.groupnum <= 0) {
                number2.setVisibility(View.GONE);
            } else {
                number2.setVisibility(View.VISIBLE);
            }
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * The dialog currently shown of each kind. A new error dismisses the previous dialog of the
     * same kind before replacing it.
     */
    ErrorDialog mErrorDialog = null;
    ErrorUrlDialog mErrorUrlDialog = null;
    /**
     * Recomputed for every dialog, then read again in the click handler to choose between just
     * closing and forcing a logout or password change.
     */
    private boolean mCancelable = true;

    private void showDialg() {
        // Messages starting with http use ErrorUrlDialog, all others ErrorDialog. In both branches
        // mError is cleared before show, so a later onResume does not show the same error again.
        if (mError == null) return;
        if (mError.message.startsWith("http")) {
            if (null != mErrorUrlDialog) {
                mErrorUrlDialog.dismissAllowingStateLoss();
            }
            mErrorUrlDialog = new ErrorUrlDialog();
            // For URL messages only 4692 and 4693 block cancelling. The plain dialog below also
            // blocks on 10002 and 4694.
            if (4692 == mError.errorCode || 4693 == mError.errorCode) {
                mCancelable = false;
            } else {
                mCancelable = true;
            }
            mErrorUrlDialog.setArguments(ErrorDialog.getBundle(mError.title, mError.message, mCancelable, mError.errorCode));
            mErrorUrlDialog.setIErrorClick(code -> {
                mErrorUrlDialog.dismiss();
                if (!mCancelable) {
                    // A blocking error logs out. On success RxNotice(3) is posted, login opens and
                    // this activity finishes. On failure the result info is toasted, and a null
                    // result does nothing.
                    DataRepository.getInstance().logout(result -> {
                        if (result != null) {
                            if (result.isSuccess()) {
                                RxBus.getInstance().post(new RxNotice(3));

                                startActivity(LoginFragment.getIntent(MainActivity.this));
                                finish();
                            } else {
                                ToastUtil.showToast(result.getInfo());
                            }
                        }
                    });
                }
            });
            mError = null;
            mErrorUrlDialog.show(getSupportFragmentManager(), mErrorUrlDialog.getClass().getSimpleName());
        } else {
            Log.d(TAG, "showDialog()" + mError.toString());
            if (null != mErrorDialog) {
                mErrorDialog.dismissAllowingStateLoss();
            }
            mErrorDialog = new ErrorDialog();
            if (10002 == mError.errorCode || 4692 == mError.errorCode ||
                    4693 == mError.errorCode || 4694 == mError.errorCode) {
                mCancelable = false;
            } else {
                mCancelable = true;
            }
            mErrorDialog.setArguments(ErrorDialog.getBundle(mError.title, mError.message, mCancelable, mError.errorCode));
            mErrorDialog.setIErrorClick(code -> {
                mErrorDialog.dismiss();
                if (!mCancelable) {
                    // 4694 keeps the session and opens the change-login-password screen. Every
                    // other blocking code logs out as in the URL branch; for example, 10002 leads
                    // from click to logout to the login screen.
                    if (code == 4694) {
                        startActivity(RetrievePwdFragment.getChangeLoginIntent(this));
                    } else {
                        DataRepository.getInstance().logout(result -> {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    RxBus.getInstance().post(new RxNotice(3));

                                    startActivity(LoginFragment.getIntent(MainActivity.this));
                                    finish();
                                } else {
                                    ToastUtil.showToast(result.getInfo());
                                }
                            }
                        });
                    }
                }
            });
            mError = null;
            mErrorDialog.show(getSupportFragmentManager(), mErrorDialog.getClass().getSimpleName());
        }
    }


    private void loadCityList(final int configVer) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Downloads the region tree. A non-empty list with status 1 is written on a pool thread,
        // keeping database work off the main thread, and configVer is saved only after that write.
        mApi.getZoning(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(MainActivity.this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity data) {
                        if (data.getStatus() == 1) {
                            final Gson gson = new Gson();
                            // The generic data is serialized and reparsed with a TypeToken to get
                            // a typed List<City>.
                            List<City> cityList = gson.fromJson(gson.toJson(data.getData()), new TypeToken<List<City>>() {
                            }.getType());
                            if (cityList != null && cityList.size() > 0) {
                                ThreadManager.getNormalPool().execute(() -> insertCity(cityList, configVer));
                            }
                        }
                    }
                });
    }

    /**
     * 添加数据到数据库
     *
     * @param provinces 省/直辖市
     */
    private void insertCity(List<City> provinces, int configVer) {
        // Flattens the three-level tree breadth-first: province children become cities and city
        // children become areas. Only provinces and cities get a type set here; areas keep
        // whatever type they were parsed with.
        List<City> cities = new ArrayList<>();
        List<City> areas = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            provinces.get(i).setType("province");
            cities.addAll(provinces.get(i).getChild());
        }
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).setType("city");
            areas.addAll(cities.get(i).getChild());
        }
        CityImpl impl = new CityImpl();
        // Everything is deleted and reinserted level by level. If an insert throws,
        // saveAreaVersion is never reached, so the next launch sees the old version and downloads
        // again.
        impl.delAll();
        impl.insertCityList(filledData(provinces));
        impl.insertCityList(filledData(cities));
        impl.insertCityList(filledData(areas));
        SpUtil.saveAreaVersion(configVer);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putBoolean("cityFrist24", false).apply();
        initNowAddress();
    }

    /**
     * 为省市区进行拼音赋值
     *
     * @param date
     * @return
     */
    private List<City> filledData(List<City> date) {
        // Returns the original City objects with sort letters set on them, in input order. Cities
        // whose name gives no pinyin are left out.
        List<City> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            City city = date.get(i);
            // Names are trimmed before conversion. A null or empty pinyin result drops that city
            // from every level it belonged to.
            String pinyin = PinyinUtil.formatToPinYin(city.getName().trim());
            if (pinyin == null || pinyin.length() < 1) {
                continue;
            }
            City sortCity = new City();
            String pinyinName = PinyinUtil.firstPinYin(pinyin);
            // Any name starting with 长 is forced to the letter C, whatever firstPinYin returned.
            if (city.getName().trim().startsWith("长")) {
                pinyinName = "C";
            }
            // Only a single uppercase letter A to Z becomes the sort letter. Anything else, such
            // as a lowercase letter, a digit or a longer string, is stored as "#".
            if (pinyinName.matches("[A-Z]")) {
                sortCity.setSortLetters(pinyinName.toUpperCase());
                city.setSortLetters(pinyinName.toUpperCase());
            } else {
                sortCity.setSortLetters("#");
                city.setSortLetters("#");
            }
            mSortList.add(city);
        }

        return mSortList;
    }

    private void getNotice() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("现在销毁=====MainAc");
        // Deletes every file under FileUtils.SDPATH each time this activity is destroyed.
        FileUtils.deleteAllFiles(new File(FileUtils.SDPATH));
        if (null != networkChangeReceiver) {
            unregisterReceiver(networkChangeReceiver);
        }
        CrashManager.uninstall();
        if (ImManager.getInstance().isImUse()) {
            if (null != mChatConnecteStateBd) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Any such exception is swallowed here.
                try {
                    unregisterReceiver(mChatConnecteStateBd);
                } catch (Exception e) {
                }
            }
        }

        // Disposing the pending timer stops the IM poll from rescheduling itself after
        // destruction.
        if (null != mDisposable2) {
            mDisposable2.dispose();
        }
        if (null != mDisposable) {
            mDisposable.clear();
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void checkImServiceIsRunning() {
        Account account = AppApplication.getInstance().getAccount();
        // Returns without action unless an account with a user name and an access token exists.
        // Otherwise it passes the inner account and the MD5 digest of a fixed prefix joined with
        // it to XsyImManager.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            return;
        }
        String password = account.innerAccount;
        String password1 = "YOUR_IM_PASSWORD_SALT" + password;
        String password2 = EAICoderUtil.getMD5Code(password1);
        XsyImManager.getInstance().checkImServiceIsRunning(this, password, password2);
    }

    ImConnectStateCallBack mImCallBack = new ImConnectStateCallBack() {
        // Receives IM connection state from checkImConnecteState and posts every state as
        // NetNotices; state 2 first re-checks the IM service. Each callback schedules the next
        // poll, so polling continues every 11 seconds while this callback keeps firing.
        @Override
        public void onStateChange(int state) {
            Log.d("zzz", "postDelaycheckSynTime()--" + state);
            try {
                if (state == 2) {
                    checkImServiceIsRunning();
                    RxBus.getInstance().post(new NetNotices(state));
                } else {
                    RxBus.getInstance().post(new NetNotices(state));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            postDelaycheckSynTime();
        }
    };

    private boolean wsLink = false;

    BroadcastReceiver mChatConnecteStateBd = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only state 1 from the chat broadcast is forwarded. A missing extra reads as 0 and,
            // like other states, is ignored.
            if (intent != null && intent.getAction().equals("chat.connect.state.changed")) {
                final int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    RxBus.getInstance().post(new NetNotices(state));//连接成功通知
                }
            }
        }
    };

    private void postDelaycheckSynTime() {
        // Disposing the previous timer first means calls from onResume, the IM callback and the
        // retry paths never leave two timers pending.
        if (null != mDisposable2) {
            mDisposable2.dispose();
            mDisposable2 = null;
        }

        // After 11 s on an io thread, checks IM state with mImCallBack. With no account or token,
        // or when the check throws, it simply schedules another 11-second wait instead.
        mDisposable2 = Observable.timer(11, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        try {
                            Account account = AppApplication.getInstance().getAccount();
                            if (account == null || TextUtils.isEmpty(account.getAccessToken())) {
                                Log.d("xccLive", "account == null || account.getAccessToken = null");
                                postDelaycheckSynTime();
                                return;
                            } else {
                                XsyIMClient.getInstance().checkImConnecteState(account.innerAccount, mImCallBack);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postDelaycheckSynTime();
                        }
                    }
                });
    }

    /**
     * ping 测试
     */
    private void ping() {
        // Runs on a pool thread. It marks the day flag before pinging, then pushes the map from
        // AllUtils.ping30IpAddress through ErrorPush.pushPing.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                SpUtil.setDayFirst();
                Map<String, Object> params = AllUtils.ping30IpAddress("chat.im-host.example");
                ErrorPush.pushPing(MainActivity.this,params);
            }
        });
    }
}
