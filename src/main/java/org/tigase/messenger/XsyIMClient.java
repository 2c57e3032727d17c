/*
 * Singleton SDK entry point that starts and binds the XMPP Android service and logs a user in or
 * out through async tasks. It also exposes the current user's Jaxmpp connection. init must run
 * before login: it stores the context and config, creates the worker pool, starts and binds the
 * service, and registers a receiver that rebinds when the service announces its destruction. The
 * logged-in bare JID is kept in a static field and shared by getJaxmpp, the connection checks and
 * the rebind broadcast. Connection listeners sit in a synchronized list and are notified on the
 * two-thread worker pool, so their callbacks never run on the caller's thread.
 */
package org.tigase.messenger;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.tigase.messenger.chat.XsyChatManager;
import org.tigase.messenger.group.XsyGroupManager;
import org.tigase.messenger.login.UserLogOutTask;
import org.tigase.messenger.login.UserLoginTask;
import org.tigase.messenger.phone.pro.service.XMPPService;
import org.tigase.messenger.phone.pro.utils.AvatarHelper;
import org.tigase.messenger.service.AbstractBindService;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;

/**
 * im sdk客户端
 */
public class XsyIMClient extends AbstractBindService {
	private final String TAG_log = "logXsyIMClient";

	/**
	 * Empty means no user. login sets it, checkImConnecteState and checkIsNeeReLogin fill it from
	 * a user id only while it is empty, and logout clears it.
	 */
	private static String mLoginedXmppId = "";// 当前登录用户

	private BaiduOssUpdateListener mBaiduOssUpdateListener;

	/**
	 * 更新删除本地群聊天记录时间
	 */
	private final static String IM_GROUP_CLEAN = "im_group_clean";

	// 将要作为一个主队列运行。
	private ExecutorService mainQueue = Executors.newSingleThreadExecutor();
	/**
	 * Handed out through msgExcutor() for message work; it is separate from the executor pool that
	 * init creates.
	 */
	private ExecutorService msgExcutor = Executors.newFixedThreadPool(2);

	/**
	 * 待工作队列
	 */
	private ExecutorService executor = null;

	private XsyImConfig mConfig;
	private static XsyIMClient instance;

	/**
	 * Iteration in onConnected and onDisconnected locks this list explicitly, because a
	 * synchronized list does not guard its iterator by itself.
	 */
	private List<XsyImConnectionListener> connectionListeners = Collections.synchronizedList(new ArrayList<XsyImConnectionListener>());

	private Context mContext;

	private XsyChatManager chatManager;

	private XsyGroupManager groupManager;

	/**
	 * Private so the only instance comes from getInstance.
	 */
	private XsyIMClient() {

	}

	/**
	 * 设置百度云客户端参数更新监听
	 * @param baiduOssUpdateListener
	 */
	public void setBaiduOssUpdateListener(BaiduOssUpdateListener baiduOssUpdateListener) {
		this.mBaiduOssUpdateListener = baiduOssUpdateListener;
	}

	/**
	 * 更新百度云客户端参数
	 */
	public void updateBaiduOssConfig() {
		// Does nothing until setBaiduOssUpdateListener has supplied a listener.
		if (mBaiduOssUpdateListener != null) {
			mBaiduOssUpdateListener.toUpdate();
		}
	}

	/**
	 * im消息的线程池队列
	 * @return
	 */
	public ExecutorService msgExcutor() {
		return msgExcutor;
	}

	/***
	 * 获取本地文件夹路径
	 * @param floderPath
	 * @return
	 */
	public String getFileFloderPath(String floderPath) {
		// Returns null before init. For example, floderPath "img" resolves to the app's external
		// files dir plus "/yfshop/img".
		return mContext != null ? mContext.getExternalFilesDir("").getPath() + File.separator
				+ "yfshop" + File.separator
				+ floderPath : null;
	}

	/**
	 * 请先调用此初始化sdk,然后调用login
	 * @param context the context
	 * @param config  the Config
	 */
	public void init(Context context, XsyImConfig config) {
		this.mContext = context;
		this.mConfig = config;
		// The pool exists only after init, so execute, submit and addConnectionListener called
		// earlier would fail on a null executor.
		this.executor = Executors.newFixedThreadPool(2);
		try {
			/** Init Avatar Helper before connect XMPP service **/
			AvatarHelper.initilize(context);

			/** Start XMPP service **/
			Intent serviceIntent = new Intent(context, XMPPService.class);
			// Starting the service before binding keeps it alive on its own terms instead of only
			// while bound.
			context.startService(serviceIntent);
			this.bindService(context);

			// XsyImManager announces a stopped XMPP service; it is started and bound again.
			BroadcastReceiver destroyedReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context c, Intent intent) {
					reBindService();
				}
			};
			IntentFilter destroyedFilter = new IntentFilter("org.tigase.messenger.phone.pro.XMPP_SERVICE_DESTROYED");
			// API 33 added the flag argument; RECEIVER_NOT_EXPORTED stops other apps from
			// triggering the rebind.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(destroyedReceiver, destroyedFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(destroyedReceiver, destroyedFilter);
			}
		} catch (Exception e) {
			// Failures are only printed, yet context, config and executor are already set, so
			// login can still proceed.
			e.printStackTrace();
		}
	}

	/**
	 * True only when the configured resource equals ACK_RESOUCE; a missing config or resource
	 * gives false.
	 */
	public boolean isHasAck() {
		if (mConfig == null
				|| mConfig.getResource() == null
				|| !mConfig.getResource().equals(
				XsyImConfig.ACK_RESOUCE)) {
			return false;
		}
		return true;
	}

	/**
	 * Reinitializes the avatar helper, restarts and rebinds the service, then broadcasts the
	 * current JID so the service reloads that account. Without a context it only logs.
	 */
	private void reBindService() {
		if (null == mContext) {
			LogUtil.d(TAG_log, "null == mContext");
			return;
		}

		try {
			/** Init Avatar Helper before connect XMPP service **/
			//有可能在登录的时侯被清空了数据，我们在重连接服务的时侯在加载一次
			AvatarHelper.initilize(mContext);

			Intent serviceIntent = new Intent(mContext, XMPPService.class);
			mContext.startService(serviceIntent);
			this.bindService(mContext);

			//重启服务后刷新一下之前登录的账号
			Intent intent = new Intent();
			intent.setAction("org.tigase.messenger.phone.pro.ACCOUNT_MODIFIED_MSG");
			// After logout this sends an empty string, because logout clears the JID.
			intent.putExtra("authAccount", mLoginedXmppId);
			mContext.sendBroadcast(intent);

		} catch (Exception e) {
			LogUtil.d(TAG_log, "error" + e);
		}

	}

	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls cannot
	 * create two.
	 */
	public static synchronized XsyIMClient getInstance() {
		if (instance == null) {
			instance = new XsyIMClient();
		}
		return instance;
	}

	/**
	 * Returns the local part of the bare JID, e.g. "alice@host" gives "alice", or "" when nobody
	 * is logged in.
	 */
	public String getCurrentUser() {
		if (TextUtils.isEmpty(mLoginedXmppId)) {
			return "";
		}
		return BareJID.bareJIDInstance(mLoginedXmppId).getLocalpart();
	}

	public String getCurrentUserBarejid() {
		return mLoginedXmppId;
	}

	/**
	 * 获取当前登录账号的Jaxmpp，服务未绑定时重新绑定并返回null
	 *
	 * @return
	 */
	public Jaxmpp getJaxmpp() {
		// Returns null when no user is set or the service is unbound. If a user exists, it also
		// starts a rebind so that a later call can succeed.
		if (TextUtils.isEmpty(mLoginedXmppId) || this.getServiceConnection() == null
				|| this.getServiceConnection().getService() == null) {
			LogUtil.d(TAG_log, "getJaxmpp() service == null");
			if (!TextUtils.isEmpty(mLoginedXmppId)) {
				reBindService();
			}
			return null;
		}
		return this.getServiceConnection().getService().getJaxmpp(mLoginedXmppId);
	}

	/**
	 * An empty userid returns without ever calling back. With a bound service and a known Jaxmpp,
	 * the state is reported at once or after a delayed check. Otherwise the check waits in
	 * startWhenBinded until the service is bound.
	 */
	public void checkImConnecteState(String userid,
									 final ImConnectStateCallBack callBack) {
		if (TextUtils.isEmpty(userid)) {
			return;
		}
		if (TextUtils.isEmpty(mLoginedXmppId)) {
			mLoginedXmppId = XsyChatUtils.getChatBarejid(userid);
		}
		Jaxmpp mLocalJaxmpp = null;
		if (this.getServiceConnection() != null && this.getServiceConnection().getService() != null) {
			mLocalJaxmpp = this.getServiceConnection().getService().getJaxmpp(mLoginedXmppId);
		}

		final Jaxmpp jaxmpp = mLocalJaxmpp;
		if (jaxmpp != null) {
			if (jaxmpp.isConnected()) {
				callBack.onStateChange(ImConnectStateCallBack.CONNECTED);
			} else {
				postDelaycheckState(jaxmpp, callBack);
			}
		} else {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// Runs only after binding, so the service is expected to be present here.
					Jaxmpp jaxmpp = getServiceConnection().getService().getJaxmpp(mLoginedXmppId);
					//本地数据丢失重新从本地启动服务
					if (jaxmpp == null) {
						reBindService();
						callBack.onStateChange(ImConnectStateCallBack.NO_CONNECTED);
						return;
					}
					if (jaxmpp.isConnected()) {
						callBack.onStateChange(ImConnectStateCallBack.CONNECTED);
					} else {
						postDelaycheckState(jaxmpp, callBack);
					}
				}
			};
			this.startWhenBinded(runnable, getContext());
		}
	}

	/**
	 * 延迟检查状态
	 */
	private Timer mTimer;
	private TimerTask mTimerTask;

	/**
	 * Cancels any pending check first, so a second call within three seconds replaces the first
	 * and only the latest callback is answered. The callback runs on the Timer thread.
	 */
	private void postDelaycheckState(final Jaxmpp jaxmpp, final ImConnectStateCallBack callBack) {
		if (mTimer != null) {
			try {
				mTimer.cancel();
			} catch (Exception e) {
			}
			mTimer = null;
		}
		if (mTimerTask != null) {
			try {
				mTimerTask.cancel();
			} catch (Exception e) {
			}
			mTimerTask = null;
		}
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (jaxmpp == null) {
					reBindService();
					callBack.onStateChange(ImConnectStateCallBack.NO_CONNECTED);
				} else {
					if (jaxmpp.isConnected()) {
						callBack.onStateChange(ImConnectStateCallBack.CONNECTED);
					} else {
						try {
							// Asks for a reconnect but reports NO_CONNECTED right away, without
							// waiting for the result.
							Intent intent = new Intent("org.tigase.messenger.Reconnect");
							mContext.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						callBack.onStateChange(ImConnectStateCallBack.NO_CONNECTED);
					}
				}
			}
		};
		// One-shot run after 3000 ms.
		mTimer.schedule(mTimerTask, 3000);
	}

	/**
	 * Scans at most 30 running services for the XMPP service class name and returns false when the
	 * query is refused.
	 */
	public static boolean isServiceRunning(Context mContext) {
		ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		try {
			List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(30);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).service.getClassName().toString().equals(XMPPService.class.getName())) {
					return true;
				}
			}
		} catch (SecurityException e) {
			return false;
		}
		return false;
	}

	/**
	 * Returns true only when the service is unbound, after starting a rebind. An empty userid or a
	 * bound service gives false.
	 */
	public boolean checkIsNeeReLogin(String userid) {
		if (TextUtils.isEmpty(userid)) {
			return false;
		}
		if (TextUtils.isEmpty(mLoginedXmppId)) {
			mLoginedXmppId = XsyChatUtils.getChatBarejid(userid);
		}
		if (this.getServiceConnection() != null
				&& this.getServiceConnection().getService() != null) {
			return false;
		}
		reBindService();
		return true;
	}

	public Context getContext() {
		return this.mContext;
	}

	/**
	 * Created on first use and tied to this client.
	 */
	public XsyChatManager chatManager() {
		if (chatManager == null) {
			chatManager = new XsyChatManager(this);
		}
		return chatManager;
	}

	public XsyGroupManager groupManager() {
		if (groupManager == null) {
			groupManager = new XsyGroupManager(this);
		}
		return groupManager;
	}

	/**
	 * Used for error code 202. Each further 202 triggers another attempt with the same
	 * credentials.
	 */
	private void relogin(final String username, final String password, final XsyImCallBack callback) {
		login(username, password, callback);
	}

	private UserLoginTask mLoginTask = null;

	/**
	 * login in async
	 * @param userName   the account name of user
	 * @param password   the password of user
	 * @param loginCallBack   callback
	 * @throws IllegalArgumentException
	 */
	public void login(final String userName, final String password, final XsyImCallBack loginCallBack) throws IllegalArgumentException {
		// Validation throws before any state changes, so a bad call leaves an ongoing login
		// untouched.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
			throw new IllegalArgumentException("username or password is null or empty!");
		} else if (loginCallBack == null) {
			throw new IllegalArgumentException("callback is null!");
		} else if (null != mContext && mConfig != null) {
			// While a login task is pending, the call returns without invoking loginCallBack.
			if (mLoginTask != null) {
				LogUtil.d(TAG_log, "loging... can not relogin retun!");
				return;
			}
			String xmppId;
			if (userName.contains("@")) {
				xmppId = userName;
			} else {
				xmppId = userName + "@" + mConfig.getServerDomain();
			}
			// Set before the task runs, so getJaxmpp and the rebind broadcast already target this
			// account.
			mLoginedXmppId = xmppId;
			final String finalXmppid = xmppId;
			mLoginTask = new UserLoginTask(mContext, xmppId, password, mConfig.getServerIp(), mConfig.getResource(), "", true, new XsyImCallBack() {

				@Override
				public void onSuccess() {
					// Cleared before notifying, so the callback itself may start a new login.
					mLoginTask = null;
					LogUtil.d(TAG_log, "userLogin success（）" + finalXmppid);
					loginCallBack.onSuccess();
				}

				@Override
				public void onError(int code, String message) {
					mLoginTask = null;
					if (code == 202) {
						relogin(userName, password, loginCallBack);
					} else {
						LogUtil.d(TAG_log, "userLogin onError（）" + finalXmppid + ", code:" + code
								+ ",message:" + message);
						loginCallBack.onError(code, message);
					}
				}

				@Override
				public void onProgress(int code, String message) {
					loginCallBack.onProgress(code, message);
				}
			});
			mLoginTask.execute((Void) null);
		} else {
			// Error 110 is reported when init has not supplied a context and config.
			loginCallBack.onError(110, "sdk not initialized");
		}
	}



	// logout in async
	private UserLogOutTask mLogOutTask = null;

	/**
	 * Clears the JID even when a logout task is already pending; a second call then returns
	 * without starting another task.
	 */
	public void logout() {
		if (chatManager() != null) {
			chatManager().onLogout();
		}
		mLoginedXmppId = "";
		if (mLogOutTask != null) {
			return;
		}
		mLogOutTask = new UserLogOutTask(mContext, new XsyImCallBack() {

			@Override
			public void onSuccess() {
				// Clearing the task on either outcome allows a later logout to run.
				mLogOutTask = null;
			}

			@Override
			public void onError(int code, String message) {
				mLogOutTask = null;
			}

			@Override
			public void onProgress(int code, String message) {

			}
		});
		mLogOutTask.execute((Void) null);
	}

	public XsyImConfig getmConfig() {
		return mConfig;
	}

	public void setmConfig(XsyImConfig mConfig) {
		this.mConfig = mConfig;
	}

	public void executeOnMainQueue(Runnable runnable) {
		// Single-thread queue: runnables run one at a time in submission order.
		mainQueue.submit(runnable);
	}

	public void execute(Runnable runnable) {
		// Shares the two-thread pool, so no order between runnables is kept.
		executor.execute(runnable);
	}

	public Future submit(Runnable runnable) {
		return executor.submit(runnable);
	}

	public boolean isConnected() {
		// May trigger a service rebind through getJaxmpp when a user is set but the service is
		// unbound.
		Jaxmpp jaxmppInstance = this.getJaxmpp();
		if (jaxmppInstance == null) {
			return false;
		}
		return jaxmppInstance.isConnected();
	}

	/**
	 * Duplicates are ignored, but every call still delivers the current state asynchronously:
	 * onConnected, or onDisconnected with state 2.
	 */
	public void addConnectionListener(final XsyImConnectionListener listener) {
		if (listener != null) {
			synchronized (connectionListeners) {
				if (!connectionListeners.contains(listener)) {
					this.connectionListeners.add(listener);
				}
			}
			this.execute(new Runnable() {

				@Override
				public void run() {
					if (isConnected()) {
						listener.onConnected();
					} else {
						listener.onDisconnected(2);
					}
				}

			});
		}
	}

	public void removeConnectionListener(final XsyImConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	/**
	 * Notifies listeners in list order while holding the list lock; an exception from one listener
	 * skips the rest.
	 */
	public void onConnected() {
		this.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (connectionListeners) {
					try {
						if (connectionListeners != null) {
							XsyImConnectionListener listener;
							for (Iterator<XsyImConnectionListener> iter = connectionListeners
									.iterator(); iter.hasNext(); ) {
								listener = iter.next();
								listener.onConnected();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});
	}

	/**
	 * Passes the state code unchanged to each listener; as in onConnected, one failing listener
	 * stops the loop.
	 */
	public void onDisconnected(final int state) {
		this.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (connectionListeners) {
					if (state != 207 && state != 206 && state != 305) {
						int i = state;
					}
					try {
						if (connectionListeners == null) {
							return;
						}
						XsyImConnectionListener listener = null;
						for (Iterator<XsyImConnectionListener> iter = connectionListeners.iterator(); iter
								.hasNext(); ) {
							listener = iter.next();
							listener.onDisconnected(state);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});
	}

	@Override
	protected void onXMPPServiceConnected() {
		LogUtil.d(TAG_log, "onXMPPServiceConnected()");
	}

	@Override
	protected void onXMPPServiceDisconnected() {
		LogUtil.d(TAG_log, "onXMPPServiceDisconnected()");
	}

	/**
	 * 获取更新群本地记录时间
	 *
	 * @param cacheKey
	 * @return
	 */
	public String getImGroupClean(String cacheKey) {
		if (TextUtils.isEmpty(cacheKey) || getSharedPreferences() == null) {
			return "";
		}
		String uid = XsyChatUtils.getUid(cacheKey);
		return getSharedPreferences().getString(IM_GROUP_CLEAN + uid, "");
	}

	private SharedPreferences sharedPreferences;

	/**
	 * Opened lazily from the "API" file in private mode 0 and cached after the first read. Null
	 * before init.
	 */
	private SharedPreferences getSharedPreferences() {
		if (mContext == null) {
			return null;
		}
		if (sharedPreferences == null) {
			sharedPreferences = mContext.getSharedPreferences("API", 0);
		}
		return sharedPreferences;
	}

	/**
	 * 是否拆分聊天群并屏蔽机器人消息
	 *
	 * @param chatid
	 * @return
	 */
	public boolean isSpliteAndRobotCon(String chatid) {
		// Needs both conditions, so while isSpliteChatGroup returns false this is false.
		return isSpliteChatGroup() && isRobotCon(chatid);
	}

	/**
	 * True when the uid part of chatid is exactly "robot".
	 */
	public boolean isRobotCon(String chatid) {
		if (TextUtils.isEmpty(chatid)) {
			return false;
		}
		if ("robot".equals(XsyChatUtils.getUid(chatid))) {
			return true;
		}
		return false;
	}

	/**
	 * 是否拆分群聊
	 *
	 * @return
	 */
	public boolean isSpliteChatGroup() {
		return false;
	}

	/**
	 * Invoked by updateBaiduOssConfig to refresh the cloud storage client's settings.
	 */
	public interface BaiduOssUpdateListener {
		public void toUpdate();
	}
}
