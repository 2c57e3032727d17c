/*
 * Runs a one-shot chat-environment check inside a fragment and writes each step's findings into an
 * on-screen log. initView starts startCheck, which runs five checks in a fixed order: the active
 * network, the logged-in account, whether XsyChatService and XMPPService are running, the XMPP
 * connection state reported by XsyIMClient, and ping results for the chat host and a reference
 * site. The first three finish at once. The XMPP callback and the ping work on an io thread finish
 * later and post onCheckOver back to the UI thread. Each check stores its outcome in a shared
 * state field, and onCheckOver reads those fields in a fixed priority to pick a single result
 * dialog.
 */
package messager.app.im.ui.fragment.net_check;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.lg4e.entity.Account;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messager.app.R;
import messager.app.im.model.sevices.XsyChatService;

import org.tigase.messenger.ImConnectStateCallBack;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.phone.pro.service.XMPPService;

import tigase.jaxmpp.android.Jaxmpp;

/**
 * 聊天环境检测
 */
public class NetStateCheckFragment extends BaseFragment {

    TitleBarView mTitleBarView;
    /**
     * mState collects the step-by-step log and mReConnectState collects reconnect broadcasts; both
     * start invisible and are only revealed by the dialog's Yes button.
     */
    TextView mState, mReConnectState;
    MyAlertDialog mMyAlertDialog;

    MyProgressDialog mMyProgressDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_net_check;
    }

    /**
     * Obtained in initView; checkNetStatus guards against null, but getActiveNetworkType
     * dereferences it directly.
     */
    private ConnectivityManager connManager;

    /**
     * Gates showing and dismissing the progress dialog, so it is not touched while the fragment is
     * paused or its view is destroyed; starts true.
     */
    boolean isPause = true;

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPause = true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mState = view.findViewById(R.id.status);
        mReConnectState = view.findViewById(R.id.re_connect_status);
        mState.setVisibility(View.INVISIBLE);
        mReConnectState.setVisibility(View.INVISIBLE);
        mTitleBarView = view.findViewById(R.id.title_bar);
        // Cleared here because it starts true, otherwise showProgress inside startCheck would skip
        // showing the dialog.
        isPause = false;

        connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        mMyProgressDialog = new MyProgressDialog(getActivity(), "聊天环境检测中");
        mTitleBarView.setText("聊天环境检测");
        mTitleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Registered before the checks start so reconnect broadcasts sent during the checks are
        // logged; onDestroy unregisters it.
        getActivity().registerReceiver(mChatConnecteStateBd, new IntentFilter("chat.connect.state.changed"));
        startCheck();
    }

    /**
     * Hides the progress dialog and shows the verdict. The dialog is built once and reused, and
     * later calls only replace its message. Yes ("查看日志") reveals the two log views and No ("确定")
     * closes the activity; the dialog can't be cancelled by back or by touching outside it.
     */
    private void showFinishAlertDialog(String result, boolean showYes) {
        hideProgress();
        if (mMyAlertDialog == null) {
            mMyAlertDialog = new MyAlertDialog(getActivity(), result);
            mMyAlertDialog.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    mMyAlertDialog.dismiss();
                    mState.setVisibility(View.VISIBLE);
                    mReConnectState.setVisibility(View.VISIBLE);

                }

                @Override
                public void No() {
                    mMyAlertDialog.dismiss();
                    mActivity.finish();
                }
            });
            mMyAlertDialog.setNoText("确定");
            mMyAlertDialog.setYesText("查看日志");
            mMyAlertDialog.setCancelable(false);
            mMyAlertDialog.setCanceledOnTouchOutside(false);
        } else {
            mMyAlertDialog.setMessage(result);
        }
        // setYesBtnGone is only called when showYes is false; nothing here makes the Yes button
        // visible again.
        if (!showYes) mMyAlertDialog.setYesBtnGone();
        mMyAlertDialog.show();
    }

    private void showProgress() {
        if (mMyProgressDialog != null && !isPause) mMyProgressDialog.show();
    }

    private void hideProgress() {
        if (mMyProgressDialog != null && !isPause) mMyProgressDialog.dismiss();
    }

    /**
     * The three synchronous checks run first, so their state fields are set before the
     * asynchronous XMPP and ping checks can call onCheckOver.
     */
    private void startCheck() {
        showProgress();
        checkNetStatus();
        checkLoginUser();
        checkImServicesRunningState();
        checkXmppServiceState();
        checkNetPingState();
    }

    /**
     * Called several times: once at the end of the service check, then again from the XMPP
     * callback and after the ping. It walks the states in priority order (network, login,
     * services, XMPP, ping) and returns silently while a higher-priority check is still CHECKING.
     * The first exception found picks the message, and a later call can show the same dialog
     * again.
     */
    public void onCheckOver() {
        if (mNetCheckState == CHECKING) {
            return;
        }
        if (mNetCheckState == CHECKING_EXCEPTION) {
            showFinishAlertDialog("您的网络连接出问题了，快去检查下吧", false);
            return;
        }
        if (mLoginCheckState == CHECKING) {
            return;
        }
        if (mLoginCheckState == CHECKING_EXCEPTION) {
            showFinishAlertDialog("不好意思，你的登录状态好像丢失了，请重新登录下吧", false);
            return;
        }
        if (mServiceRunningState == CHECKING) {
            return;
        }
        if (mServiceRunningState == CHECKING_EXCEPTION) {
            showFinishAlertDialog("啊，你的聊天服务好像停止运行了，请重新登录下吧", false);
            return;
        }
        if (mXmppServiceState == CHECKING) {
            return;
        }
        // XMPP SUCCESS and CHECKING_UNKOWN both end here, so the ping result below is only
        // consulted when the XMPP state is CHECKING_EXCEPTION.
        if (mXmppServiceState == CHECKING_SUCCESS) {
            showFinishAlertDialog("你的聊天运行正常", false);
            return;
        }
        if (mXmppServiceState == CHECKING_UNKOWN) {
            showFinishAlertDialog("您聊天运行异常，请重新登录下吧！", true);
            return;
        }

        if (mNetPingState == CHECKING) {
            return;
        }
        // A specific message set by checkNetPingState takes precedence over the generic one.
        if (mNetPingState == CHECKING_EXCEPTION) {
            if (!TextUtils.isEmpty(mNetPingError)) {
                showFinishAlertDialog(mNetPingError, true);
            } else {
                showFinishAlertDialog("您网络不通或服务器异常！", true);
            }
        } else {
            showFinishAlertDialog("未知错误，快点联系管理员吧！", true);
        }
    }

    /**
     * Result codes shared by all five state fields; each field starts as CHECKING until its check
     * writes a verdict.
     */
    public final int CHECKING = 0;
    public final int CHECKING_SUCCESS = 1;
    public final int CHECKING_EXCEPTION = 2;
    public final int CHECKING_UNKOWN = 3;//未知错误


    /**
     * Written by the check methods, partly from the io thread or the XMPP callback, and read by
     * onCheckOver on the UI thread.
     */
    public int mNetCheckState = CHECKING;//检测网络环境
    public int mLoginCheckState = CHECKING;//登录状态
    public int mServiceRunningState = CHECKING;//聊天服务是否运行中
    public int mXmppServiceState = CHECKING;//聊天服务连接状态
    public int mNetPingState = CHECKING;//网络连接状态
    public String mNetPingError = "";//网络连接错误消息

    private void checkNetStatus() {
        mState.append("网络环境检测>>");
        // Without a connected active network the check fails, and onCheckOver reports it ahead of
        // every other result.
        NetworkInfo info = connManager == null ? null : connManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            mState.append("\n当前网络不可用");
            mNetCheckState = CHECKING_EXCEPTION;
        } else {
            mState.append("\n当前网络：" + info.getTypeName() + " 已连接");
            mNetCheckState = CHECKING_SUCCESS;
        }
    }

    private void checkLoginUser() {
        mState.append("\n\n\n登录状态检测>>");
        Account account = AppApplication.getInstance().getAccount();
        // An account counts as logged in only when it exists and has both a non-empty userName and
        // a non-empty access token.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            mState.append("\n用户未登录或登录状态丢失");
            mLoginCheckState = CHECKING_EXCEPTION;
        } else {
            mState.append("\n当前登录用户：" + account.toShortString());
            mLoginCheckState = CHECKING_SUCCESS;
        }
    }

    private void checkImServicesRunningState() {
        mState.append("\n\n\n聊天服务运行状态>>");
        // The login check here only adds a warning line; the service verdict depends solely on the
        // two isServiceRunning results.
        Account account = AppApplication.getInstance().getAccount();
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            mState.append("\n用户未登录或登录状态丢失 会影响服务启动");
        }
        int isxsyserviceopen = 0;
        int isxmppservice = 0;
        if (!isServiceRunning(getActivity(), XsyChatService.class.getName())) {
            mState.append("\nXsyChatService 服务已经死亡，建议重新登录");
        } else {
            isxsyserviceopen = 1;
            mState.append("\nXsyChatService 服务正常运行中");
        }
        if (!isServiceRunning(getActivity(), XMPPService.class.getName())) {
            mState.append("\nXMPPService 服务已经死亡，建议重新登录");
        } else {
            isxmppservice = 1;
            mState.append("\nXMPPService  服务正常运行中");
        }
        // Both services must be running for success; if either one is missing, the state becomes
        // CHECKING_EXCEPTION.
        if (isxsyserviceopen == 0 || isxmppservice == 0) {
            mServiceRunningState = CHECKING_EXCEPTION;
        } else {
            mServiceRunningState = CHECKING_SUCCESS;
        }

        // At this point the XMPP state is still CHECKING, so a dialog appears now only if the
        // network, login or service check failed.
        onCheckOver();
    }

    /**
     * Return codes of checkPingResult, which checkNetPingState maps onto mNetPingState.
     */
    final int PING_STATE_LOSS = 1;
    final int PING_STATE_TIMEOUT = 2;
    final int PING_STATE_SUCCESS = 3;
    final int PING_ERROR = 4;//未知错误


    /**
     * Holds the ping subscription so that a repeated check or onDestroy can dispose of it.
     */
    private Disposable mDisposable;

    private void checkXmppServiceState() {
        mState.append("\n\n\nXmppService聊天服务运行状态>>");
        Account account = AppApplication.getInstance().getAccount();
        // With no valid account, no callback is registered and mXmppServiceState stays CHECKING;
        // the login exception is reported first anyway.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            mState.append("\n用户未登录或登录状态丢失 会影响服务运行");
        } else {
            XsyIMClient.getInstance().checkImConnecteState(account.innerAccount, new ImConnectStateCallBack() {
                @Override
                public void onStateChange(int state) {
                    try {
                        // 2 表示已连接
                        if (state == 2) {
                            // The state is set before posting, and the UI work is skipped once the
                            // fragment is detached or the view is gone.
                            if (getActivity() != null && mState != null) {
                                mXmppServiceState = CHECKING_SUCCESS;
                                getActivity().runOnUiThread(() -> {
                                    mState.append("\n 聊天正常连接中");
                                    onCheckOver();
                                });
                            }
                        } else {
                            // For any other state, the Jaxmpp instance is inspected directly: null
                            // gives CHECKING_UNKOWN, connected gives success, anything else gives
                            // exception.
                            Jaxmpp jaxmpp = XsyIMClient.getInstance().getJaxmpp();
                            if (getActivity() != null && mState != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (jaxmpp == null) {
                                        mXmppServiceState = CHECKING_UNKOWN;
                                        mState.append("\n聊天连接对象jampp ==null");
                                    } else if (jaxmpp.isConnected()) {
                                        mXmppServiceState = CHECKING_SUCCESS;
                                        mState.append("\n jaxmpp 聊天正常连接中");
                                    } else {
                                        mXmppServiceState = CHECKING_EXCEPTION;
                                        mState.append("\n jaxmpp is no connected 聊天服务未连接状态....");
                                    }
                                    onCheckOver();
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Logs the "info" extra of each reconnect broadcast; the "state" extra is read but not shown.
     */
    BroadcastReceiver mChatConnecteStateBd = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !intent.getAction().equals("chat.connect.state.changed")) {
                return;
            }
            int state = intent.getIntExtra("state", 0);
            String info = intent.getStringExtra("info");
            mReConnectState.append("\n 重连状态：" + info);
        }
    };

    /**
     * The chat host address is read from SpUtil once, when the fragment is constructed.
     */
    String BAIDU_WEBSITE = "www.baidu.com";
    String APP_HOST = "https://im-host.example/".replace("https://", "");
    String APP_CHAT_HOST = SpUtil.getImIp();

    private void checkNetPingState() {
        mState.append("\n\n\n 网络ping的结果检测>>");
        // Disposes any earlier run so only one ping sequence updates the shared ping fields.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mDisposable = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean s) throws Exception {
                        // Both pings run one after another on the io thread. The reference site is
                        // pinged to separate a local network fault from a chat server fault.
                        int ping_webSite = checkPingResult(pingIpAddress(APP_CHAT_HOST));
                        int ping_baidu = checkPingResult(pingIpAddress(BAIDU_WEBSITE));
                        // When the chat host loses packets or is slow, a reference site that also
                        // fails points to the user's network. A reference site that succeeds or
                        // gives no statistics points to the server or route.
                        if (ping_webSite == PING_STATE_LOSS || ping_webSite == PING_STATE_TIMEOUT) {
                            mNetPingState = CHECKING_EXCEPTION;
                            if (ping_baidu == PING_ERROR) {
                                mNetPingError = "聊天服务器或线路异常";
                            } else if (ping_baidu == PING_STATE_LOSS || ping_baidu == PING_STATE_TIMEOUT) {
                                mNetPingError = "您的网络出问题了，请检查网络";
                            } else {
                                mNetPingError = "聊天服务器或线路异常";
                            }
                        } else if (ping_webSite == PING_STATE_SUCCESS) {
                            mNetPingState = CHECKING_SUCCESS;
                        } else {
                            mNetPingState = CHECKING_UNKOWN;
                        }
                        // The state fields were written on the io thread; only the verdict dialog
                        // runs on the UI thread.
                        if (getActivity() != null && mState != null) {
                            getActivity().runOnUiThread(() -> {
                                onCheckOver();
                            });
                        }
                    }
                });
    }

    //如果没有网络，进行请求会报错
    private String pingIpAddress(String ipAddress) {

        // Output lines are appended without separators, so checkPingResult sees one continuous
        // line that its regex can match from "ping statistics" through the rtt summary.
        StringBuffer bufferResult = new StringBuffer();
        try {
            if (getActivity() != null && mState != null) {
                getActivity().runOnUiThread(() -> {
                    mState.append("\n ping " + ipAddress);
                });
            }
            // -1 表示无可用网络
            if (getActiveNetworkType() == -1) {
                if (getActivity() != null && mState != null) {
                    getActivity().runOnUiThread(() -> {
                        mState.append("\n ping " + ipAddress + " >>无网络连接");
                    });
                }
                // An empty result makes checkPingResult return PING_ERROR.
                return "";
            }
            // Sends three echo requests with a five-second overall deadline; the exit code is
            // ignored and only stdout is parsed.
            Process p = Runtime.getRuntime().exec("ping -c 3 -w 5 " + ipAddress);
            String delay = "";
            if (p == null) {
                p = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 5 " + ipAddress);
            }
            if (p == null) {
                if (getActivity() != null && mState != null) {
                    getActivity().runOnUiThread(() -> {
                        mState.append("\n ping fail:process is null");
                    });
                }
                return "";
            }

            // Blocks the io thread until ping exits, which is at most the deadline.
            p.waitFor();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = "";
            while ((line = in.readLine()) != null) {
                bufferResult.append(line);
                // For a summary such as "rtt min/avg/max/mdev = 10.1/20.5/30.2/5.0 ms", the first
                // "/" at or after index 20 is the one before the average, and the next "." ends
                // it, giving delay "20".
                if (line.contains("avg")) {
                    int indexMin = line.indexOf("/", 20);
                    int indexMax = line.indexOf(".", indexMin);
                    System.out.println("延迟:" + line.substring(indexMin + 1, indexMax));
                    delay = line.substring(indexMin + 1, indexMax);
                }
            }
            // ping的状态
            if (getActivity() != null && mState != null) {
                // Copied into an effectively final local so the Runnable can capture it.
                String finalDelay = delay;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mState.append("\n ping " + ipAddress + " 延时：" + finalDelay + " >>" + bufferResult.toString());
                        Log.d("testPing", "" + bufferResult.toString());
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (getActivity() != null && mState != null) {
                getActivity().runOnUiThread(() -> {
                    mState.append("\n ping " + ipAddress + " >>发生异常 " + e);
                });
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            if (getActivity() != null && mState != null) {
                getActivity().runOnUiThread(() -> {
                    mState.append("\n ping " + ipAddress + " >>发生异常 " + e);
                });
            }
        }
        // On an exception this returns whatever output was gathered, possibly empty, which then
        // maps to PING_ERROR.
        return bufferResult.toString();
    }


    /**
     * Parses the ping statistics. Groups 1 to 3 are packets transmitted, received and loss
     * percent, and group 7 is the average rtt. Example: "3 packets transmitted, 3 received, 0%
     * packet loss, time 2003ms rtt min/avg/max/mdev = 10.1/20.5/30.2/5.0 ms" gives 3, 3, 0 and ms
     * = 20 (BigDecimal truncates 20.5).
     */
    private int checkPingResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return PING_ERROR;
        }
        int ms = 0;
        int line = 0;
        int received = 0;
        int totalTransmitPackets = 0;
        int lossRate = 0;
        Pattern pattern = Pattern.compile(".*?ping statistics.*?(\\d+)\\spackets\\stransmitted.*?(\\d+)\\sreceived.*?(\\d+)%\\spacket\\sloss.*?time\\s(\\d+)ms(.*?=\\s([^\\/]*)\\/([^\\/]*)\\/([^\\/]*)\\/(.*?)\\sms)?");
        Matcher regex = pattern.matcher(result);
        // Each match overwrites the counters, so the last statistics block decides the result;
        // line counts the matches.
        while (regex.find()) {
            line++;
            // Group 0 is the whole match and is read but ignored; unmatched optional groups are
            // null and skipped by the isEmpty checks.
            for (int i = 0; i < regex.groupCount() + 1; i++) {
                try {
                    String c = regex.group(i);
                    if (i == 1 && !TextUtils.isEmpty(c)) {
                        totalTransmitPackets = new BigDecimal(c).intValue();
                    }
                    if (i == 2 && !TextUtils.isEmpty(c)) {
                        received = new BigDecimal(c).intValue();
                    }
                    if (i == 3 && !TextUtils.isEmpty(c)) {
                        lossRate = new BigDecimal(c).intValue();
                    }
                    if (i == 7 && !TextUtils.isEmpty(c)) {
                        ms = new BigDecimal(c).intValue();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Success requires at least one reply, every transmitted packet received and 0% loss; an
        // average over 1000 ms then counts as a timeout. For example, 3 sent, 2 received and 33%
        // loss gives PING_STATE_LOSS.
        if (line > 0) {
            if (received != 0 && received >= totalTransmitPackets && lossRate <= 0) {
                if (ms > 1000) return PING_STATE_TIMEOUT;
                else return PING_STATE_SUCCESS;
            } else {
                //丢失包很严重
                return PING_STATE_LOSS;
            }
        } else {// 如果没有包信息，一般是异常
            return PING_ERROR;
        }
    }

    /**
     * Returns a ConnectivityManager type constant, or -1 when there is no active network or it is
     * not connected.
     */
    private int getActiveNetworkType() {
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null)
            return -1;
        else if (!info.isConnected())
            return -1;
        return info.getType();
    }

    /**
     * A service counts as running when any entry from getRunningServices has a component class
     * name equal to the given name; a null or empty name gives false.
     */
    private boolean isServiceRunning(Context context, String ServiceName) {
        if (("").equals(ServiceName) || ServiceName == null)
            return false;
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(ServiceName))
                return true;
        }
        return false;
    }

    /**
     * Pairs with the registration in initView and stops any ping run still in progress.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mChatConnecteStateBd);
        if (mDisposable != null) mDisposable.dispose();

    }
}
