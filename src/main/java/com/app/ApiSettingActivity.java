/*
 * Lets the user view and replace the base site address that HttpMethods reads. The screen shows
 * the built-in HttpMethods.BASE_SITE and fills the editor with the override saved under
 * KEY_BASE_SITE in the SP_NAME preferences, or with that built-in value when nothing is saved.
 * Save writes a checked, slash-terminated address under that key. The default button removes the
 * key instead. Neither button changes BASE_SITE itself.
 */
package com.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 接口地址设置（关于页连点图标进入）：修改 HttpMethods 读取的站点根地址，重启应用后生效
 */
public class ApiSettingActivity extends BaseActivity {

    @Override
    public int setView() {
        return R.layout.activity_api_setting;
    }

    @Override
    protected void initView() {
        TitleBarView titleBar = findViewById(R.id.title_bar);
        EditText siteView = findViewById(R.id.api_site);
        titleBar.setText(getString(R.string.comapp_api_setting));
        titleBar.setRightTextVisable(false);
        titleBar.setRightImgVisable(false);
        titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        ((TextView) findViewById(R.id.api_current)).setText(getString(R.string.comapp_api_current, HttpMethods.BASE_SITE));
        SharedPreferences sp = getSharedPreferences(HttpMethods.SP_NAME, Context.MODE_PRIVATE);
        // A null default stands for "no override saved". An empty saved value is treated the same
        // way and falls back to BASE_SITE.
        String site = sp.getString(HttpMethods.KEY_BASE_SITE, null);
        siteView.setText(TextUtils.isEmpty(site) ? HttpMethods.BASE_SITE : site);
        findViewById(R.id.api_save).setOnClickListener(v -> {
            String input = siteView.getText().toString().trim();
            // Only the scheme prefix is checked, on the trimmed input; whatever follows it is
            // stored as typed.
            if (!input.startsWith("http://") && !input.startsWith("https://")) {
                showResult(getString(R.string.comapp_api_invalid));
                return;
            }
            // The stored address always ends with a slash: an input ending in "api" is saved
            // ending in "api/", while one already ending in "/" is kept as is.
            if (!input.endsWith("/")) {
                input = input + "/";
            }
            sp.edit().putString(HttpMethods.KEY_BASE_SITE, input).apply();
            showResult(getString(R.string.comapp_api_saved));
            finish();
        });
        findViewById(R.id.api_default).setOnClickListener(v -> {
            // Removing the key, rather than saving a value, returns the preference to the
            // no-override state that initView reads. Unlike save, this leaves the screen open.
            sp.edit().remove(HttpMethods.KEY_BASE_SITE).apply();
            siteView.setText(getString(R.string.api_base_site));
            showResult(getString(R.string.comapp_api_saved));
        });
    }
}
