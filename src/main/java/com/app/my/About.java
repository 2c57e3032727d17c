package com.app.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.my.bugsubmit.BugSubmitActivity;
import com.google.gson.Gson;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.TitleBarView;
import common.app.utils.AppVerUtil;
import common.app.utils.GlideUtil;
import common.app.utils.NetUtils;
import common.app.utils.SpUtil;

import java.util.Objects;

public class About extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private Intent intent;
    private static final int Req_About = 100;
    /**
     * clickTime holds the time of the previous logo tap and n the length of the current run of
     * quick taps; only the logo listener touches them.
     */
    private long clickTime;
    private int n;
    private TextView appVerView;
    private static final String TAG = "About";

    private ImageView iv_logo;
    private TextView tv_copyright;
    private final String KEY_LOGO = "about_logo";
    private final String KEY_COPYRIGHT = "about_copyright";

    @Override
    protected void initView() {
        super.initView();

        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        appVerView = (TextView) findViewById(R.id.app_ver);
        appVerView.setText(getPackageInfo().versionName);

        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_copyright = (TextView) findViewById(R.id.tv_copyright);

        findViewById(R.id.xieyi).setOnClickListener(this);
        findViewById(R.id.ll_check_ver).setOnClickListener(this);
        findViewById(R.id.bug_submit).setOnClickListener(this);
        findViewById(R.id.privacyPolicy).setOnClickListener(this);

        Gson gson = HttpMethods.getInstance().getGson();
        XsyConfigBean bean = gson.fromJson(SpUtil.getConfig(), XsyConfigBean.class);
        if (bean == null) {
            Log.e(TAG, "xsy config is null");
            return;
        }
        // Both values become empty strings when null, so the emptiness checks below also cover the
        // missing case.
        String logoUrl = Objects.toString(bean.getLogo_mobile(), "");
        String copyright = bean.getCopyright() == null ? "" : bean.getCopyright();

        if (!TextUtils.isEmpty(logoUrl))
            GlideUtil.showImg(About.this, logoUrl, iv_logo);
        tv_copyright.setText(copyright);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (!TextUtils.isEmpty(logoUrl))
            sp.edit().putString(KEY_LOGO, logoUrl).apply();
        if (!TextUtils.isEmpty(copyright))
            sp.edit().putString(KEY_COPYRIGHT, copyright).apply();
    }

    @Override
    protected void initData() {
        super.initData();

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                About.this.finish();
            }
        });

        // Nine quick taps on the logo open the API settings screen
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1000 ms of the previous one extends the run; otherwise n resets to
                // 0. From a fresh start the first tap resets, and taps two to ten raise n to 9, so
                // the tenth tap opens the screen. Because n is not reset after opening, every
                // later quick tap opens it again.
                if (System.currentTimeMillis() - clickTime < 1000) {
                    n++;
                    if (n >= 9) {
                        try {
                            // Any exception from starting the route is caught and ignored, leaving
                            // the user on this screen.
                            ActivityRouter.startActivity(About.this,"com.app.ApiSettingActivity");
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    n = 0;
                }
                clickTime = System.currentTimeMillis();
            }
        });

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Reapplies the values cached by initView on this or an earlier launch; empty entries
        // leave the views as they are.
        String logoUrl = sp.getString(KEY_LOGO, "");
        if (!TextUtils.isEmpty(logoUrl)) {
            GlideUtil.showImg(About.this, logoUrl, iv_logo);
        }
        String copyright = sp.getString(KEY_COPYRIGHT, "");
        if (!TextUtils.isEmpty(copyright)) {
            tv_copyright.setText(copyright);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xieyi:// 用户协议
                Intent intent = new Intent(this, AgreementWeb.class);
                intent.putExtra("type", "register");
                intent.putExtra("title", getString(R.string.agreement));
                startActivity(intent);
                break;
            case R.id.ll_check_ver:// 检测更新
                // Without a network connection the check is skipped and a toast is shown instead.
                if (!NetUtils.isNetworkConnected(this)) {
                    showError(getString(R.string.connect_failuer_toast));
                    return;
                }
                AppVerUtil appupdate = new AppVerUtil(this);
                appupdate.checkVer(null);
                break;
            case R.id.bug_submit:// bug 提交
                intent = new Intent(this, BugSubmitActivity.class);
                startActivity(intent);
                break;
            case R.id.privacyPolicy://隐私政策
                intent = new Intent(this, AgreementWeb.class);
                intent.putExtra("type", "private");
                // The privacy title is a formatted string with the app name filled in;
                // AgreementWeb gets the type "private" here and "register" for the agreement.
                intent.putExtra("title", getString(R.string.privacy_policy_end, getString(R.string.app_name)));
                startActivity(intent);
                break;
        }
    }

    private void showError(String str) {
        Toast.makeText(About.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int setView() {
        return R.layout.activity_about;
    }

    /**
     * Reads this app's own PackageInfo with no flags; if the package manager reports the name as
     * not found, it prints the stack trace and returns null.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
}
