/*
 * Shows a titled web page in a fragment. A caller builds a two-entry list with getParamData, title
 * first and base URL second. The base fragment delivers it as mParamData, and getBundleData keeps
 * it only when it is flagged as a string list. initView then puts the title in the top bar and
 * loads the URL with a fixed path appended.
 */
package messager.app.im.ui.fragment.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.app.base.base.BaseFragment;
import common.app.base.view.TopBackBar;

import java.util.ArrayList;

import messager.app.R;

public class RuleFragment extends BaseFragment {
    private static final String TAG = "RuleFragment";
    TopBackBar mRulesTopbar;
    WebView mRulesContainer;
    private ArrayList<String> mData;
    /**
     * The order is the contract: initView reads index 0 as the title and index 1 as the base URL.
     */
    public static ArrayList<String> getParamData(String title, String url) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(title);
        arrayList.add(url);
        return arrayList;
    }

    @Override
    protected void getBundleData(boolean isRefresh) {
        // Always passes true to the base class, whatever isRefresh is.
        super.getBundleData(true);
        // initView needs mData, and it is only set here when the parameter is flagged as a string
        // list.
        if (mIsArrayString)
            mData = (ArrayList<String>) mParamData;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_rule;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mRulesTopbar = (TopBackBar) v.findViewById(R.id.rules_topbar);
        mRulesContainer = (WebView) v.findViewById(R.id.rules_container);
        mRulesTopbar.setMiddleTv(mData.get(0), R.color.default_titlebar_title_color)
                .setLeftTv(v1 -> mActivity.finish());
        mRulesContainer.getSettings().setJavaScriptEnabled(true);
        mRulesContainer.setWebViewClient(new WebViewClient());
        // The fixed path is appended as is, so a base URL that ends in a slash yields a double
        // slash.
        mRulesContainer.loadUrl(mData.get(1) + "/device/app");
    }

}
