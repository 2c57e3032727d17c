/*
 * Asks the server for the current version and compares it with the installed package; when the
 * server's is newer, a dialog offers to open the download URL. TYPE_AUTO keeps failures and the
 * up-to-date case silent, while any other type shows them. OnCheckFinish fires when the flow ends
 * without an update dialog or when the user declines. It is not called on confirm, nor when a
 * manual check stops for lack of network.
 */
package common.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import common.app.base.fragment.mall.model.VersionBean;
import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mall.util.ToastUtil;
import common.app.my.view.MyAlertDialog;

/**
 * 检查新版本：有新版本时提示下载（浏览器打开下载地址）。
 */
public class AppVerUtil {
    /** 启动时的自动检查：没有新版本或出错时不提示 */
    public static final int TYPE_AUTO = 1;

    public interface OnCheckFinish {
        /** 没有新版本，或用户选择以后再说 */
        void onFinish();
    }

    private final Context mContext;
    private final int mType;

    public AppVerUtil(Context context) {
        this(context, 0);
    }

    public AppVerUtil(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void checkVer(OnCheckFinish finish) {
        // A manual check with no network stops here with a toast and does not call finish.
        if (mType != TYPE_AUTO && !NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast("网络不可用");
            return;
        }
        PackageInfo info = packageInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "android");
        // An empty version is sent when the package info can't be read; isNewer then returns
        // false.
        map.put("version", info == null ? "" : info.versionName);
        CommonApiRepository.getInstance().getVersion(map, new ApiNetResponse<VersionBean>(null) {
            @Override
            public void onSuccess(VersionBean data) {
                if (data != null && isNewer(data, info)) {
                    showUpdate(data, finish);
                } else {
                    if (mType != TYPE_AUTO) {
                        ToastUtil.showToast("已是最新版本");
                    }
                    if (finish != null) finish.onFinish();
                }
            }

            @Override
            public void onFaile(String msg, VersionBean data, Throwable cause) {
                if (mType != TYPE_AUTO) {
                    // For automatic checks the base handling is skipped, so they stay silent.
                    super.onFaile(msg, data, cause);
                }
                if (finish != null) finish.onFinish();
            }

            @Override
            public void onError(Throwable e) {
                if (mType != TYPE_AUTO) {
                    super.onError(e);
                }
                if (finish != null) finish.onFinish();
            }
        });
    }

    private PackageInfo packageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 服务器版本号比本机大，或版本名按段比较更大 */
    static boolean isNewer(VersionBean bean, PackageInfo info) {
        if (info == null) {
            return false;
        }
        // A positive server version_code decides the result by comparing it with versionCode, so
        // 12 against 11 is newer. Only when it is 0 or less are the version names compared.
        if (bean.getVersion_code() > 0) {
            return bean.getVersion_code() > info.versionCode;
        }
        return compareVersion(bean.getVersion(), info.versionName) > 0;
    }

    static int compareVersion(String a, String b) {
        // Names compare segment by segment as integers, with missing segments counting as 0.
        // "1.10" against "1.9" gives 10 > 9, so the result is 1; "1.0" against "1" gives 0.
        String[] x = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] y = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are stripped first, so "2beta" parses as 2. A segment with no digits, or
            // one beyond int range, counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdate(VersionBean bean, OnCheckFinish finish) {
        String msg = "发现新版本 " + (bean.getVersion() == null ? "" : bean.getVersion())
                + (TextUtils.isEmpty(bean.getContent()) ? "" : "\n" + bean.getContent());
        MyAlertDialog dialog = new MyAlertDialog(mContext, msg);
        dialog.setYesText("立即更新");
        // is_force 1 hides the decline button and makes the dialog non-cancelable, so Yes is the
        // only way out.
        boolean force = bean.getIs_force() == 1;
        if (force) {
            dialog.setNoBtnGone();
            dialog.setCancelable(false);
        }
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                // A forced dialog stays open after Yes, so the app cannot continue without
                // updating.
                if (!force) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                    // NEW_TASK lets the start succeed when mContext is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can open the URL, the URL itself is shown in a toast.
                        ToastUtil.showToast(bean.getUrl());
                    }
                }
            }

            @Override
            public void No() {
                dialog.dismiss();
                if (finish != null) finish.onFinish();
            }
        });
        dialog.show();
    }
}
