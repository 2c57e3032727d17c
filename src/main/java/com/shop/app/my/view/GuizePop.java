/*
 * Shows a bottom popup that renders an HTML fragment of rules in a WebView. The constructor builds
 * the popup, dims the window behind it and shows it in one go, so a caller only keeps the object
 * in order to dismiss it later. The cancel button, an outside tap and dismiss() all end in the
 * same dismiss listener, which restores the window's full opacity.
 */
package com.shop.app.my.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import com.shop.app.R;
import com.shop.app.databinding.GuizePoplistBinding;

import common.app.base.model.http.config.HttpMethods;
import common.app.utils.AllUtils;

/**
 * 商品详情的购买规则弹窗：从底部弹出，网页显示规则内容，取消或点外面关闭。创建即显示。
 */
public class GuizePop {
    private final PopupWindow mPopupWindow;

    public GuizePop(Activity activity, String html) {
        GuizePoplistBinding binding = GuizePoplistBinding.inflate(LayoutInflater.from(activity));
        WebSettings settings = binding.listview.getSettings();
        // JavaScript stays off. Wide viewport with overview mode fits wide content to the screen
        // width.
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The viewport meta and the style cap images, tables, frames and videos at the screen
        // width. A null html gives an empty body rather than the text null.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;}</style></head>";
        // Relative links and image paths in the fragment resolve against HttpMethods.BASE_SITE.
        binding.listview.loadDataWithBaseURL(HttpMethods.BASE_SITE, "<html>" + head + "<body>" + (html == null ? "" : html)
                + "</body></html>", "text/html", "utf-8", null);

        // Height is two thirds of the screen: a 2400 px screen gives 2400 * 2 / 3 = 1600 px. The
        // last argument makes the popup focusable, so it receives key and touch input.
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels * 2 / 3, true);
        mPopupWindow.setAnimationStyle(R.style.dialogAnim);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        binding.btnCancel.setOnClickListener(v -> mPopupWindow.dismiss());
        // Dims the window to half before showing; the dismiss listener sets it back to 1.0.
        AllUtils.backgroundAlpha(0.5f, activity.getWindow());
        mPopupWindow.setOnDismissListener(() -> AllUtils.backgroundAlpha(1.0f, activity.getWindow()));
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
