/*
 * Shows a titled HTML fragment in a centered popup and dims the activity while it is open. show
 * inflates the layout and calls initWebSeeting, which wraps the fragment through getHtmlData and
 * loads it. It then builds the PopupWindow and stores it in popupWindow for the close button. Taps
 * on the page, told apart from drags by movement, go to the listener passed in.
 */
package com.shop.app.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.R;

import common.app.base.model.http.config.HttpMethods;
import common.app.utils.AllUtils;

/**
 * Describe: 规则网页弹窗
 */
public class RulesShopPop {
    private final static String TAG = "MallTopPop";

    PopupWindow popupWindow = null;
    private Activity mActivity;
    private String mTitle, mHtml;
    private View.OnClickListener mClickListener;

    /**
     * Raw screen position of the last ACTION_DOWN, compared with the ACTION_UP position to detect
     * a tap.
     */
    private float x, y;

    public final String HTML_STYLE = "<style type=\"text/css\">\n" +
            "img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;} \n" +
            "</style>\n";

    public RulesShopPop(Activity activity, String title, String html, View.OnClickListener listener) {
        mActivity = activity;
        mTitle = title;
        mHtml = html;
        mClickListener = listener;
    }

    public void show() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.rules_web_dialog, null);

        WebView webView = contentView.findViewById(R.id.webview);
        TextView title = contentView.findViewById(R.id.title);
        title.setText(mTitle);
        // popupWindow is assigned later in this method, but the lambda reads it only when clicked,
        // so it is set by then.
        contentView.findViewById(R.id.close_btn).setOnClickListener(v -> popupWindow.dismiss());

        initWebSeeting(webView);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    x = motionEvent.getRawX();
                    y = motionEvent.getRawY();
                }
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    // 抬起位置与按下位置相差不到10像素时视为点击
                    if (Math.abs(motionEvent.getRawX() - x) < 10 && Math.abs(motionEvent.getRawY() - y) < 10) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles it itself.
                return false;
            }
        });
        popupWindow = new PopupWindow (contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the window to half opacity; the dismiss listener restores 1.0, so closing by any
        // route undoes the dimming.
        AllUtils.backgroundAlpha(0.5f, mActivity.getWindow());
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1.0f, mActivity.getWindow());
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void initWebSeeting(WebView webView) {
        WebSettings seting = webView.getSettings();
        seting.setJavaScriptEnabled(true); //支持js
        seting.setAllowFileAccess(true);
        seting.setBuiltInZoomControls(true); //设置支持缩放
        seting.setSupportZoom(false); //不支持缩放
        // This false overrides the true set two lines up, so built-in zoom ends disabled.
        seting.setBuiltInZoomControls(false);
        seting.setDisplayZoomControls(false); //隐藏webview缩放按钮
        seting.setUseWideViewPort(true); // 使用webview对html页面进行宽度适配
        seting.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        seting.setDomStorageEnabled(true);

        String html = mHtml;
        // Relative links and image paths in the fragment resolve against BASE_SITE.
        webView.loadDataWithBaseURL(HttpMethods.BASE_SITE, getHtmlData(html), "text/html", "utf-8", null);
    }

    /**
     * Wraps the fragment in a full document with a device-width, non-scalable viewport and CSS
     * capping media widths at 100%, e.g. "<p>a</p>" becomes
     * "<html><head>…</head><body><p>a</p></body></html>"; a null fragment appears as the text
     * "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


}
