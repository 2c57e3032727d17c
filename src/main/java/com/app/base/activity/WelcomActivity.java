/*
 * Runs the launch screen. On first start it shows a privacy dialog that cannot be cancelled, with
 * tappable service and privacy links. The splash fragment, SDK setup and remote config fetch start
 * only once consent is given. initView always builds the dialog first and then either shows it or
 * calls init directly when consent is already stored. Config values from the network callbacks are
 * written into SpUtil preferences. Rx subscriptions are gathered in a CompositeDisposable that
 * onDestroy clears.
 */
package com.app.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.App;
import com.app.R;
import com.app.lg4e.ui.fragment.splash.SplashFragment;
import com.google.gson.Gson;

import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.SignSettingBean;
import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.them.Eyes;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.XsyConfigBean;
import common.app.utils.LogUtil;
import common.app.utils.PreferenceManager;
import common.app.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class WelcomActivity extends BaseActivity {

    private static final String TAG = "WelcomLog";
    /**
     * Built by initxieyi on every start, but shown only when no stored consent exists.
     */
    Dialog dialog;//协议弹框
    private CommonMallApi mApi = new CommonMallApi();
    /**
     * Created in initView before any request, because onSubscribe callbacks add to it and would
     * fail on null.
     */
    private CompositeDisposable mDisposable;
    /**
     * Stays null until init runs. onBackPressed forwards to it without calling super, so back
     * presses are ignored before consent.
     */
    private BaseFragment mBaseFragment;
    private Gson gson = new Gson();


    @Override
    protected void initView() {
        super.initView();

        // When the launch intent only brings an existing task forward, the activity shows a toast
        // and finishes instead of running the startup sequence again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            ToastUtil.showToast("flags  错误");
            finish();
            return;
        }

        // Translucent status styling is skipped on API 22 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            Eyes.setTranslucent(this);
        }
        mDisposable = new CompositeDisposable();

        // The dialog must exist before the consent check, because showPrivacyPolicyDialog only
        // shows a non-null dialog.
        initxieyi();
        if (!PreferenceManager.isAgreePrivacyPolicy(WelcomActivity.this)) {
            showPrivacyPolicyDialog();
        } else {
            init();
        }
    }

    private void init() {
        getSignSetting();
        mBaseFragment = new SplashFragment();
        // Replaces the container without back stack or animation, so back cannot return to an
        // empty container.
        replaceFragment(mBaseFragment, false, null);
        // SDK setup runs only after consent, both here and from the agree button.
        App.getInstance().sdkinit();

    }

    /**
     * Tags the fragment by its simple class name. When anim is non-null it must hold at least four
     * resource ids. is must not be null because it is unboxed. commitAllowingStateLoss avoids an
     * exception if the commit lands after state was saved, at the cost of possibly losing it.
     */
    private void replaceFragment(BaseFragment mPfFragment, Boolean is, int[] anim) {
        if (mPfFragment != null) {
            FragmentManager fragmentManger = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManger.beginTransaction();
            if (anim != null) {
                transaction.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
            }
            transaction.replace(R.id.fragment_container, mPfFragment, mPfFragment.getClass().getSimpleName());
            if (is) {
                transaction.addToBackStack(mPfFragment.getClass().getSimpleName());
            }
            transaction.commitAllowingStateLoss();
        }
    }


    private void initxieyi() {
        dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.dialog_privacy_policy, null);
        TextView agree = view.findViewById(R.id.agree);
        TextView notAgree = view.findViewById(R.id.notAgree);
        TextView textContent = view.findViewById(R.id.textContent);
        dialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The span offsets below assume the connector string R.string.and is exactly one
        // character. For example, a 4-character service title gives serviceRule length 6 at
        // indices 0 to 6, the connector at 6, and the privacy title from 7 onward.
        String serviceRule = "《" + getString(R.string.service_rule) + "》";
        String privacyPolicy = "《" + getString(R.string.privacy_policy) + "》";
        String privacyPolicy_tips_end = getString(R.string.privacy_policy_tips_end);

        int serviceRuleLength = serviceRule.length();
        int privacyPolicyLength = privacyPolicy.length();

        SpannableString ss = new SpannableString(
                serviceRule +
                        getString(R.string.and) +
                        privacyPolicy +
                        privacyPolicy_tips_end);

        // 服务协议
        ClickableSpan clickableSpan_service_rule = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color without underline, so the title reads as a link.
                ds.setColor(Color.parseColor("#3f8ef7"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomActivity.this, AgreementWeb.class);
                intent.putExtra("type", "register");
                intent.putExtra("title", getString(R.string.register_rules_end, getString(R.string.app_name)));
                startActivity(intent);
            }
        };
        // Covers the bracketed service title, from index 0 up to its length.
        ss.setSpan(clickableSpan_service_rule, 0, serviceRuleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 、
        ClickableSpan clickableSpan_statute = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Gray, so the connector looks like plain text even though it carries a span.
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }

            // The empty click makes the connector and closing text inert while keeping their
            // drawing style.
            @Override
            public void onClick(View widget) {
            }
        };
        // Covers only the single connector character after the service title.
        ss.setSpan(clickableSpan_statute, serviceRuleLength, serviceRuleLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 隐私政策
        ClickableSpan clickableSpan_statute2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3f8ef7"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the agreement page with type private and the privacy title formatted with
                // the app name.
                Intent intent = new Intent(WelcomActivity.this, AgreementWeb.class);
                intent.putExtra("type", "private");
                intent.putExtra("title", getString(R.string.privacy_policy_end, getString(R.string.app_name)));
                startActivity(intent);
            }
        };
        // Starts right after the connector and spans the bracketed privacy title.
        ss.setSpan(clickableSpan_statute2, serviceRuleLength + 1, serviceRuleLength + privacyPolicyLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 结尾说明文字
        ClickableSpan clickableSpan_statute3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        // Ends at the full string length. For example, with lengths 6, 6 and 20 the range runs
        // from 13 to 33.
        ss.setSpan(clickableSpan_statute3, serviceRuleLength + 1 + privacyPolicyLength, serviceRuleLength + privacyPolicyLength + privacyPolicy_tips_end.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A zero highlight color removes the tap highlight on the spans.
        textContent.setHighlightColor(0);
        // Appends after any text the layout already put in the view.
        textContent.append(ss);
        // ClickableSpan onClick only fires when the TextView uses LinkMovementMethod.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Consent is saved only here, so a later launch skips the dialog and calls init directly.
        agree.setOnClickListener(v -> {
            dialog.dismiss();
            init();
            PreferenceManager.setAgreePrivacyPolicy(WelcomActivity.this);
        });

        // Nothing is saved on refusal, so the dialog appears again on the next launch.
        notAgree.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

    }

    /**
     * 显示隐私政策
     */
    private void showPrivacyPolicyDialog() {
        if (null != dialog) {
            dialog.show();
        }
    }


    private void getSignSetting() {

        getJson();

    }


    /**
     * 对接shop获取配置
     */
    private void getshopConfig() {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sends an empty parameter map. Only status 1 is treated as success. The data is
        // re-serialized and parsed as SignSettingBean to get typed fields.
        mApi.getShopConfig(params).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    String str = gson.toJson(baseEntity.getData());
                    SignSettingBean bean = gson.fromJson(str, SignSettingBean.class);

                    // Each value is saved only when it is non-empty, so a blank field keeps the
                    // previously stored value.
                    if (!TextUtils.isEmpty(bean.getWx_open_appid())) {
                        // 保持appid
                        SpUtil.saveShareWXAppid(bean.getWx_open_appid());
                    }

                    if (!TextUtils.isEmpty(bean.getQq_open_appid())) {
                        // 保持qqappid
                        SpUtil.saveShareQQAppid(bean.getQq_open_appid());
                    }

                    // The port and host list are saved only together with a non-empty IM address.
                    if (!TextUtils.isEmpty(bean.getImUrl())) {
                        // 保存im ip
                        SpUtil.saveImIp(bean.getImUrl());
                        // 保存im 端口
                        SpUtil.saveDkh(bean.getImPort());
                        // 保存多个im域名
                        SpUtil.saveIMHostApi(bean.getAllImUrl());
                    }

                    if (!TextUtils.isEmpty(bean.getImUpload())) {
                        // 保存oss
                        SpUtil.saveOss(bean.getImUpload());
                    }

                    if (!TextUtils.isEmpty(bean.getIm_appid())) {
                        // 保存im appid
                        SpUtil.saveAppid(bean.getIm_appid());
                    }
                    int min = bean.getShort_video_time_min();
                    int max = bean.getShort_video_time_max();
                    // Keeps max from falling below min. For example, min 15 and max 10 store 15
                    // and 15.
                    if (max < min) {
                        max = min;
                    }
                    SpUtil.saveVideoMinTime(min);
                    SpUtil.saveVideoMaxTime(max);

                    // Also stores the raw data JSON for later reads.
                    SpUtil.saveConfig(gson.toJson(baseEntity.getData()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and stored settings stay unchanged.
                LogUtil.d("shop", e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取远程配置
     */

    private void getJson() {
        String jsonPath = "https://config.example/static/common/config.json";

        // Fetches the remote config through the repository's callback rather than the Rx
        // disposable, so onDestroy does not cancel it.
        CommonApiRepository.getInstance().getXsyConfig(jsonPath, new ApiNetResponse<XsyConfigBean>(null) {

            @Override
            public void onSuccess(XsyConfigBean bean) {
                // A null result stores nothing.
                if (bean != null) {
                    Gson gson = HttpMethods.getInstance().getGson();
                    // Serialization errors are caught so the per-field saves below still run.
                    try {
                        String jsonBean = gson.toJson(bean);
                        // 配置含授权 key，只记录长度
                        LogUtil.i(TAG, "jsonBean length=" + jsonBean.length());
                        // 保存数据到本地
                        SpUtil.saveConfig(jsonBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(bean.getWx_open_appid())) {
                        // 保持appid
                        SpUtil.saveShareWXAppid(bean.getWx_open_appid());
                    }

                    // Uses the android-specific QQ id getter, unlike the shop config path.
                    if (!TextUtils.isEmpty(bean.getQq_open_appid_android())) {
                        // 保持qqappid
                        SpUtil.saveShareQQAppid(bean.getQq_open_appid_android());
                    }

                    if (!TextUtils.isEmpty(bean.getImUrl())) {
                        // 保存im ip
                        SpUtil.saveImIp(bean.getImUrl());
                        // 保存im 端口
                        SpUtil.saveDkh(bean.getImPort());
                        // 保存多个im域名
                        SpUtil.saveIMHostApi(bean.getAllImUrl());
                    }

                    if (!TextUtils.isEmpty(bean.getImUpload())) {
                        // 保存oss
                        SpUtil.saveOss(bean.getImUpload());
                    }
                    if (!TextUtils.isEmpty(bean.getIm_appid())) {
                        // 保存im appid
                        SpUtil.saveAppid(bean.getIm_appid());
                    }


                    int min = bean.getShort_video_time_min();
                    int max = bean.getShort_video_time_max();
                    // Same clamp as the shop config: a max below min is raised to min.
                    if (max < min) {
                        max = min;
                    }
                    SpUtil.saveVideoMinTime(min);
                    SpUtil.saveVideoMaxTime(max);

                    // License keys and URLs are stored only when non-empty, before initLiveVideo
                    // runs.
                    if (!TextUtils.isEmpty(bean.getLive_video_licensekey())) {
                        // live ugc key
                        SpUtil.saveLiveUgckey(bean.getLive_video_licensekey());
                    }
                    if (!TextUtils.isEmpty(bean.getLive_video_licenseurl())) {
                        // live ugc licenceurl
                        SpUtil.saveLiveUgclicenceurl(bean.getLive_video_licenseurl());
                    }
                    if (!TextUtils.isEmpty(bean.getShort_video_licensekey())) {
                        // video ugc key
                        SpUtil.saveVideoUgckey(bean.getShort_video_licensekey());
                    }
                    if (!TextUtils.isEmpty(bean.getShort_video_licenseurl())) {
                        // video ugc licenceurl
                        SpUtil.saveVideoUgclicenceurl(bean.getShort_video_licenseurl());
                    }

                    // Called last, after all license values are stored.
                    initLiveVideo();
                }
            }

            @Override
            public void onFaile(String code, XsyConfigBean data, Throwable throwable) {
                // Only logs the code and error, with no retry, while the splash fragment keeps
                // running.
                Log.e(TAG, code, throwable);
            }
        });
    }

    // 如果出错也只有退出应用
    private void error() {
        // Posts to the UI thread because finish and toast need it and the caller may be on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                ToastUtil.showToast("系统初始化错误");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The fragment decides what back does, since super is never called.
        if (mBaseFragment != null) {
            mBaseFragment.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // clear disposes every added subscription, so pending Rx callbacks cannot touch the
        // destroyed activity.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    private void initLiveVideo() {
    }

    @Override
    public int setView() {
        // This layout must contain R.id.fragment_container, or replaceFragment has nowhere to
        // attach the splash fragment.
        return R.layout.activity_welcom;
    }
}
